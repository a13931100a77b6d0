/*
 * Wraps an inflated view_preferences_reading_direction layout whose root is a RelativeLayout,
 * exposing a RadioGroup, two RadioButtons and a TextView title. inflate produces the tree and
 * hands its root to bind. bind resolves each view by id and builds the binding only if all four
 * are present. Otherwise it throws NullPointerException with the name of the first missing id.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class ViewPreferencesReadingDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The buttons are bound as separate fields, each found by its own id from the root rather than
   * through radioGroup.
   */
  @NonNull
  public final RadioButton readingDirectionHorizontalButton;

  @NonNull
  public final RadioButton readingDirectionVerticalButton;

  @NonNull
  public final TextView title;

  private ViewPreferencesReadingDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton readingDirectionHorizontalButton,
      @NonNull RadioButton readingDirectionVerticalButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.readingDirectionHorizontalButton = readingDirectionHorizontalButton;
    this.readingDirectionVerticalButton = readingDirectionVerticalButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferencesReadingDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not applied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferencesReadingDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's RelativeLayout, not parent; a true
    // attachToParent then needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.view_preferences_reading_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferencesReadingDirectionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // With radio_group present but both buttons missing, the exception names
    // reading_direction_horizontal_button, because it is checked first.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reading_direction_horizontal_button;
      RadioButton readingDirectionHorizontalButton = ViewBindings.findChildViewById(rootView, id);
      if (readingDirectionHorizontalButton == null) {
        break missingId;
      }

      id = R.id.reading_direction_vertical_button;
      RadioButton readingDirectionVerticalButton = ViewBindings.findChildViewById(rootView, id);
      if (readingDirectionVerticalButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ViewPreferencesReadingDirectionBinding((RelativeLayout) rootView, radioGroup,
          readingDirectionHorizontalButton, readingDirectionVerticalButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
