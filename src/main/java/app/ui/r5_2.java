package app.ui;

import java.util.function.Predicate;

/** R8-made holder of a stream filter lambda used by AppUtils.normalizeSpacedWords. */
public final class r5_2 {
    /** Keeps the non-empty words. */
    public static final Predicate<String> c = word -> !word.isEmpty();

    private r5_2() {
    }
}
