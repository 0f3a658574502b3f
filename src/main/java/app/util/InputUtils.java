package app.util;

import android.widget.EditText;

public final class InputUtils {

    private InputUtils() {
    }

    /** True when the field holds nothing but whitespace. */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }
}
