package app.ui;

import app.callback.QuestionListener;

import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.List;

/**
 * One tab of the test solutions screen (all, wrong or unattempted questions). It redraws its
 * questions when the solution language is switched.
 */
public class SolutionPageFragment extends TestAttemptFragment {

    public SolutionPageFragment() {
    }

    public SolutionPageFragment(List<NewTestQuestionCombinedModel> questions, List<NewTestQuestionCombinedModel> secondaryQuestions, QuestionListener listener) {
        super(questions, secondaryQuestions, listener);
    }

    public void onLanguageChanged() {
        // The view may not exist yet; it reads the new language when it is created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
