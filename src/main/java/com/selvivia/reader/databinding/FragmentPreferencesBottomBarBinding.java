/*
 * Binds the views of the fragment_preferences_bottom_bar layout, whose top view is a
 * RelativeLayout, to typed, non-null fields. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child by id and
 * throws on the first one absent, so the private constructor is only reached with every reference
 * present. Resource ids in the layout use lower snake case, and each maps to a camel-case field,
 * such as seek_bar_paging to seekBarPaging.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

/**
 * No public field aliases the root here; it is reachable only through getRoot.
 */
public final class FragmentPreferencesBottomBarBinding implements ViewBinding {
  /**
   * Set from rootView cast to RelativeLayout in bind. A differently typed top view fails with
   * ClassCastException, and only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final RelativeLayout fontLayout;

  @NonNull
  public final ImageView fontNavIcon;

  @NonNull
  public final LinearLayout fontRow;

  @NonNull
  public final RelativeLayout fontSettingLayout;

  @NonNull
  public final RelativeLayout fontSizeLayout;

  @NonNull
  public final ImageView fontSizeNavIcon;

  @NonNull
  public final TextView fontSizeTitle;

  @NonNull
  public final TextView fontSizeValue;

  @NonNull
  public final TextView fontTitle;

  @NonNull
  public final TextView fontValue;

  @NonNull
  public final View lineBelowControl;

  @NonNull
  public final View lineBelowFont;

  @NonNull
  public final View lineCenterVertical;

  @NonNull
  public final TextView paging;

  @NonNull
  public final AppCompatSeekBar seekBarPaging;

  @NonNull
  public final AppCompatImageButton settingBtn;

  /**
   * Private and only called from bind after all lookups pass. Several parameters share a type, so
   * the argument order in bind's call must match these assignments; a swap would still compile.
   */
  private FragmentPreferencesBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlLayout, @NonNull RelativeLayout fontLayout,
      @NonNull ImageView fontNavIcon, @NonNull LinearLayout fontRow,
      @NonNull RelativeLayout fontSettingLayout, @NonNull RelativeLayout fontSizeLayout,
      @NonNull ImageView fontSizeNavIcon, @NonNull TextView fontSizeTitle,
      @NonNull TextView fontSizeValue, @NonNull TextView fontTitle, @NonNull TextView fontValue,
      @NonNull View lineBelowControl, @NonNull View lineBelowFont,
      @NonNull View lineCenterVertical, @NonNull TextView paging,
      @NonNull AppCompatSeekBar seekBarPaging, @NonNull AppCompatImageButton settingBtn) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.fontLayout = fontLayout;
    this.fontNavIcon = fontNavIcon;
    this.fontRow = fontRow;
    this.fontSettingLayout = fontSettingLayout;
    this.fontSizeLayout = fontSizeLayout;
    this.fontSizeNavIcon = fontSizeNavIcon;
    this.fontSizeTitle = fontSizeTitle;
    this.fontSizeValue = fontSizeValue;
    this.fontTitle = fontTitle;
    this.fontValue = fontValue;
    this.lineBelowControl = lineBelowControl;
    this.lineBelowFont = lineBelowFont;
    this.lineCenterVertical = lineCenterVertical;
    this.paging = paging;
    this.seekBarPaging = seekBarPaging;
    this.settingBtn = settingBtn;
  }

  /**
   * Narrows the root type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, delegating to the three-argument form.
   */
  @NonNull
  public static FragmentPreferencesBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static FragmentPreferencesBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own RelativeLayout rather than the
    // parent, while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_preferences_bottom_bar, parent, false);
    // Manual attachment keeps root pointing at the inflated view that bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose top view is a RelativeLayout holding all the required
   * ids as descendants.
   */
  @NonNull
  public static FragmentPreferencesBottomBarBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Break target for failed lookups; id keeps the last id tried, which is the one reported.
    missingId: {
      // Checks run in field-name order from control_layout to setting_btn, so with several views
      // absent only the first in that order is named.
      id = R.id.control_layout;
      RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.font_layout;
      RelativeLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.font_nav_icon;
      ImageView fontNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontNavIcon == null) {
        break missingId;
      }

      id = R.id.font_row;
      LinearLayout fontRow = ViewBindings.findChildViewById(rootView, id);
      if (fontRow == null) {
        break missingId;
      }

      id = R.id.font_setting_layout;
      RelativeLayout fontSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSettingLayout == null) {
        break missingId;
      }

      id = R.id.font_size_layout;
      RelativeLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLayout == null) {
        break missingId;
      }

      id = R.id.font_size_nav_icon;
      ImageView fontSizeNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeNavIcon == null) {
        break missingId;
      }

      id = R.id.font_size_title;
      TextView fontSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeTitle == null) {
        break missingId;
      }

      id = R.id.font_size_value;
      TextView fontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeValue == null) {
        break missingId;
      }

      id = R.id.font_title;
      TextView fontTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTitle == null) {
        break missingId;
      }

      id = R.id.font_value;
      TextView fontValue = ViewBindings.findChildViewById(rootView, id);
      if (fontValue == null) {
        break missingId;
      }

      id = R.id.line_below_control;
      View lineBelowControl = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowControl == null) {
        break missingId;
      }

      id = R.id.line_below_font;
      View lineBelowFont = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowFont == null) {
        break missingId;
      }

      id = R.id.line_center_vertical;
      View lineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineCenterVertical == null) {
        break missingId;
      }

      id = R.id.paging;
      TextView paging = ViewBindings.findChildViewById(rootView, id);
      if (paging == null) {
        break missingId;
      }

      id = R.id.seek_bar_paging;
      AppCompatSeekBar seekBarPaging = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPaging == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      AppCompatImageButton settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      // Reached only if no lookup returned null.
      return new FragmentPreferencesBottomBarBinding((RelativeLayout) rootView, controlLayout,
          fontLayout, fontNavIcon, fontRow, fontSettingLayout, fontSizeLayout, fontSizeNavIcon,
          fontSizeTitle, fontSizeValue, fontTitle, fontValue, lineBelowControl, lineBelowFont,
          lineCenterVertical, paging, seekBarPaging, settingBtn);
    }
    // Converts the id to its full resource name; for example, a layout missing setting_btn yields
    // a message ending in id/setting_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
