/*
 * Binds the bookmarks panel layout: a FrameLayout root with an add-bookmark button, a RecyclerView
 * for the bookmark list and a title text. The inflate methods create the view tree and pass its
 * root to bind, which callers can also use directly on a root inflated elsewhere. bind checks the
 * three ids in the order button, list, title and throws, naming the first one that is absent.
 * Otherwise all three fields are non-null.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class FragmentReaderBookmarksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddBookmark;

  @NonNull
  public final RecyclerView recyclerViewBookmarks;

  @NonNull
  public final TextView tvTitle;

  private FragmentReaderBookmarksBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAddBookmark, @NonNull RecyclerView recyclerViewBookmarks,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddBookmark = btnAddBookmark;
    this.recyclerViewBookmarks = recyclerViewBookmarks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and then added by hand, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_reader_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBookmarksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddBookmark;
      AppCompatTextView btnAddBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBookmark == null) {
        break missingId;
      }

      id = R.id.recyclerViewBookmarks;
      RecyclerView recyclerViewBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookmarks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root becomes rootView through a cast, so a top element that is not a FrameLayout fails
      // with ClassCastException.
      return new FragmentReaderBookmarksBinding((FrameLayout) rootView, btnAddBookmark,
          recyclerViewBookmarks, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
