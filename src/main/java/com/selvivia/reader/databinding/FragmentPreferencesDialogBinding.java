/*
 * Builds a typed holder for the preferences dialog layout, whose root is a NestedScrollView. A
 * caller either inflates the layout through one of the two inflate methods, which both end in
 * bind, or passes a root it has already inflated straight to bind. bind finds seven child views by
 * id and wraps the brightness and reading-direction containers in their own bindings. It then
 * either returns a holder with every field set or throws, naming the first id it could not find.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class FragmentPreferencesDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewPreferencesBrightnessBinding brightness;

  @NonNull
  public final AppCompatTextView btnGoToPage;

  @NonNull
  public final AppCompatTextView btnRestartReading;

  @NonNull
  public final View lineBelowBrightness;

  @NonNull
  public final View lineBelowReadingDirection;

  @NonNull
  public final LinearLayout preferencesLayout;

  @NonNull
  public final ViewPreferencesReadingDirectionBinding readingDirection;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPreferencesDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewPreferencesBrightnessBinding brightness,
      @NonNull AppCompatTextView btnGoToPage, @NonNull AppCompatTextView btnRestartReading,
      @NonNull View lineBelowBrightness, @NonNull View lineBelowReadingDirection,
      @NonNull LinearLayout preferencesLayout,
      @NonNull ViewPreferencesReadingDirectionBinding readingDirection) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.btnGoToPage = btnGoToPage;
    this.btnRestartReading = btnRestartReading;
    this.lineBelowBrightness = lineBelowBrightness;
    this.lineBelowReadingDirection = lineBelowReadingDirection;
    this.preferencesLayout = preferencesLayout;
    this.readingDirection = readingDirection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout parameters for it, and attaching is done
    // separately below. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_preferences_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block with id still holding that lookup's resource
    // id. The lookups run in the order below, so only the first missing view is reported.
    missingId: {
      id = R.id.brightness;
      View brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }
      // The brightness container is wrapped in its own binding right away, before the remaining
      // ids are looked up.
      ViewPreferencesBrightnessBinding binding_brightness = ViewPreferencesBrightnessBinding.bind(brightness);

      id = R.id.btn_go_to_page;
      AppCompatTextView btnGoToPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPage == null) {
        break missingId;
      }

      id = R.id.btn_restart_reading;
      AppCompatTextView btnRestartReading = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartReading == null) {
        break missingId;
      }

      id = R.id.line_below_brightness;
      View lineBelowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowBrightness == null) {
        break missingId;
      }

      id = R.id.line_below_reading_direction;
      View lineBelowReadingDirection = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowReadingDirection == null) {
        break missingId;
      }

      id = R.id.preferences_layout;
      LinearLayout preferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLayout == null) {
        break missingId;
      }

      id = R.id.reading_direction;
      View readingDirection = ViewBindings.findChildViewById(rootView, id);
      if (readingDirection == null) {
        break missingId;
      }
      ViewPreferencesReadingDirectionBinding binding_readingDirection = ViewPreferencesReadingDirectionBinding.bind(readingDirection);

      // The root is cast rather than looked up, so a layout whose top element is not a
      // NestedScrollView fails here with a ClassCastException.
      return new FragmentPreferencesDialogBinding((NestedScrollView) rootView, binding_brightness,
          btnGoToPage, btnRestartReading, lineBelowBrightness, lineBelowReadingDirection,
          preferencesLayout, binding_readingDirection);
    }
    // This is reached only through a break, and the resource name of id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
