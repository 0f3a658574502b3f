/*
 * Keeps only a title and a subtitle TextView; the root LinearLayout passed to the constructor is
 * not stored.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextPairBinding {
    public final TextView titleText;
    public final TextView subtitleText;

    public TextPairBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
