/*
 * Stand-in for kexanie's MathView (not served here). A WebView that shows the text it is given
 * (HTML with TeX/MathML in it) as the body of an HTML page.
 */
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        String html = "<html><head><meta charset=\"utf-8\"></head><body>"
                + (text == null ? "" : text) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
