package app.listeners;

import app.adapter.QuizTitleAdapter;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

/**
 * Quiz screens fed by QuizMainViewModel and CourseQuizViewModel: exams and pages of quiz titles.
 * They also act on the quizzes of their list (attempt, saving the current quiz) as the list's
 * QuizItemListener. Where the screens name a call differently, each default passes on to the
 * next name, so the one a screen overrides receives it.
 */
public interface QuizCategoryView extends QuizTitleAdapter.QuizItemListener {
    void showQuizTitles(List<? extends QuizTitleModel> quizTitles);

    default void showQuizExams(List<? extends QuizExam> quizExams) {
        onExamsLoaded(quizExams);
    }

    default void onExamsLoaded(List<? extends QuizExam> quizExams) {
        onQuizExamsLoaded(quizExams);
    }

    default void onQuizExamsLoaded(List<? extends QuizExam> quizExams) {
    }

    default void appendQuizTitles(List<? extends QuizTitleModel> quizTitles) {
        onQuizTitlesLoaded(quizTitles);
    }

    default void onQuizTitlesLoaded(List<? extends QuizTitleModel> quizTitles) {
    }
}
