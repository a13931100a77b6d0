/*
 * Binds the views of the fragment_epub_reader_settings layout to typed, non-null fields so callers
 * reach each control without repeated view searches. Instances come only from inflate or bind.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each required child by resource id, casts the root to
 * NestedScrollView, and throws if any child is absent, so a constructed binding never holds a null
 * field. The fields are final and nothing here registers listeners or changes view state.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;
import com.selvivia.reader.shared.views.ReadingSeekBar;

/**
 * Holds direct references into one inflated view tree; a different tree needs its own binding from
 * bind, since every field is final.
 */
public final class FragmentEpubReaderSettingsBinding implements ViewBinding {
  /**
   * The scroll view at the top of the tree, returned by getRoot; bind sets it from the same object
   * as layoutMain, so both fields point at one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnAlignmentJustify;

  @NonNull
  public final AppCompatTextView btnAlignmentLeft;

  @NonNull
  public final AppCompatTextView btnAlignmentOriginal;

  @NonNull
  public final AppCompatTextView btnAlignmentRight;

  @NonNull
  public final AppCompatTextView btnGoToPage;

  @NonNull
  public final AppCompatTextView btnReadingDirectionLeftToRight;

  @NonNull
  public final AppCompatTextView btnReadingDirectionTopToBottom;

  @NonNull
  public final AppCompatTextView btnRestartReading;

  @NonNull
  public final AppCompatTextView btnThemeDark;

  @NonNull
  public final AppCompatTextView btnThemeNormal;

  @NonNull
  public final AppCompatTextView btnThemeSepia;

  /**
   * Divider views numbered 0 to 10; each is typed as a plain View, so a view of any class with the
   * matching id satisfies its lookup.
   */
  @NonNull
  public final View dividerStep0;

  @NonNull
  public final View dividerStep1;

  @NonNull
  public final View dividerStep10;

  @NonNull
  public final View dividerStep2;

  @NonNull
  public final View dividerStep3;

  @NonNull
  public final View dividerStep4;

  @NonNull
  public final View dividerStep5;

  @NonNull
  public final View dividerStep6;

  @NonNull
  public final View dividerStep7;

  @NonNull
  public final View dividerStep8;

  @NonNull
  public final View dividerStep9;

  @NonNull
  public final LinearLayout layoutAlignments;

  @NonNull
  public final LinearLayout layoutBrightness;

  @NonNull
  public final LinearLayout layoutLineHeight;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the identical object to
   * rootView and getRoot().
   */
  @NonNull
  public final NestedScrollView layoutMain;

  @NonNull
  public final LinearLayout layoutReadingDirection;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutThemes;

