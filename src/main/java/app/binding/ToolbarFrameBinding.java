/*
 * Holds a root LinearLayout, a content FrameLayout and a nested ToolbarBinding, with a variant
 * number set by whoever constructs it.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;


public final class ToolbarFrameBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final FrameLayout contentFrame;
    public final ToolbarBinding contentBinding;

    public final LinearLayout getRoot() {
        // Variant 0, 1 and any other value all return rootView, so getRoot never depends on the
        // variant.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    public ToolbarFrameBinding(LinearLayout rootView, FrameLayout contentFrame, ToolbarBinding contentBinding, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.contentBinding = contentBinding;
    }
}
