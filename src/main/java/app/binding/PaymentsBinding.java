package app.binding;

import android.widget.LinearLayout;

/**
 * The price details block of a payment sheet, which ActionClickListener2 shows.
 */
public final class PaymentsBinding {
    public LinearLayout detailsLayout;
}
