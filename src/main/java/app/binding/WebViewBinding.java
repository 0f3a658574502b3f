/*
 * Holds a root LinearLayout, a nested ToolbarBinding and a WebView, plus a variant number the
 * constructor stores without checking.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.webkit.WebView;
import android.widget.LinearLayout;


public final class WebViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final ToolbarBinding contentBinding;
    public final WebView webView;

    public final LinearLayout getRoot() {
        // All cases return rootView, so any variant gives the same root.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    public WebViewBinding(LinearLayout rootView, ToolbarBinding contentBinding, WebView webView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.webView = webView;
    }
}
