package app.adapter;

import android.view.View;

/**
 * Consumes a long click on the question solution shown in a web view (TestAttemptAdapter), so its text cannot be selected or copied.
 */
public final class WebViewLongClickListener implements View.OnLongClickListener {
    public static final WebViewLongClickListener INSTANCE = new WebViewLongClickListener();

    private WebViewLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
