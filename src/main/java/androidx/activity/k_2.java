/*
 * Collects one-line string, logging and view helpers, plus two provider factories that each return
 * a one-element iterator. No method depends on another or on a call order.
 */
package androidx.activity;

import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Log;
import com.google.common.base.Function;
import com.tonyodev.fetch2core.Func;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import timber.log.Timber;

/**
 * Static string and view helpers, plus the call and apply callbacks of the two implemented
 * interfaces. a and b are stateless shared instances.
 */
public final class k_2 implements Func, Function {

    public static final k_2 a = new k_2();
    public static final k_2 b = new k_2();

    public static int b(EditText editText) {
        // Counts UTF-16 chars in the field's current text, so a character outside the Basic
        // Multilingual Plane, such as most emoji, counts as two.
        return editText.getText().toString().length();
    }

    public static String d(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String e(String s, long value) {
        return s + value;
    }

    public static String f(String s, Uri uri) {
        return s + uri;
    }
    public static String g(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * Appends to the caller's builder, which keeps the additions, and returns its whole contents,
     * not only s and c.
     */
    public static String h(StringBuilder brackets, String s, char c) {
        brackets.append(s);
        brackets.append(c);
        return brackets.toString();
    }

    public static StringBuilder i(String first, String second, String third) {
        StringBuilder brackets = new StringBuilder();
        return brackets.append(first).append(second).append(third);
    }

    public static void k(String prefix, int value, TextView textView) {
        textView.setText(prefix + value);
    }

    public static void l(String prefix, int value, String key) {
        String text = prefix + value;
        // Logs through ExoPlayer's Log wrapper at warning level, with key as the tag.
        Log.w(key, text);
    }

    /**
     * Appends value, then c, then s, in that order; nothing is returned, so the result lives only
     * in the caller's builder.
     */
    public static void m(StringBuilder brackets, int value, char c, String s) {
        brackets.append(value);
        brackets.append(c);
        brackets.append(s);
    }

    @Override
    public void call(Object obj) {
        // obj must be a fetch2 Error, or a ClassCastException is thrown.
        Timber.d(((com.tonyodev.fetch2.Error) obj).toString());
    }

    @Override
    public Object apply(Object obj) {
        // obj must be an ExoPlayer Clock, or a ClassCastException is thrown; each call builds a
        // new collector.
        return new DefaultAnalyticsCollector((Clock) obj);
    }

    public static Iterator j() {
        // Any failure while constructing the factory is rethrown as ServiceConfigurationError, the
        // same error type that ServiceLoader uses for provider failures.
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator n() {
        try {
            // Wraps failures the same way as j, here for a one-element list of exception
            // pre-handlers.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
