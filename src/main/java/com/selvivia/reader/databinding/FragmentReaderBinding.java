/*
 * Binds the reader screen layout: a FrameLayout root holding a fragment container and a Compose
 * overlay view. Both inflate methods inflate the reader layout and hand its root to bind. bind
 * looks up the two children by id and either returns a holder or throws with the missing id's
 * resource name.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class FragmentReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentReaderContainer;

  @NonNull
  public final ComposeView overlay;

  private FragmentReaderBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentReaderContainer, @NonNull ComposeView overlay) {
    this.rootView = rootView;
    this.fragmentReaderContainer = fragmentReaderContainer;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. Attaching happens only on the next lines, and
    // a call with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The container is looked up before the overlay, so when both are absent the message names the
    // container.
    missingId: {
      id = R.id.fragment_reader_container;
      FragmentContainerView fragmentReaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReaderContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      ComposeView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new FragmentReaderBinding((FrameLayout) rootView, fragmentReaderContainer, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
