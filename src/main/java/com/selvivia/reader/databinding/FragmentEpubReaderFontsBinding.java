/*
 * Wraps the font-choice fragment layout: a FrameLayout root holding a single RecyclerView,
 * recyclerViewFonts. inflate loads R.layout.fragment_epub_reader_fonts and passes the root to
 * bind. bind either returns the binding or throws, naming the missing list.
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

public final class FragmentEpubReaderFontsBinding implements ViewBinding {
    public final RecyclerView recyclerViewFonts;
    private final FrameLayout rootView;

    private FragmentEpubReaderFontsBinding(FrameLayout rootView, RecyclerView recyclerViewFonts) {
        this.rootView = rootView;
        this.recyclerViewFonts = recyclerViewFonts;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Produces a detached view; the caller is responsible for adding getRoot() to a parent.
     */
    public static FragmentEpubReaderFontsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEpubReaderFontsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_epub_reader_fonts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEpubReaderFontsBinding bind(View rootView) {
        // A single lookup, so missingId stays R.id.recyclerViewFonts whenever the exception below
        // is thrown.
        int missingId = R.id.recyclerViewFonts;
        RecyclerView recyclerViewFonts = ViewBindings.findChildViewById(rootView, R.id.recyclerViewFonts);
        if (recyclerViewFonts != null) {
            // Only a FrameLayout root passes this cast.
            return new FragmentEpubReaderFontsBinding((FrameLayout) rootView, recyclerViewFonts);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
