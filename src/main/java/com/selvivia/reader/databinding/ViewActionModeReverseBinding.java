/*
 * Holds typed references to the eight views inside one inflated view_action_mode_reverse layout,
 * whose root is a LinearLayout: two ImageButtons, one ImageView and five RadioButtons. Instances
 * come only from inflate or bind, because the constructor is private. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id and throws, before constructing
 * anything, if any child is absent. The fields are final, so the references stay fixed for the
 * life of the binding.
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

public final class ViewActionModeReverseBinding implements ViewBinding {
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

  private ViewActionModeReverseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton annotation, @NonNull RadioButton blue, @NonNull ImageButton del,
      @NonNull RadioButton green, @NonNull ImageView notch, @NonNull RadioButton purple,
      @NonNull RadioButton red, @NonNull RadioButton yellow) {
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
  public static ViewActionModeReverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionModeReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, with true, LayoutInflater returns the parent rather than
    // the new root that bind needs; passing parent still lets the root's layout parameters be
    // built for that container.
    View root = inflater.inflate(R.layout.view_action_mode_reverse, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionModeReverseBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in field order, so if blue and red are both absent the exception names blue
    // only.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewActionModeReverseBinding((LinearLayout) rootView, annotation, blue, del,
          green, notch, purple, red, yellow);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in id/notch
    // when notch was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
