/*
 * Lists the sections of a test attempt, one row per title. Each row has a progress bar and a
 * nested question list that starts hidden. Binding uses the title as a map key: when attemptType
 * is set it reads questionsByTitle and filteredQuestionsByTitle, otherwise the two combined maps.
 * The chosen list, plus any filtered list, goes to a fresh QuizAttemptAdapter2 set on the nested
 * RecyclerView. questionCounts at the same position sets the progress maximum. The per-bind list
 * and adapter fields are overwritten on every bind, so they hold only the last bound section.
 */
package app.adapter;

import app.listeners.SignInSuccessListener;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import app.ui.TestAttemptListFragment;
import app.callback.QuestionListener;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.examo.android.R;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.List;

public final class AttemptSectionAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> sectionTitles;
    /**
     * Maps each section title to that section's combined questions. When attemptType is null it
     * must hold every title in sectionTitles, since the list's size is read without a null check.
     */
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedQuestionsByTitle;
    /**
     * Optional filter per title; a null or empty map means no section is filtered.
     */
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> filteredCombinedByTitle;
    /**
     * Read only when attemptType is non-null. The constructor assigns neither this map nor its
     * filtered twin.
     */
    public LinkedHashMap<String, List<TestQuestionModel>> questionsByTitle;
    public LinkedHashMap<String, List<TestQuestionModel>> filteredQuestionsByTitle;
    public AttemptType attemptType;
    public QuestionListener listener;
    /**
     * Parallel to sectionTitles by position; each value becomes that row's progress bar maximum.
     */
    public List<Integer> questionCounts;
    public TestAttemptListFragment host;
    /**
     * Holds only the most recently created holder.
     */
    public SectionViewHolder sectionHolder;
    public List<TestQuestionCombinedModel> combinedQuestions;
    public List<TestQuestionCombinedModel> filteredCombinedQuestions;
    public List<TestQuestionModel> sectionQuestions;
    public List<TestQuestionModel> filteredQuestions;
    public QuizAttemptAdapter2 questionAdapter;

    /**
     * Leaves attemptType and the per-type maps null, so rows bind through the combined branch
     * unless those public fields are assigned.
     */
    public AttemptSectionAdapter(
            Context context,
            TestAttemptListFragment host,
            List<String> sectionTitles,
            LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedQuestionsByTitle,
            LinkedHashMap<String, List<TestQuestionCombinedModel>> filteredCombinedByTitle,
            QuestionListener listener,
            List<Integer> questionCounts) {
        this.context = context;
        this.sectionTitles = sectionTitles;
        this.combinedQuestionsByTitle = combinedQuestionsByTitle;
        this.filteredCombinedByTitle = filteredCombinedByTitle;
        this.listener = listener;
        this.questionCounts = questionCounts;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.results_attempt_section_overview_item, parent, false);
        this.sectionHolder = new SectionViewHolder(view);
        return this.sectionHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        final String title = this.sectionTitles.get(position);
        sectionViewHolder.titleView.setText(title);
        sectionViewHolder.titleView.setOnLongClickListener(SignInSuccessListener.INSTANCE);
        if (this.attemptType != null) {
            this.sectionQuestions = this.questionsByTitle.get(title);
            // Cleared first so that a section with no filter entry does not inherit the previous
            // section's filtered list.
            filteredQuestions = null;
            if (this.filteredQuestionsByTitle != null && this.filteredQuestionsByTitle.size() > 0) {
                this.filteredQuestions = this.filteredQuestionsByTitle.get(title);
            }
            // Example: a questionCounts value of 20 with 5 listed questions gives a bar at 5 of
            // 20, tinted by the attempt type.
            sectionViewHolder.bindProgress(this.attemptType, this.questionCounts.get(position), this.sectionQuestions.size());
            this.questionAdapter = new QuizAttemptAdapter2(context, this.host, attemptType, listener, sectionQuestions, filteredQuestions);
        } else {
            this.combinedQuestions = this.combinedQuestionsByTitle.get(title);
            filteredCombinedQuestions = null;
            if (this.filteredCombinedByTitle != null && this.filteredCombinedByTitle.size() > 0) {
                this.filteredCombinedQuestions = this.filteredCombinedByTitle.get(title);
            }
            // AttemptType.combined matches no case in bindProgress, so the bar keeps whatever tint
            // the holder already had.
            sectionViewHolder.bindProgress(AttemptType.combined, this.questionCounts.get(position), this.combinedQuestions.size());
            this.questionAdapter = new QuizAttemptAdapter2(context, this.host, listener, combinedQuestions, filteredCombinedQuestions);
        }
        // A new adapter is built on every bind, so a recycled row drops the questions of the
        // section it showed before.
        sectionViewHolder.questionsRecycler.setAdapter(this.questionAdapter);
        sectionViewHolder.headerLayout.setOnClickListener(new ClickDispatcher(sectionViewHolder, 11));
    }

    @Override
    public int getItemCount() {
        return this.sectionTitles.size();
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout headerLayout;
        public ProgressBar progressBar;
        public RecyclerView questionsRecycler;

        public SectionViewHolder(final View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.lblListHeader);
            this.headerLayout = (LinearLayout) view.findViewById(R.id.section_header);
            this.progressBar = (ProgressBar) view.findViewById(R.id.group_progress);
            questionsRecycler = (RecyclerView) view.findViewById(R.id.questions_recycler);
            // Every newly created holder starts with its question list collapsed.
            this.questionsRecycler.setVisibility(View.GONE);
            // Uses the outer adapter's context, which is why the holder is an inner rather than a
            // static class.
            this.questionsRecycler.setLayoutManager(new LinearLayoutManager(context));
            titleView.setTypeface(null, Typeface.BOLD);
        }

        /**
         * questionCount is the maximum and count the current value. ProgressBar keeps progress
         * within 0 and that maximum.
         */
        public void bindProgress(final AttemptType attemptType, final int questionCount, final int count) {
            this.progressBar.setMax(questionCount);
            this.progressBar.setProgress(count);

            switch (attemptType) {
                case correct:
                    this.progressBar.setProgressTintList(ContextCompat.getColorStateList(AttemptSectionAdapter.this.context, R.color.green_500));
                    break;
                case wrong:
                    this.progressBar.setProgressTintList(ContextCompat.getColorStateList(AttemptSectionAdapter.this.context, R.color.red_500));
                    break;
                case unattempted:
                    this.progressBar.setProgressTintList(ContextCompat.getColorStateList(AttemptSectionAdapter.this.context, R.color.grey_40));
                    break;
            }
        }
    }
}
