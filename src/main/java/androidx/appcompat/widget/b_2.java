/*
 * Static helpers that inflate with a Kotlin non-null check, read an EditText's text, concatenate
 * strings, append a throwable's message to a builder, and toast a string resource.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outline class: small helpers the app's code calls.
 */
public final class b_2 {

    public static View d(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        // If inflate returned null, this fails with an exception that carries message.
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    public static String e(EditText editText) {
        return editText.getText().toString();
    }

    public static String g(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The caller's builder is changed in place, and its whole contents are returned, not only the
     * two appended parts.
     */
    public static String h(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String j(Throwable throwable, StringBuilder builder) {
        // A null message is appended as the text "null".
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    public static void m(Context context, int resId, Context toastContext, int duration) {
        // The text is resolved from context, while the toast itself is shown with toastContext.
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    public static String q(Throwable throwable, StringBuilder builder) {
        // Does the same as j: appends the message, which may be null and then reads "null", and
        // returns the builder's whole contents.
        builder.append(throwable.getMessage());
        return builder.toString();
    }
}
