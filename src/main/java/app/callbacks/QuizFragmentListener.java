package app.callbacks;

import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.List;

/**
 * The quiz screen: receives the questions, and the solution once the quiz is submitted.
 */
public interface QuizFragmentListener {
    void loadQuestions(List<? extends QuizQuestionsModel> quizQuestions);

    void submitQuiz(QuizSolutionModel quizSolutionModel);
}
