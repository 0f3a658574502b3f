/*
 * Three static one-line helpers: one seeds a StringBuilder with text, one removes a preference
 * key, and one puts a study material binding's root into a bottom sheet with the given cancelable
 * flag.
 */
package android.support.v4.media;

import android.content.SharedPreferences;

import app.binding.StudyMaterialBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * R8 outline class: small helpers the app's code calls.
 */
public final class c_2 {

    public static StringBuilder j(String s) {
        return new StringBuilder(s);
    }

    public static void k(SharedPreferences preferences, String key) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().remove(key).apply();
    }

    public static void o(StudyMaterialBinding binding, BottomSheetDialog dialog, boolean cancelable) {
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
    }
}
