/*
 * Shows a test's sections as a list, pairing each section's questions with its solutions and time
 * limit. The question, solution and time maps arrive through the constructor. onViewCreated drops
 * empty sections, builds index-aligned lists of titles and time limits plus title-keyed question
 * and solution maps, and passes them with the callback to AttemptSectionAdapter. onResume scrolls
 * back to the top and hides the inner question list of the section holder the adapter keeps. Three
 * boolean getters all return one stored preference about the solution language.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AttemptSectionAdapter;
import app.callback.QuestionListener;

import com.tornevo.core.model.TestQuestionCombinedModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TestAttemptListFragment extends CheckoutFragment2 {
    /**
     * Section titles in map order; entry i matches entry i of timeList.
     */
    public ArrayList titles;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> testQuestions;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> solutions;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> questionsByTitle;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> solutionsByTitle;
    public QuestionListener callback;
    public AttemptSectionAdapter adapter;
    public RecyclerView recyclerView;
    public TestAttemptListFragment thisFragment;
    public ArrayList timeList;
    public LinkedHashMap<String, Integer> timeLimits;

    public TestAttemptListFragment() {

    }

    /**
     * The question and solution maps are kept as passed, but the time limits are copied into a new
     * LinkedHashMap, so later changes to the caller's map are not seen. A null timeLimits makes
     * that copy throw NullPointerException.
     */
    public TestAttemptListFragment(LinkedHashMap<String, List<TestQuestionCombinedModel>> testQuestions, LinkedHashMap<String, List<TestQuestionCombinedModel>> solutions, QuestionListener questionCallback, LinkedHashMap<String, Integer> timeLimits) {
        this.testQuestions = testQuestions;
        this.solutions = solutions;
        this.callback = questionCallback;
        this.timeLimits = new LinkedHashMap(timeLimits);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        thisFragment = this;
        recyclerView = view.findViewById(R.id.lvExp);
        titles = new ArrayList();
        timeList = new ArrayList();
        LinkedHashMap hashMap = new LinkedHashMap<>();
        LinkedHashMap solutionHashMap =  new LinkedHashMap<>();
        questionsByTitle = new LinkedHashMap<>();
        solutionsByTitle = new LinkedHashMap<>();

        // Keeps only sections with a non-null title and a non-empty list, in the map's insertion
        // order. Each kept title also gets its time limit, which is null if timeLimits has no
        // entry for it. A null question list throws NullPointerException here.
        if (testQuestions != null) {
            for(Map.Entry<String, List<TestQuestionCombinedModel>> pair : testQuestions.entrySet()) {
                if (pair.getKey() != null && pair.getValue().size() != 0){
                    titles.add(pair.getKey());
                    questionsByTitle.put(pair.getKey(), pair.getValue());
                    timeList.add(timeLimits.get(pair.getKey()));
                }
            }
        }

        // Solutions are filtered the same way but only keyed by title, so a solution section need
        // not match a question section.
        if (solutions != null) {
            for(Map.Entry<String, List<TestQuestionCombinedModel>> pair : solutions.entrySet()) {
                if (pair.getKey() != null && pair.getValue().size() != 0){
                    solutionsByTitle.put(pair.getKey(), pair.getValue());
                }
            }
        }

        setupAdapter();
    }

    /**
     * Built from the fields filled in onViewCreated; calling it earlier would hand the adapter
     * null lists.
     */
    public final void setupAdapter() {
        adapter = new AttemptSectionAdapter(getContext(), thisFragment, titles, questionsByTitle, solutionsByTitle, callback, timeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public final boolean isSolutionLanguageChanged() {
        // Reads the inherited preferences and returns false when the key has never been written.
        return preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
    }

    // The same check under the names the question adapters call it by.
    public final boolean isSecondaryMode() {
        return isSolutionLanguageChanged();
    }

    public final boolean useAlternateQuestions() {
        return isSolutionLanguageChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_attempt_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // recyclerView stays null until onViewCreated runs. Once it is set, its adapter is the
        // AttemptSectionAdapter from setupAdapter, so the cast holds.
        if (recyclerView != null){

            recyclerView.scrollToPosition(0);

            AttemptSectionAdapter.SectionViewHolder sectionHolder = ((AttemptSectionAdapter) recyclerView.getAdapter()).sectionHolder;

            // The adapter's sectionHolder may be null, in which case only the outer list is
            // scrolled back to the top.
            if (sectionHolder != null) {

                sectionHolder.questionsRecycler.scrollToPosition(0);

                sectionHolder.questionsRecycler.setVisibility(View.GONE);

            }

        }
    }
}
