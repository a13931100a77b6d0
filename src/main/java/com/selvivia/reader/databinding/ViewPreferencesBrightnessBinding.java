/*
 * Binds an inflated view_preferences_brightness layout: a RelativeLayout root holding two
 * AppCompatImageView icons, a nested RelativeLayout controlLayout, a ReadingSeekBar and a TextView
 * title. inflate builds the tree and passes the root to bind. bind looks up the five views by id
 * in field order and constructs the binding only when all of them are found. Otherwise it throws
 * NullPointerException with the name of the first missing id.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;
import com.selvivia.reader.shared.views.ReadingSeekBar;

public final class ViewPreferencesBrightnessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView brightnessHeightIcon;

  @NonNull
  public final AppCompatImageView brightnessLowIcon;

  @NonNull
  public final RelativeLayout controlLayout;

  /**
   * ReadingSeekBar comes from the app's shared views package, so the layout's seek_bar view must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final ReadingSeekBar seekBar;

  @NonNull
  public final TextView title;

  private ViewPreferencesBrightnessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView brightnessHeightIcon,
      @NonNull AppCompatImageView brightnessLowIcon, @NonNull RelativeLayout controlLayout,
      @NonNull ReadingSeekBar seekBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.brightnessHeightIcon = brightnessHeightIcon;
    this.brightnessLowIcon = brightnessLowIcon;
    this.controlLayout = controlLayout;
    this.seekBar = seekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferencesBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferencesBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; passing parent still builds
    // layout parameters for it, and attaching later requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_preferences_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferencesBrightnessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.brightness_height_icon;
      AppCompatImageView brightnessHeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessHeightIcon == null) {
        break missingId;
      }

      id = R.id.brightness_low_icon;
      AppCompatImageView brightnessLowIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLowIcon == null) {
        break missingId;
      }

      id = R.id.control_layout;
      RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // findChildViewById is generic and does not check the type, so a seek_bar view of another
      // class throws ClassCastException at this assignment rather than returning null.
      ReadingSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // controlLayout is a RelativeLayout too; this cast applies only to rootView, which must be a
      // RelativeLayout.
      return new ViewPreferencesBrightnessBinding((RelativeLayout) rootView,
          brightnessHeightIcon, brightnessLowIcon, controlLayout, seekBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
