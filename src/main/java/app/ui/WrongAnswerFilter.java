/*
 * Predicate that keeps only questions whose attempt type is AttemptType.wrong; it holds no state,
 * so the shared INSTANCE can serve every caller.
 */
package app.ui;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.function.Predicate;

public final class WrongAnswerFilter implements Predicate<NewTestQuestionCombinedModel> {
    public static final WrongAnswerFilter INSTANCE = new WrongAnswerFilter();

    @Override
    public final boolean test(NewTestQuestionCombinedModel newTestQuestionCombinedModel) {
        int position = TestSolutionFragment.DEFAULT_POSITION;
        return newTestQuestionCombinedModel.getType() == AttemptType.wrong;
    }
}
