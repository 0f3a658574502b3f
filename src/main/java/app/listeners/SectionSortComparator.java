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
    public static final SectionSortComparator BY_TIME_AND_SCORE = new SectionSortComparator(1);
    public static final SectionSortComparator BY_RANK = new SectionSortComparator(2);
    public static final SectionSortComparator BY_POSITION = new SectionSortComparator(3);
    public static final SectionSortComparator BY_NULLABLE_INDEX = new SectionSortComparator(4);
    public static final SectionSortComparator BY_CHAPTER_ORDER = new SectionSortComparator(5);
    public static final SectionSortComparator BY_NAME_ORDER = new SectionSortComparator(6);
    public static final SectionSortComparator BY_SCORE = new SectionSortComparator(7);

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
            case 1:
                f8.c_2.b_2 first = (f8.c_2.b_2) obj;
                f8.c_2.b_2 second = (f8.c_2.b_2) obj2;
                // Ascending by w. Ties are broken by x, then by y, through the chained comparison.
                return com.google.common.collect.j_2.a.g(first.w < second.w ? -1 : (first.w > second.w ? 1 : 0)).b(first.x, second.x).a(first.y, second.y).f();
            case 2:
                // The arguments are swapped, so larger b sorts first.
                return Integer.compare(((r8.b_2.a_2) obj2).b, ((r8.b_2.a_2) obj).b);
            case 3:
                // Ascending by a.b.
                return Integer.compare(((z8.f_2.a_2) obj).a.b, ((z8.f_2.a_2) obj2).a.b);
            case 4:
                // Unboxing throws NullPointerException if either element is null.
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                com.google.common.collect.k0_2<Integer> ordering = a9.e.k;
                // -1 marks a missing value and sorts before any present one.
                return intValue == -1 ? intValue2 != -1 ? -1 : 0 : intValue2 == -1 ? 1 : intValue - intValue2;
            case 5:
                return a9.e.h_2.e((a9.e.h_2) obj, (a9.e.h_2) obj2);
            case 6:
                return a9.e.h_2.f((a9.e.h_2) obj, (a9.e.h_2) obj2);
            default:
                a9.b_2 sharedInstance = c9.t_2.h;
                // Ascending by c. Float.compare puts NaN after every number and -0.0 before 0.0.
                return Float.compare(((c9.t_2.a_2) obj).c, ((c9.t_2.a_2) obj2).c);
        }
    }
}
