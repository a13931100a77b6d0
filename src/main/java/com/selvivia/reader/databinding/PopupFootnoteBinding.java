/*
 * Binds the footnote popup layout: a RelativeLayout root with a text view for the footnote and a
 * close button. bind finds the two children by id and reuses the root as rlCustomLayout, so
 * getRoot() and that field return the same view. If either child is missing, bind throws with that
 * child's resource name.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class PopupFootnoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final ImageButton ibClose;

  /**
   * This is an alias of the root view, not a nested child.
   */
  @NonNull
  public final RelativeLayout rlCustomLayout;

  private PopupFootnoteBinding(@NonNull RelativeLayout rootView, @NonNull TextView footnote,
      @NonNull ImageButton ibClose, @NonNull RelativeLayout rlCustomLayout) {
    this.rootView = rootView;
    this.footnote = footnote;
    this.ibClose = ibClose;
    this.rlCustomLayout = rlCustomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout parameters. Attaching is a separate step and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFootnoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // The root is taken as rlCustomLayout by a cast rather than a lookup, so it can never
      // trigger the missing-id branch. A root that is not a RelativeLayout throws
      // ClassCastException instead.
      RelativeLayout rlCustomLayout = (RelativeLayout) rootView;

      return new PopupFootnoteBinding((RelativeLayout) rootView, footnote, ibClose,
          rlCustomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
