/*
 * Wraps the go-to-page dialog layout, whose FrameLayout root must contain one edit field,
 * pageNumber. inflate loads R.layout.dialog_go_to_page and passes the root to bind. bind returns a
 * binding holding the root and that field, or throws if the field is absent.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class DialogGoToPageBinding implements ViewBinding {
    public final AppCompatEditText pageNumber;
    private final FrameLayout rootView;

    private DialogGoToPageBinding(FrameLayout rootView, AppCompatEditText pageNumber) {
        this.rootView = rootView;
        this.pageNumber = pageNumber;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogGoToPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGoToPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_go_to_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGoToPageBinding bind(View rootView) {
        // With only one lookup, missingId never changes, so a failure always names
        // R.id.page_number.
        int missingId = R.id.page_number;
        AppCompatEditText pageNumber = ViewBindings.findChildViewById(rootView, R.id.page_number);
        if (pageNumber != null) {
            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new DialogGoToPageBinding((FrameLayout) rootView, pageNumber);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
