/*
 * Null-or-empty list checks that both hand the list to AppUtils.isEmptyList, so they always answer
 * alike.
 */
package util;

import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Null or without elements, as AppUtils.isEmptyList. */
    public static boolean isEmpty(List<?> list) {
        return AppUtils.isEmptyList(list);
    }

    public static boolean isEmptyList(List<?> list) {
        return AppUtils.isEmptyList(list);
    }
}
