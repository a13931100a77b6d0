/*
 * Binds the views of the navigator view-pager layout to typed fields so callers skip repeated id
 * lookups. The inflate overloads inflate the layout, optionally attach it, then hand the root to
 * bind. bind looks up the five required children by id in a fixed order and builds the binding
 * only when all are found. The root must be a ConstraintLayout and is stored as both the root and
 * the constraint field, and a missing child raises a NullPointerException naming the first absent
 * id.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.readium.r2.navigator.R;
import org.readium.r2.navigator.pager.R2ViewPager;

public final class ReadiumNavigatorViewpagerBinding implements ViewBinding {
    public final ConstraintLayout constraint;
    public final FrameLayout containerVertical;
    public final FrameLayout fragmentContainerVertical1;
    public final FrameLayout fragmentContainerVertical2;
    public final FrameLayout fragmentContainerVertical3;
    public final R2ViewPager resourcePager;
    private final ConstraintLayout rootView;

    private ReadiumNavigatorViewpagerBinding(ConstraintLayout rootView, ConstraintLayout constraint, FrameLayout containerVertical, FrameLayout fragmentContainerVertical1, FrameLayout fragmentContainerVertical2, FrameLayout fragmentContainerVertical3, R2ViewPager resourcePager) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.containerVertical = containerVertical;
        this.fragmentContainerVertical1 = fragmentContainerVertical1;
        this.fragmentContainerVertical2 = fragmentContainerVertical2;
        this.fragmentContainerVertical3 = fragmentContainerVertical3;
        this.resourcePager = resourcePager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ReadiumNavigatorViewpagerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root's layout params are not resolved against any container and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ReadiumNavigatorViewpagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and adding the view separately keeps the return value the inflated
        // root rather than the parent, while the parent still supplies layout params.
        View root = layoutInflater.inflate(R.layout.readium_navigator_viewpager, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true, viewGroup must be non-null or this throws.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ReadiumNavigatorViewpagerBinding bind(View view) {
        // Throws ClassCastException if the inflated or supplied root is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.containerVertical;
        FrameLayout containerVertical = ViewBindings.findChildViewById(view, viewId);
        if (containerVertical != null) {
            viewId = R.id.fragmentContainerVertical1;
            FrameLayout fragmentContainerVertical1 = ViewBindings.findChildViewById(view, viewId);
            if (fragmentContainerVertical1 != null) {
                viewId = R.id.fragmentContainerVertical2;
                FrameLayout fragmentContainerVertical2 = ViewBindings.findChildViewById(view, viewId);
                if (fragmentContainerVertical2 != null) {
                    viewId = R.id.fragmentContainerVertical3;
                    FrameLayout fragmentContainerVertical3 = ViewBindings.findChildViewById(view, viewId);
                    if (fragmentContainerVertical3 != null) {
                        viewId = R.id.resourcePager;
                        R2ViewPager resourcePager = ViewBindings.findChildViewById(view, viewId);
                        if (resourcePager != null) {
                            // The root is passed twice because it fills both the rootView and
                            // constraint fields.
                            return new ReadiumNavigatorViewpagerBinding(constraintLayout, constraintLayout, containerVertical, fragmentContainerVertical1, fragmentContainerVertical2, fragmentContainerVertical3, resourcePager);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and viewId still holds that lookup's id; if
        // fragmentContainerVertical2 is missing, the message names it and resourcePager is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
