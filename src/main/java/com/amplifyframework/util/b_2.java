/*
 * Maps an object to a derived value, with a, fixed at construction, choosing the mapping: 2
 * capitalizes a String, 1 reads an exam name, 0 a reflected field's name, and any other value (e
 * is 3) a quality model's resolution.
 */
package com.amplifyframework.util;

import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.HlsQualityModel;

import java.util.function.Function;

import java.lang.reflect.Field;

public final class b_2 implements Function {
    public static final b_2 b = new b_2(0);
    public static final b_2 c = new b_2(1);
    public static final b_2 d = new b_2(2);
    public static final b_2 e = new b_2(3);
    public final int a;

    public b_2(int k) {
        a = k;
    }

    @Override
    public Object apply(Object t) {
        switch (a) {
            case 2:
                String value = (String) t;
                // Needs at least one character, as substring(0, 1) throws on an empty string;
                // "hELLO" becomes "H" plus "ello", giving "Hello".
                return value.substring(0, 1).toUpperCase() +
                        value.substring(1).toLowerCase();
            case 1:
                return ((DoubtExamDataModel) t).getExamName();
            case 0:
                return ((Field) t).getName();
            default:
                return ((HlsQualityModel) t).getRes();
        }
    }
}
