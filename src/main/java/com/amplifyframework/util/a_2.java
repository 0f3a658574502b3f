package com.amplifyframework.util;

import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.lang.reflect.Field;
import java.util.Comparator;

// Several comparators share this class; w selects which one compare() applies
public final class a_2 implements Comparator {
    /**
     * The seven shared instances fix w at 0 through 6. Only 0 to 2 are handled; any other value
     * given to the constructor throws in compare().
     */
    public static final a_2 x = new a_2(0);
    public static final a_2 y = new a_2(1);
    public static final a_2 z = new a_2(2);
    public static final a_2 A = new a_2(3);
    public static final a_2 B = new a_2(4);
    public static final a_2 C = new a_2(5);
    public static final a_2 D = new a_2(6);

    @Override
    public int compare(Object l, Object r) {
        // Each case casts both arguments to its own type, so passing objects of another kind
        // throws ClassCastException.
        switch (w) {
            case 0:
                return FieldFinder.a((Field) l, (Field) r);
            case 1:
                return TestViewModel.compareQuestions((QuestionResponseModel) l, (QuestionResponseModel) r);
            // Because every pair ties, a stable sort with this comparator leaves the input order
            // unchanged.
            case 2:
                // every pair of integers counts as equal
                return 0;
            // Kinds 3 to 6 were ExoPlayer's own track comparators (DefaultTrackSelector and UI
            // internals); they are not part of the app.
            default:
                throw new IllegalArgumentException("comparator kind " + w);
        }
    }

    public final int w;

    public a_2(int kind) {
        this.w = kind;
    }
}
