package app.ui;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.google.common.base.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * A predicate that expects obj to be a TestQuestionSolutionModel and target a TestQuestionModel. A
 * mismatch throws ClassCastException.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public FilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean apply(Object obj) {
        return Intrinsics.areEqual(((TestQuestionSolutionModel) obj).getId(), ((TestQuestionModel) this.target).getQuestionId());
    }
}
