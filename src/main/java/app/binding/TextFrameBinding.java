/*
 * Holds a root LinearLayout, a FrameLayout, a TextView and a nested ToolbarBinding, plus a variant
 * number; the constructor just stores them and no method here reads variant.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class TextFrameBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final FrameLayout frame;
    public final TextView text;
    public final ToolbarBinding contentBinding;

    public TextFrameBinding(LinearLayout rootView, FrameLayout frame, TextView text, ToolbarBinding contentBinding, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frame = frame;
        this.text = text;
        this.contentBinding = contentBinding;
    }
}
