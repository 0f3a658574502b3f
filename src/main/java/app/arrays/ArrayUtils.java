package app.arrays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** A modifiable list of the array's strings, in order. */
    public static List<String> toStringList(String[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** A modifiable list of the given items, nulls included. */
    @SafeVarargs
    public static <T> ArrayList<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** An unmodifiable list of the one item. */
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }
}
