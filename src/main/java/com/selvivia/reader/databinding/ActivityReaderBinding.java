/*
 * Wraps the reader activity layout in typed view references. inflate loads
 * R.layout.activity_reader and hands the root to bind. bind looks up five required child views by
 * id and returns one object holding them with the root, so callers reach each view through a final
 * field instead of searching by id. If any of the five is missing, bind throws instead of
 * returning a partial binding.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityReaderBinding implements ViewBinding {
    public final FrameLayout activityContainer;
    public final FrameLayout bottomBarContainer;
    private final RelativeLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitle;
    public final AppBarLayout topBar;

    private ActivityReaderBinding(RelativeLayout rootView, FrameLayout activityContainer, FrameLayout bottomBarContainer, MaterialToolbar toolbar, TextView toolbarTitle, AppBarLayout topBar) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.bottomBarContainer = bottomBarContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topBar = topBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and never attaches, so the caller must add getRoot() to a view hierarchy
     * itself.
     */
    public static ActivityReaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout parameters are built for it;
     * attaching happens separately through addView, and only when attachToParent is true, in which
     * case parent must be non-null.
     */
    public static ActivityReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReaderBinding bind(View rootView) {
        // missingId is set before each lookup, so when the nested null checks stop it holds the id
        // that failed; for example, if both containers are found but the toolbar is not, it still
        // holds R.id.toolbar and the exception names that view.
        int missingId = R.id.activity_container;
        FrameLayout activityContainer = ViewBindings.findChildViewById(rootView, R.id.activity_container);
        if (activityContainer != null) {
            missingId = R.id.bottom_bar_container;
            FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_bar_container);
            if (bottomBarContainer != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.toolbar_title;
                    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
                    if (toolbarTitle != null) {
                        missingId = R.id.top_bar;
                        AppBarLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
                        if (topBar != null) {
                            // The root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            return new ActivityReaderBinding((RelativeLayout) rootView, activityContainer, bottomBarContainer, toolbar, toolbarTitle, topBar);
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null; getResourceName turns the numeric
        // id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
