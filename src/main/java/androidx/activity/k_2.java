package androidx.activity;

import aj.m_2;

import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.amazonaws.regions.Region;

import d9.b_2;

import i7.y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import xk.u_2;

/**
 * Static string and view helpers, plus the a and apply callbacks of the two implemented
 * interfaces. a and b are stateless shared instances.
 */
public final class k_2 implements m_2, nc.f_2 {

    public static final k_2 a = new k_2();
    public static final k_2 b = new k_2();

    public static int b(EditText editText) {
        return editText.getText().toString().length();
    }

    /**
     * Builds the Region, adds it to the list and returns the same object. A null list throws
     * before anything is returned.
     */
    public static Region c(String region, String position, ArrayList arrayList) {
        Region region2 = new Region(region, position);
        arrayList.add(region2);
        return region2;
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
     * Returns the whole builder contents, not just the appended part.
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

    /**
     * Example: ("Page ", 3) sets the text to "Page 3".
     */
    public static void k(String prefix, int value, TextView textView) {
        textView.setText(prefix + value);
    }

    public static void l(String prefix, int value, String key) {
        String text = prefix + value;
        d9.m_2.f(key, text);
    }

    /**
     * Mutates the builder in place, in the order value, c, s.
     */
    public static void m(StringBuilder brackets, int value, char c, String s) {
        brackets.append(value);
        brackets.append(c);
        brackets.append(s);
    }

    @Override
    public void a(Object obj) {
        // obj must be an ri.d_2, or a ClassCastException is thrown.
        em.a_2.b(((ri.d_2) obj).toString());
    }

    @Override
    public Object apply(Object obj) {
        return new y_2((b_2) obj);
    }

    /**
     * Yields exactly one provider. Any failure is rethrown as ServiceConfigurationError, the error
     * ServiceLoader callers expect.
     */
    public static Iterator j() {
        try {
            return Arrays.asList(new cl.h_2[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Same contract as j, with a single exception pre-handler.
     */
    public static Iterator n() {
        try {
            return Arrays.asList(new u_2[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
