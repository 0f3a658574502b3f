package androidx.activity;

import android.widget.EditText;

/**
 * Project helper (not part of androidx.activity): length of an EditText's trimmed text.
 */
public final class StringHelpers {

    public static int getTextLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }
}
