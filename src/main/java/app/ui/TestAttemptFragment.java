package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestAttemptAdapter;
import app.callback.QuestionListener;

import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of an attempted test, numbered, with their attempt state; a tap opens the
 * question through the listener. When the user has switched the solution language, the questions
 * are shown, and reported, in the second language.
 */
public class TestAttemptFragment extends CheckoutFragment2 {
    public List<NewTestQuestionCombinedModel> questions = new ArrayList<>();
    // Same positions as questions, in the second language; may be empty.
    public List<NewTestQuestionCombinedModel> secondaryQuestions = new ArrayList<>();
    public QuestionListener listener;
    public RecyclerView recyclerView;
    public TestAttemptAdapter adapter;

    public TestAttemptFragment() {
    }

    public TestAttemptFragment(List<NewTestQuestionCombinedModel> questions, List<NewTestQuestionCombinedModel> secondaryQuestions, QuestionListener listener) {
        this.questions = questions;
        this.secondaryQuestions = secondaryQuestions;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_attempt_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.lvExp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestAttemptAdapter(listener, this);
        recyclerView.setAdapter(adapter);
        adapter.addQuestions(questions, secondaryQuestions);
    }

    /**
     * True once the user has switched the solutions to the second language.
     */
    public boolean isSecondaryMode() {
        return preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
    }

    public boolean showSecondaryQuestions() {
        return isSecondaryMode();
    }
}
