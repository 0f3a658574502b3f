/*
 * Lists the questions of a test attempt as numbered rows, each showing the question text in a math
 * view or a web view, plus a button that opens the full solution. Two data shapes are supported:
 * plain question lists sharing one attempt type, or combined models that carry their own type. A
 * non-null attemptType selects the first shape in both binding and counting. The fragment decides
 * at each bind whether the alternate-language text is shown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.QuestionListener;
import app.ui.TestAttemptListFragment;
import util.AppUtils;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.examo.android.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public final class QuizAttemptAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * Set only by the first constructor; when null, binding and counting use the combined lists
     * instead.
     */
    public AttemptType attemptType;
    public QuestionListener callback;
    public TestAttemptListFragment dataSource;
    public List<TestQuestionModel> questions;
    /**
     * Alternate-language copies, matched to the primary list by index; may be null.
     */
    public List<TestQuestionModel> questionsAlt;
    public List<TestQuestionCombinedModel> combinedQuestions;
    public List<TestQuestionCombinedModel> combinedQuestionsAlt;

    /**
     * The alternate list, when given, must be at least as long as the primary list, since the same
     * position is read from both.
     */
    public QuizAttemptAdapter2(Context context, TestAttemptListFragment dataSource, AttemptType attemptType, QuestionListener callback, List<TestQuestionModel> originalQuestions, List<TestQuestionModel> alternateQuestions) {
        this.context = context;
        this.attemptType = attemptType;
        this.callback = callback;
        this.dataSource = dataSource;

        this.questions = originalQuestions;
        this.questionsAlt = alternateQuestions;
    }

    /**
     * Leaves attemptType null, which makes every bind take the combined-model branch.
     */
    public QuizAttemptAdapter2(Context context, TestAttemptListFragment dataSource, QuestionListener callback, List<TestQuestionCombinedModel> originalQuestions, List<TestQuestionCombinedModel> alternateQuestions) {
        this.context = context;
        this.callback = callback;
        this.dataSource = dataSource;

        this.combinedQuestions = originalQuestions;
        this.combinedQuestionsAlt = alternateQuestions;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public TextView number;
        public Button fullSolution;
        public AdvancedWebView solution;
        public MathView solutionMaths;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.attempt_question_number);
            solution = itemView.findViewById(R.id.question_solution);
            solutionMaths = itemView.findViewById(R.id.question_solution_maths);
            fullSolution = itemView.findViewById(R.id.full_solution);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_attempt_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder0, final int position) {
        final ViewHolder holder = (ViewHolder) holder0;

        TestQuestionModel originalQuestion = null;
        TestQuestionModel alternateQuestion = null;

        TestQuestionCombinedModel originalCombinedQuestion = null;
        TestQuestionCombinedModel alternateCombinedQuestion = null;

        if (attemptType != null) {
            originalQuestion = questions.get(position);
            alternateQuestion = null;
            if (questionsAlt != null) {
                // When questionsAlt is null, alternateQuestion stays null, so the language switch
                // below needs the alternate list to have been supplied.
                alternateQuestion = questionsAlt.get(position);
            }

            // The placeholder text is loaded first. It stays shown only when the question is
            // blank; otherwise it is replaced or hidden below.
            holder.solution.loadHtml(context.getResources().getString(R.string.tap_here_to_view_full_solution));
            holder.solution.setOnLongClickListener(SolutionLongClickListener.INSTANCE);

            String question = originalQuestion.getQuestion();

            // Evaluated on every bind, so rows rebound after the fragment switches language show
            // the alternate text.
            if (dataSource.isSolutionLanguageChanged()) {
                question = alternateQuestion.getQuestion();
            }

            // A blank question shows the placeholder in the web view and hides the math view.
            if (!AppUtils.isBlank(question)) {
                // MathML content is shown in the MathView, everything else in the web view
                if (question.contains("</math>")) {
                    // Example: "<math><mi>x</mi></math>" contains the closing tag, so the web view
                    // is hidden and the MathView renders it, while "<p>x</p>" goes to the web
                    // view.
                    holder.solution.setVisibility(View.GONE);
                    holder.solutionMaths.setVisibility(View.VISIBLE);
                    holder.solutionMaths.setText(question);
                } else {
                    holder.solution.setVisibility(View.VISIBLE);
                    holder.solutionMaths.setVisibility(View.GONE);
                    holder.solution.loadHtml(question);
                }
            } else {
                holder.solution.setVisibility(View.VISIBLE);
                holder.solutionMaths.setVisibility(View.GONE);
            }

            // The number shown always comes from the primary question, even when the alternate
            // text is displayed.
            holder.number.setText(String.valueOf(originalQuestion.getQuestionNumber()));

            // The same tint applies to every row, since attemptType is adapter-wide. Any value not
            // listed here would leave the tint as the recycled view last had it.
            switch (attemptType) {
                case correct:
                    holder.number.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
                    break;
                case unattempted:
                    holder.number.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
                    break;
                case wrong:
                    holder.number.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
                    break;
            }

            // The listener captures both versions of the question and the position at bind time.
            holder.fullSolution.setOnClickListener(new QuestionClickListener(this, originalQuestion, position, alternateQuestion));
        } else {
            originalCombinedQuestion = combinedQuestions.get(position);
            alternateCombinedQuestion = null;
            if (combinedQuestionsAlt != null) {
                alternateCombinedQuestion = combinedQuestionsAlt.get(position);
            }

            // Unlike the first branch, no long-click listener is set here.
            holder.solution.loadHtml(context.getResources().getString(R.string.tap_here_to_view_full_solution));

            String question = originalCombinedQuestion.getQuestionModel().getQuestion();

            if (dataSource.isSolutionLanguageChanged()) {
                question = alternateCombinedQuestion.getQuestionModel().getQuestion();
            }

            if (!AppUtils.isBlank(question)) {
                if (question.contains("</math>")) {
                    holder.solution.setVisibility(View.GONE);
                    holder.solutionMaths.setVisibility(View.VISIBLE);
                    holder.solutionMaths.setText(question);
                } else {
                    holder.solution.setVisibility(View.VISIBLE);
                    holder.solutionMaths.setVisibility(View.GONE);
                    holder.solution.loadHtml(question);
                }
            } else {
                holder.solution.setVisibility(View.VISIBLE);
                holder.solutionMaths.setVisibility(View.GONE);
            }

            holder.number.setText(String.valueOf(originalCombinedQuestion.getQuestionModel().getQuestionNumber()));

            // Here the tint follows each combined model's own type, so rows in one list can differ
            // in color.
            switch (originalCombinedQuestion.getType()) {
                case correct:
                    holder.number.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
                    break;
                case unattempted:
                    holder.number.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
                    break;
                case wrong:
                    holder.number.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
                    break;
            }

            holder.fullSolution.setOnClickListener(new TestClickListener(this, originalCombinedQuestion, position, alternateCombinedQuestion, 0));
        }

        // Attached in both branches, with the holder and mode 0.
        holder.solution.setOnTouchListener(new SolutionTouchListener(holder, 0));
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list for the active shape is null, so an adapter built before its
        // data arrives shows an empty list.
        int size = 0;

        if(attemptType != null) {
            if(questions != null) {
                size = questions.size();
            }
        } else {
            if(combinedQuestions != null) {
                size = combinedQuestions.size();
            }
        }
        return size;
    }

    /**
     * Copies each combined model's question model into a new list, keeping order; an empty input
     * gives an empty list.
     */
    public final List<TestQuestionModel> extractQuestionModels(List<TestQuestionCombinedModel> combined) {
        ArrayList<TestQuestionModel> questionModels = new ArrayList<>();
        for (TestQuestionCombinedModel data : combined) {
            questionModels.add(data.getQuestionModel());
        }
        return questionModels;
    }
}
