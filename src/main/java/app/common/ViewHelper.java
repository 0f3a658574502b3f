package app.common;

import android.view.View;

import java.util.Objects;

public final class ViewHelper {

    private ViewHelper() {
    }

    /** Checks the item view a view holder is built on; a null view fails here, not on first use. */
    public static void prepare(View view) {
        Objects.requireNonNull(view, "itemView");
    }
}
