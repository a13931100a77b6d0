/*
 * Binds the text-selection action bar layout: a LinearLayout root with annotation and delete image
 * buttons, five colour radio buttons and a notch image. The inflate methods create the view tree
 * and call bind. bind looks up all eight children by id, in alphabetical field order, and throws
 * with the resource name of the first missing id. The returned holder exposes each child as a
 * public final field, and the root is reachable only through getRoot().
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class ViewActionModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton annotation;

  @NonNull
  public final RadioButton blue;

  @NonNull
  public final ImageButton del;

  @NonNull
  public final RadioButton green;

  @NonNull
  public final ImageView notch;

  @NonNull
  public final RadioButton purple;

  @NonNull
  public final RadioButton red;

  @NonNull
  public final RadioButton yellow;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ViewActionModeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton annotation,
      @NonNull RadioButton blue, @NonNull ImageButton del, @NonNull RadioButton green,
      @NonNull ImageView notch, @NonNull RadioButton purple, @NonNull RadioButton red,
      @NonNull RadioButton yellow) {
    this.rootView = rootView;
    this.annotation = annotation;
    this.blue = blue;
    this.del = del;
    this.green = green;
    this.notch = notch;
    this.purple = purple;
    this.red = red;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root, which bind expects.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_action_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in order. If, say, red and yellow are both absent, the message names
    // red, because the block is left at the first failure.
    missingId: {
      id = R.id.annotation;
      ImageButton annotation = ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }

      id = R.id.blue;
      RadioButton blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.del;
      ImageButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.green;
      RadioButton green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.notch;
      ImageView notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      id = R.id.purple;
      RadioButton purple = ViewBindings.findChildViewById(rootView, id);
      if (purple == null) {
        break missingId;
      }

      id = R.id.red;
      RadioButton red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.yellow;
      RadioButton yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ViewActionModeBinding((LinearLayout) rootView, annotation, blue, del, green,
          notch, purple, red, yellow);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
