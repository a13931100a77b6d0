/*
 * Holds typed references to six views in an inflated view_holder_reader_bookmark layout under a
 * FrameLayout root: an AppCompatEditText edtTitle, a TextView tvTitle and four AppCompatImageViews
 * (imvCancel, imvEdit, imvRemove and imvSave). inflate creates the tree and passes its root to
 * bind. bind finds each child by id in a fixed order and throws on the first one that is absent.
 * Only bind calls the private constructor, so every field of a returned binding is set.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class ViewHolderReaderBookmarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * edtTitle and tvTitle are separate views with different ids; both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatEditText edtTitle;

  @NonNull
  public final AppCompatImageView imvCancel;

  @NonNull
  public final AppCompatImageView imvEdit;

  @NonNull
  public final AppCompatImageView imvRemove;

  @NonNull
  public final AppCompatImageView imvSave;

  @NonNull
  public final TextView tvTitle;

  private ViewHolderReaderBookmarkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText edtTitle, @NonNull AppCompatImageView imvCancel,
      @NonNull AppCompatImageView imvEdit, @NonNull AppCompatImageView imvRemove,
      @NonNull AppCompatImageView imvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtTitle = edtTitle;
    this.imvCancel = imvCancel;
    this.imvEdit = imvEdit;
    this.imvRemove = imvRemove;
    this.imvSave = imvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderReaderBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderReaderBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent; the root is added to
    // parent below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_holder_reader_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderReaderBookmarkBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // The order is edtTitle, imvCancel, imvEdit, imvRemove, imvSave, then tvTitle: with imvEdit
    // and tvTitle both absent, the exception names imvEdit.
    missingId: {
      id = R.id.edtTitle;
      AppCompatEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imvCancel;
      AppCompatImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imvEdit;
      AppCompatImageView imvEdit = ViewBindings.findChildViewById(rootView, id);
      if (imvEdit == null) {
        break missingId;
      }

      id = R.id.imvRemove;
      AppCompatImageView imvRemove = ViewBindings.findChildViewById(rootView, id);
      if (imvRemove == null) {
        break missingId;
      }

      id = R.id.imvSave;
      AppCompatImageView imvSave = ViewBindings.findChildViewById(rootView, id);
      if (imvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, or ClassCastException is thrown.
      return new ViewHolderReaderBookmarkBinding((FrameLayout) rootView, edtTitle, imvCancel, imvEdit, imvRemove, imvSave, tvTitle);
    }
    // getResourceName renders the numeric id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
