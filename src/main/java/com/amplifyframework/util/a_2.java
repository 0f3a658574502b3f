package com.amplifyframework.util;

import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.google.common.collect.ComparisonChain;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import media.AudioCapabilitiesHolder;
import media.ItemOrder;

import sorting.ItemComparators;

import ui.ItemSorters;

// Several comparators share this class; w selects which one compare() applies
public final class a_2 implements Comparator {
    /**
     * The seven shared instances fix w at 0 through 6. D's 6 falls to the default branch, as does
     * any other value given to the constructor.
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
            case 3: {
                List left = (List) l;
                List right = (List) r;
                AudioCapabilitiesHolder.Item leftBest =
                        (AudioCapabilitiesHolder.Item) Collections.max(left, ItemSorters.BY_CHAPTER_ORDER);
                AudioCapabilitiesHolder.Item rightBest = (AudioCapabilitiesHolder.Item) Collections.max(right, B);
                return ComparisonChain.a.g(ItemComparators.ORDER.compare(leftBest, rightBest))
                        .compare(left.size(), right.size())
                        .compare(
                                (AudioCapabilitiesHolder.Item) Collections.max(left, ItemOrder.DEFAULT),
                                (AudioCapabilitiesHolder.Item) Collections.max(right, ItemSorters.BY_NAME_ORDER),
                                C
                        )
                        .result();
            }
            case 4:
                return AudioCapabilitiesHolder.Item.comparePrimary((AudioCapabilitiesHolder.Item) l, (AudioCapabilitiesHolder.Item) r);
            case 5:
                return AudioCapabilitiesHolder.Item.compareSecondary((AudioCapabilitiesHolder.Item) l, (AudioCapabilitiesHolder.Item) r);
            default: {
                com.google.android.exoplayer2.ui.d_2.b_2 left = (com.google.android.exoplayer2.ui.d_2.b_2) l;
                com.google.android.exoplayer2.ui.d_2.b_2 right = (com.google.android.exoplayer2.ui.d_2.b_2) r;
                // descending by b, then ascending by c and d
                int result = Integer.compare(right.b, left.b);
                if (result == 0) {
                    // A null c or d on either side throws NullPointerException, but only once the
                    // earlier keys tie.
                    result = left.c.compareTo(right.c);
                    if (result == 0) {
                        result = left.d.compareTo(right.d);
                    }
                }
                return result;
            }
        }
    }

    public final int w;

    public a_2(int kind) {
        this.w = kind;
    }
}
