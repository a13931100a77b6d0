/*
 * Binds the note popup layout: a LinearLayout root with negative and positive text views, an
 * EditText for the note, a text view for the selected text and a side mark view. Both inflate
 * methods build the tree from the note layout and pass its root to bind. bind finds the five
 * children in a fixed order. It either returns a holder with all of them set or throws, naming the
 * first one it could not find.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class PopupNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView selectText;

  /**
   * This field is typed only as View, so code that uses it gets no widget-specific methods.
   */
  @NonNull
  public final View sidemark;

  private PopupNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView negative,
      @NonNull EditText note, @NonNull TextView positive, @NonNull TextView selectText,
      @NonNull View sidemark) {
    this.rootView = rootView;
    this.negative = negative;
    this.note = note;
    this.positive = positive;
    this.selectText = selectText;
    this.sidemark = sidemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned root is the layout's own top view, which bind needs.
    // With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.popup_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is negative, note, positive, select_text, sidemark. For example, if both
    // note and sidemark are absent, the exception names note.
    missingId: {
      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.sidemark;
      View sidemark = ViewBindings.findChildViewById(rootView, id);
      if (sidemark == null) {
        break missingId;
      }

      return new PopupNoteBinding((LinearLayout) rootView, negative, note, positive, selectText,
          sidemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
