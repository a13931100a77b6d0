/*
 * Wraps the confirmation dialog layout in typed references to its two buttons, title, message and
 * two plain views. inflate loads R.layout.dialog_confirm and optionally attaches it to a parent,
 * then delegates to bind. bind resolves all six children in a fixed order and either returns a
 * binding holding every one of them or throws, naming the first id it could not find.
 */
package com.selvivia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivia.reader.R;

public final class DialogConfirmBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    /**
     * Held as a plain View because the binding only needs the element to exist; it is not cast to
     * a more specific type.
     */
    public final View guidelineCenterHorizontal;
    public final View lineDivider;
    public final TextView message;
    private final RelativeLayout rootView;
    public final TextView title;

    private DialogConfirmBinding(RelativeLayout rootView, AppCompatButton cancelButton, AppCompatButton confirmButton, View guidelineCenterHorizontal, View lineDivider, TextView message, TextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.guidelineCenterHorizontal = guidelineCenterHorizontal;
        this.lineDivider = lineDivider;
        this.message = message;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, so the caller has to place getRoot() into a window or parent before the
     * dialog views show.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false, and the view is added to parent afterwards only on request,
     * so bind sees the same root in both cases.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmBinding bind(View rootView) {
        // Lookups run cancel, confirm, guideline, divider, message, title, and each one sets
        // missingId first; if cancel and confirm resolve but the guideline does not, the error
        // reports R.id.guideline_center_horizontal even though later views might also be absent.
        int missingId = R.id.cancel_button;
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton != null) {
            missingId = R.id.confirm_button;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
            if (confirmButton != null) {
                missingId = R.id.guideline_center_horizontal;
                View guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, R.id.guideline_center_horizontal);
                if (guidelineCenterHorizontal != null) {
                    missingId = R.id.line_divider;
                    View lineDivider = ViewBindings.findChildViewById(rootView, R.id.line_divider);
                    if (lineDivider != null) {
                        missingId = R.id.message;
                        TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
                        if (message != null) {
                            missingId = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // Requires the inflated root to be a RelativeLayout; any other
                                // root type makes the cast throw ClassCastException.
                                return new DialogConfirmBinding((RelativeLayout) rootView, cancelButton, confirmButton, guidelineCenterHorizontal, lineDivider, message, title);
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException carries the resource name of the first missing id rather than
        // its raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
