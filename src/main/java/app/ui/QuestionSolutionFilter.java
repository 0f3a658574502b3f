/*
 * A Guava predicate that matches a solution against the question given at construction. Kinds 0
 * and 1 compare the solution's id with the question id using equals, and any other kind defers to
 * TestViewModel.matchesSolution.
 */
package app.ui;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.viewmodel.TestViewModel;

public final class QuestionSolutionFilter implements com.google.common.base.Predicate {

    public final int kind;
    public final TestQuestionModel question;

    public QuestionSolutionFilter(TestQuestionModel question, int kind) {
        this.kind = kind;
        this.question = question;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (kind) {
            case 0: {
                TestQuestionModel question = this.question;
                TestQuestionSolutionModel solution = (TestQuestionSolutionModel) obj;
                int constant = TestConstants.DEFAULT_INDEX;
                // A solution whose id is null throws NullPointerException here, while a null
                // question id simply matches no solution.
                return solution.getId().equals(question.getQuestionId());
            }
            case 1: {
                TestQuestionModel question = this.question;
                TestQuestionSolutionModel solution = (TestQuestionSolutionModel) obj;
                int constant = TestSolutionFragment.DEFAULT_INDEX;
                return solution.getId().equals(question.getQuestionId());
            }
            default:
                return TestViewModel.matchesSolution(this.question, (TestQuestionSolutionModel) obj);
        }
    }
}
