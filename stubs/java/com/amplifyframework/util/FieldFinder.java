/*
 * Stand-in for Amplify's field lookup helper (com.amplifyframework.util.FieldFinder), which is not
 * served here. Only the field comparator the shared comparator class (util/a_2, kind 0) calls is
 * given: fields are ordered by name.
 */
package com.amplifyframework.util;

import java.lang.reflect.Field;

public final class FieldFinder {

    private FieldFinder() {
    }

    public static int a(Field first, Field second) {
        return first.getName().compareTo(second.getName());
    }
}
