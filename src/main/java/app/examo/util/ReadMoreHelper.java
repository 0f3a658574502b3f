package app.examo.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Shows an HTML description cut to a number of characters with a "Read More" link; the link
 * shows the whole text with a "Read Less" link, which cuts it again.
 */
public final class ReadMoreHelper {

    private ReadMoreHelper() {
    }

    /**
     * A text no longer than maxLength is shown whole, without a link. Otherwise collapsed decides
     * whether it starts cut or whole.
     */
    public static void setReadMoreText(TextView textView, String html, int maxLength, boolean collapsed, Html.ImageGetter imageGetter) {
        Spanned text = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null);
        if (text.length() <= maxLength) {
            textView.setText(text);
            return;
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        show(textView, text, maxLength, collapsed);
    }

    public static void applyReadMore(TextView textView, String html, int maxLength, boolean collapsed, Html.ImageGetter imageGetter) {
        setReadMoreText(textView, html, maxLength, collapsed, imageGetter);
    }

    private static void show(final TextView textView, final Spanned text, final int maxLength, final boolean collapsed) {
        SpannableStringBuilder shown = collapsed
                ? new SpannableStringBuilder(text.subSequence(0, maxLength)).append("... ")
                : new SpannableStringBuilder(text).append(" ");
        int start = shown.length();
        shown.append(collapsed ? "Read More" : "Read Less");
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                show(textView, text, maxLength, !collapsed);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shown);
    }
}
