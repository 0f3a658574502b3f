/*
 * Two shared predicates are picked by kind. CORRECT_FILTER (kind 0) accepts question models whose
 * attempt type is correct, and NON_EMPTY_FILTER (any other kind) accepts strings longer than zero
 * characters. and, negate and or defer to the Predicate defaults for every kind, so combined
 * predicates still go through test.
 */
package app.ui;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.function.Predicate;

public final class ItemPredicate implements Predicate {

    public static final ItemPredicate CORRECT_FILTER = new ItemPredicate(0);
    public static final ItemPredicate NON_EMPTY_FILTER = new ItemPredicate(1);

    public final int kind;

    public ItemPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate other) {
        switch (kind) {
            case 0: return Predicate.super.and(other);
            default: return Predicate.super.and(other);
        }
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            case 0: return Predicate.super.negate();
            default: return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        switch (kind) {
            case 0: return Predicate.super.or(other);
            default: return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: {
                NewTestQuestionCombinedModel model = (NewTestQuestionCombinedModel) obj;
                int constant = TestConstants.DEFAULT_INDEX;
                return model.getType() == AttemptType.correct;
            }
            default: {
                String str = (String) obj;
                // "a" passes, while a string of length 0 is rejected.
                return str.length() > 0;
            }
        }
    }
}
