package app.ui;

import com.google.common.base.Predicate;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

/**
 * Finds the solution of the held question: the one whose id is the question's id. kind is the
 * id R8 gave this lambda (1).
 */
public final class SolutionPredicate implements Predicate<TestQuestionSolutionModel> {
    public final TestQuestionModel question;
    public final int kind;

    public SolutionPredicate(TestQuestionModel question, int kind) {
        this.question = question;
        this.kind = kind;
    }

    @Override
    public boolean apply(TestQuestionSolutionModel solution) {
        return solution.getId().equals(question.getQuestionId());
    }
}
