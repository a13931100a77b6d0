/*
 * Wraps the chapter-list fragment layout: a FrameLayout root holding a RecyclerView for chapters
 * and a title TextView. inflate loads R.layout.fragment_epub_reader_chapters, attaches it only on
 * request, and calls bind. bind resolves both children and returns them together, or throws and
 * names the first one missing.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class FragmentEpubReaderChaptersBinding implements ViewBinding {
    public final RecyclerView recyclerViewChapters;
    private final FrameLayout rootView;
    public final TextView tvTitle;

    private FragmentEpubReaderChaptersBinding(FrameLayout rootView, RecyclerView recyclerViewChapters, TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerViewChapters = recyclerViewChapters;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEpubReaderChaptersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attach set to false lets the root take its layout
     * parameters from parent; addView then attaches it only when attachToParent is true.
     */
    public static FragmentEpubReaderChaptersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_epub_reader_chapters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEpubReaderChaptersBinding bind(View rootView) {
        // missingId starts at the list's id and moves to tvTitle only after the list is found, so
        // a layout missing both views reports recyclerViewChapters.
        int missingId = R.id.recyclerViewChapters;
        RecyclerView recyclerViewChapters = ViewBindings.findChildViewById(rootView, R.id.recyclerViewChapters);
        if (recyclerViewChapters != null) {
            missingId = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
                // The root must be a FrameLayout for this cast to succeed.
                return new FragmentEpubReaderChaptersBinding((FrameLayout) rootView, recyclerViewChapters, tvTitle);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
