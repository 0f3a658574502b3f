/*
 * Holds the views of a layout with a LinearLayout root, a FrameLayout for content and a nested
 * ToolbarBinding, plus the variant number its caller passes; the constructor only stores the
 * references it is given.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;


public final class ContentFrameBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final FrameLayout contentFrame;
    public final ToolbarBinding contentBinding;

    public final LinearLayout getRoot() {
        // Every case returns rootView, so the result is the same whatever variant the constructor
        // received.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }

    public ContentFrameBinding(LinearLayout rootView, FrameLayout contentFrame, ToolbarBinding contentBinding, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.contentBinding = contentBinding;
    }
}
