package app.listeners;

import com.tornevo.core.model.SectionModel;

import java.util.Comparator;

/**
 * Raw comparator shared by several lists. Each kind casts both arguments to its own element type,
 * so a list of another type throws ClassCastException on the first comparison.
 */
public final class SectionSortComparator implements Comparator {
    // Selects which of the shared comparisons is used.
    public final int kind;

    public static final SectionSortComparator BY_ITEM_COUNT = new SectionSortComparator(0);
    public static final SectionSortComparator BY_NULLABLE_INDEX = new SectionSortComparator(4);

    public SectionSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The arguments are swapped, so sections with more items come first: sizes 5 and 2
                // put the 5-item section ahead.
                return Integer.compare(((SectionModel) obj2).getItemArrayList().size(), ((SectionModel) obj).getItemArrayList().size());
            case 4:
                // Unboxing throws NullPointerException if either element is null.
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                // -1 marks a missing value and sorts before any present one.
                return intValue == -1 ? intValue2 != -1 ? -1 : 0 : intValue2 == -1 ? 1 : intValue - intValue2;
            default:
                // Kinds 1-3 and 5-7 were ExoPlayer's own comparators over its private track-selection
                // and sliding-percentile classes; they are not part of this build.
                throw new IllegalArgumentException("Unknown comparator kind " + kind);
        }
    }
}
