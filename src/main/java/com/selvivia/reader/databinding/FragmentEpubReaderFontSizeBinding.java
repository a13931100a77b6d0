/*
 * Wraps the font-size fragment layout: a FrameLayout root holding a single RecyclerView,
 * recyclerViewFontSizes. inflate loads R.layout.fragment_epub_reader_font_size and passes the root
 * to bind. bind returns the typed binding, or throws when the list is not among the root's
 * descendants.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class FragmentEpubReaderFontSizeBinding implements ViewBinding {
    public final RecyclerView recyclerViewFontSizes;
    private final FrameLayout rootView;

    private FragmentEpubReaderFontSizeBinding(FrameLayout rootView, RecyclerView recyclerViewFontSizes) {
        this.rootView = rootView;
        this.recyclerViewFontSizes = recyclerViewFontSizes;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEpubReaderFontSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but never attaches the view itself; attaching is left to the
     * explicit addView, which runs only when attachToParent is true.
     */
    public static FragmentEpubReaderFontSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_epub_reader_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEpubReaderFontSizeBinding bind(View rootView) {
        // There is only one required view, so any failure names R.id.recyclerViewFontSizes.
        int missingId = R.id.recyclerViewFontSizes;
        RecyclerView recyclerViewFontSizes = ViewBindings.findChildViewById(rootView, R.id.recyclerViewFontSizes);
        if (recyclerViewFontSizes != null) {
            // Casting the root to FrameLayout throws ClassCastException if the layout's root is
            // some other type.
            return new FragmentEpubReaderFontSizeBinding((FrameLayout) rootView, recyclerViewFontSizes);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
