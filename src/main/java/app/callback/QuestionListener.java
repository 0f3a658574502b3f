package app.callback;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

/**
 * The test screen: a question picked in a list is opened, with the list it belongs to and its
 * position there.
 */
public interface QuestionListener {
    void onQuestionSelected(TestQuestionModel question, List<TestQuestionModel> questions, int position);

    default void openQuestion(TestQuestionModel question, List<TestQuestionModel> questions, int position) {
        onQuestionSelected(question, questions, position);
    }
}
