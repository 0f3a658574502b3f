package androidx.appcompat.widget;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Project helper (not part of appcompat): emptiness check for an EditText's text.
 */
public final class EditTextChecks {

    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }
}
