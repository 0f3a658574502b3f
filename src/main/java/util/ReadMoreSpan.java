package util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The "Read More" / "Read Less" link AppUtils.addReadMore puts after a text. Its click puts back
 * the full text kept in the view's tag and lays the link out again the other way round.
 */
public final class ReadMoreSpan extends ClickableSpan {
    /** Lines a collapsed text keeps. */
    public static final int COLLAPSED_LINES = 3;

    public final boolean viewMore;
    public final TextView textView;

    public ReadMoreSpan(boolean viewMore, TextView textView) {
        this.viewMore = viewMore;
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        textView.setLayoutParams(textView.getLayoutParams());
        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        textView.invalidate();
        if (viewMore) {
            AppUtils.addReadMore(textView, -1, "Read Less", false);
        } else {
            AppUtils.addReadMore(textView, COLLAPSED_LINES, "Read More", true);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
