/*
 * Binds the search results layout: a ConstraintLayout root with a no-results label and a
 * RecyclerView of results. bind looks up the two children by id. The root serves both as the
 * holder's root and as searchOverlay, so those two fields refer to the same view. A missing child
 * raises a NullPointerException that names its resource id.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultLabel;

  /**
   * This is the same object that getRoot() returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout searchOverlay;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noResultLabel, @NonNull ConstraintLayout searchOverlay,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.noResultLabel = noResultLabel;
    this.searchOverlay = searchOverlay;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by hand and requires parent to be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.noResultLabel;
      TextView noResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (noResultLabel == null) {
        break missingId;
      }

      // No lookup is made for the overlay. The root is cast directly, which throws
      // ClassCastException if it is not a ConstraintLayout, and the overlay needs no id in the
      // failure path.
      ConstraintLayout searchOverlay = (ConstraintLayout) rootView;

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, noResultLabel, searchOverlay,
          searchRecyclerView);
    }
    // id holds whichever of the two child ids was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
