/*
 * Binds a section header layout whose root is itself the header TextView. bind does no id lookup
 * and stores the same view as both the root and the header.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvivia.reader.R;

public final class SectionHeaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView header;

  private SectionHeaderBinding(final TextView rootView, final TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionHeaderBinding bind(View rootView) {
    // With no child lookup, this check is the only null guard. A non-null root that is not a
    // TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    final TextView header = (TextView) rootView;
    return new SectionHeaderBinding(header, header);
  }
}
