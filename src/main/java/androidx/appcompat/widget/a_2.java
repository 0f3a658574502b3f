/*
 * Static helpers for interpolation, inflation, number-to-string joins, linear layout managers,
 * preference writes and emptiness checks. There is also a shared instance whose call ignores its
 * argument.
 */
package androidx.appcompat.widget;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tonyodev.fetch2core.Func;

/**
 * R8 outline class: small helpers the app's code calls, and a, the Fetch enqueue success callback.
 */
public final class a_2 implements Func {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final a_2 a = new a_2();

    /**
     * Example: d(10, 2, 0.5, 2) gives (10 - 2) * 0.5 + 2 = 6; when offset equals start this is
     * linear interpolation.
     */
    public static float d(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    /**
     * The context comes from parent, while inflation is done against root, which may be a
     * different view or null.
     */
    public static View e(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static String f(long value, String suffix) {
        return value + suffix;
    }

    public static void r(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        // The layout manager takes its context from the RecyclerView itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    public static void s(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean v(EditText editText) {
        // True for null or zero-length text; text of only whitespace counts as non-empty.
        return TextUtils.isEmpty(editText.getText());
    }

    @Override
    public void call(Object obj) {
        // The enqueued request needs no further handling.
    }
}