  /**
   * Typed as the app's ReadingSeekBar, so the view with this id must be that class or a subclass,
   * else the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ReadingSeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarLineHeight;

  @NonNull
  public final TextView tvAlignment;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvLineHeight;

  @NonNull
  public final TextView tvLineHeightValue;

  @NonNull
  public final TextView tvReadingDirection;

  @NonNull
  public final TextView tvTheme;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores the references.
   */
  private FragmentEpubReaderSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnAlignmentJustify, @NonNull AppCompatTextView btnAlignmentLeft,
      @NonNull AppCompatTextView btnAlignmentOriginal,
      @NonNull AppCompatTextView btnAlignmentRight, @NonNull AppCompatTextView btnGoToPage,
      @NonNull AppCompatTextView btnReadingDirectionLeftToRight,
      @NonNull AppCompatTextView btnReadingDirectionTopToBottom,
      @NonNull AppCompatTextView btnRestartReading, @NonNull AppCompatTextView btnThemeDark,
      @NonNull AppCompatTextView btnThemeNormal, @NonNull AppCompatTextView btnThemeSepia,
      @NonNull View dividerStep0, @NonNull View dividerStep1, @NonNull View dividerStep10,
      @NonNull View dividerStep2, @NonNull View dividerStep3, @NonNull View dividerStep4,
      @NonNull View dividerStep5, @NonNull View dividerStep6, @NonNull View dividerStep7,
      @NonNull View dividerStep8, @NonNull View dividerStep9,
      @NonNull LinearLayout layoutAlignments, @NonNull LinearLayout layoutBrightness,
      @NonNull LinearLayout layoutLineHeight, @NonNull NestedScrollView layoutMain,
      @NonNull LinearLayout layoutReadingDirection, @NonNull LinearLayout layoutSettings,
      @NonNull LinearLayout layoutThemes, @NonNull ReadingSeekBar seekBarBrightness,
      @NonNull SeekBar seekBarLineHeight, @NonNull TextView tvAlignment,
      @NonNull TextView tvBrightness, @NonNull TextView tvLineHeight,
      @NonNull TextView tvLineHeightValue, @NonNull TextView tvReadingDirection,
      @NonNull TextView tvTheme) {
    // Each field takes the parameter of the same name. Several parameters share a type, such as
    // the dividers, so swapping two arguments in bind's call would still compile yet bind the
    // wrong view.
    this.rootView = rootView;
    this.btnAlignmentJustify = btnAlignmentJustify;
    this.btnAlignmentLeft = btnAlignmentLeft;
    this.btnAlignmentOriginal = btnAlignmentOriginal;
    this.btnAlignmentRight = btnAlignmentRight;
    this.btnGoToPage = btnGoToPage;
    this.btnReadingDirectionLeftToRight = btnReadingDirectionLeftToRight;
    this.btnReadingDirectionTopToBottom = btnReadingDirectionTopToBottom;
    this.btnRestartReading = btnRestartReading;
    this.btnThemeDark = btnThemeDark;
    this.btnThemeNormal = btnThemeNormal;
    this.btnThemeSepia = btnThemeSepia;
    this.dividerStep0 = dividerStep0;
    this.dividerStep1 = dividerStep1;
    this.dividerStep10 = dividerStep10;
    this.dividerStep2 = dividerStep2;
    this.dividerStep3 = dividerStep3;
    this.dividerStep4 = dividerStep4;
    this.dividerStep5 = dividerStep5;
    this.dividerStep6 = dividerStep6;
    this.dividerStep7 = dividerStep7;
    this.dividerStep8 = dividerStep8;
    this.dividerStep9 = dividerStep9;
    this.layoutAlignments = layoutAlignments;
    this.layoutBrightness = layoutBrightness;
    this.layoutLineHeight = layoutLineHeight;
    this.layoutMain = layoutMain;
    this.layoutReadingDirection = layoutReadingDirection;
    this.layoutSettings = layoutSettings;
    this.layoutThemes = layoutThemes;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarLineHeight = seekBarLineHeight;
    this.tvAlignment = tvAlignment;
    this.tvBrightness = tvBrightness;
    this.tvLineHeight = tvLineHeight;
    this.tvLineHeightValue = tvLineHeightValue;
    this.tvReadingDirection = tvReadingDirection;
    this.tvTheme = tvTheme;
  }

  /**
   * Returns the NestedScrollView root, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentEpubReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it without
   * a check.
   */
  @NonNull
  public static FragmentEpubReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot while still supplying parent, so LayoutInflater uses
    // the parent only to build layout params for the root. This keeps root as the layout's own top
    // view rather than the parent, which bind needs because it casts root to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_epub_reader_settings, parent, false);
    // Attaching by hand afterwards gives the same tree as attachToRoot true while keeping the
    // returned view unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands off to bind, so freshly inflated trees and existing ones go through identical checks.
    return bind(root);
  }

  /**
   * Accepts a view tree built elsewhere, such as one a fragment has already inflated. rootView
   * must itself be a NestedScrollView, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentEpubReaderSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A labelled block replaces deep nesting. Each failed lookup breaks out with id still holding
    // the resource that failed, and only a fully successful pass reaches the return inside the
    // block.
    missingId: {
      // Each step records the id first, then searches among rootView's descendants.
      // findChildViewById returns null when none carries that id, and the generic result is cast
      // to the declared local type on assignment.
      id = R.id.btnAlignmentJustify;
      AppCompatTextView btnAlignmentJustify = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignmentJustify == null) {
        break missingId;
      }

      id = R.id.btnAlignmentLeft;
      AppCompatTextView btnAlignmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignmentLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignmentOriginal;
      AppCompatTextView btnAlignmentOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignmentOriginal == null) {
        break missingId;
      }

      id = R.id.btnAlignmentRight;
      AppCompatTextView btnAlignmentRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignmentRight == null) {
        break missingId;
      }

      id = R.id.btnGoToPage;
      AppCompatTextView btnGoToPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPage == null) {
        break missingId;
      }

      id = R.id.btnReadingDirectionLeftToRight;
      AppCompatTextView btnReadingDirectionLeftToRight = ViewBindings.findChildViewById(rootView, id);
      if (btnReadingDirectionLeftToRight == null) {
        break missingId;
      }

      id = R.id.btnReadingDirectionTopToBottom;
      AppCompatTextView btnReadingDirectionTopToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnReadingDirectionTopToBottom == null) {
        break missingId;
      }

      id = R.id.btnRestartReading;
      AppCompatTextView btnRestartReading = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartReading == null) {
        break missingId;
      }

      id = R.id.btnThemeDark;
      AppCompatTextView btnThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeDark == null) {
        break missingId;
      }

      id = R.id.btnThemeNormal;
      AppCompatTextView btnThemeNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeNormal == null) {
        break missingId;
      }

      id = R.id.btnThemeSepia;
      AppCompatTextView btnThemeSepia = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeSepia == null) {
        break missingId;
      }

      id = R.id.dividerStep0;
      View dividerStep0 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep0 == null) {
        break missingId;
      }

      id = R.id.dividerStep1;
      View dividerStep1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep1 == null) {
        break missingId;
      }

      // Lookups run in the order of the field names sorted as text, so dividerStep10 is checked
      // before dividerStep2. When several views are missing, the error names the first in this
      // order.
      id = R.id.dividerStep10;
      View dividerStep10 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep10 == null) {
        break missingId;
      }

      id = R.id.dividerStep2;
      View dividerStep2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep2 == null) {
        break missingId;
      }

      id = R.id.dividerStep3;
      View dividerStep3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep3 == null) {
        break missingId;
      }

      id = R.id.dividerStep4;
      View dividerStep4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep4 == null) {
        break missingId;
      }

      id = R.id.dividerStep5;
      View dividerStep5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep5 == null) {
        break missingId;
      }

      id = R.id.dividerStep6;
      View dividerStep6 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep6 == null) {
        break missingId;
      }

      id = R.id.dividerStep7;
      View dividerStep7 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep7 == null) {
        break missingId;
      }

      id = R.id.dividerStep8;
      View dividerStep8 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep8 == null) {
        break missingId;
      }

      id = R.id.dividerStep9;
      View dividerStep9 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep9 == null) {
        break missingId;
      }

      id = R.id.layoutAlignments;
      LinearLayout layoutAlignments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlignments == null) {
        break missingId;
      }

      id = R.id.layoutBrightness;
      LinearLayout layoutBrightness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrightness == null) {
        break missingId;
      }

      id = R.id.layoutLineHeight;
      LinearLayout layoutLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineHeight == null) {
        break missingId;
      }

      // There is no lookup for the root. If the layout's top view is another type, this cast fails
      // with ClassCastException instead of the missing-view error, and only after the earlier
      // lookups have passed.
      NestedScrollView layoutMain = (NestedScrollView) rootView;

      id = R.id.layoutReadingDirection;
      LinearLayout layoutReadingDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadingDirection == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutThemes;
      LinearLayout layoutThemes = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemes == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      ReadingSeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seekBarLineHeight;
      SeekBar seekBarLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLineHeight == null) {
        break missingId;
      }

      id = R.id.tvAlignment;
      TextView tvAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvAlignment == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tvLineHeight;
      TextView tvLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLineHeight == null) {
        break missingId;
      }

      id = R.id.tvLineHeightValue;
      TextView tvLineHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineHeightValue == null) {
        break missingId;
      }

      id = R.id.tvReadingDirection;
      TextView tvReadingDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingDirection == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, so rootView and layoutMain receive the same object.
      return new FragmentEpubReaderSettingsBinding((NestedScrollView) rootView, btnAlignmentJustify,
          btnAlignmentLeft, btnAlignmentOriginal, btnAlignmentRight, btnGoToPage,
          btnReadingDirectionLeftToRight, btnReadingDirectionTopToBottom, btnRestartReading,
          btnThemeDark, btnThemeNormal, btnThemeSepia, dividerStep0, dividerStep1, dividerStep10,
          dividerStep2, dividerStep3, dividerStep4, dividerStep5, dividerStep6, dividerStep7,
          dividerStep8, dividerStep9, layoutAlignments, layoutBrightness, layoutLineHeight,
          layoutMain, layoutReadingDirection, layoutSettings, layoutThemes, seekBarBrightness,
          seekBarLineHeight, tvAlignment, tvBrightness, tvLineHeight, tvLineHeightValue,
          tvReadingDirection, tvTheme);
    }
    // Runs only after a break. getResourceName turns the recorded id into its full
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the name; for example, a layout without tvTheme
    // fails here with a message ending in id/tvTheme.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
