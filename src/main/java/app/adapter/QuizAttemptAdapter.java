/*
 * Lists the questions of one attempt type from a finished quiz, numbering them from 1 and tinting
 * the number by that type. Each question's text goes to a MathView when it holds MathML and to a
 * web view otherwise, and the other view is hidden. The holder is an inner class, so each one
 * carries its adapter, and the full solution button's listener is given only the holder.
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

import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;
import util.AppUtils;

import java.util.List;

/**
 * The questions of one attempt type (correct, wrong or unattempted) of a finished quiz. The full
 * solution of a question opens in the given container.
 */
public final class QuizAttemptAdapter extends RecyclerView.Adapter<QuizAttemptAdapter.ViewHolder> {
    public final Context context;
    public final List<QuizQuestionsModel> items;
    public final AttemptType attemptType;
    /** The container the full solution fragment is added to. */
    public final int containerId;

    public QuizAttemptAdapter(Context context, List<QuizQuestionsModel> items, AttemptType attemptType, int containerId) {
        this.context = context;
        this.items = items;
        this.attemptType = attemptType;
        this.containerId = containerId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, so theming follows the
        // context given to the constructor.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.quiz_attempt_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String question = this.items.get(position).getQuestion();
        holder.number.setText(String.valueOf(position + 1));
        // correct tints green and wrong tints red; every other attempt type falls through to grey.
        switch (this.attemptType) {
            case correct:
                holder.number.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.green_500));
                break;
            case wrong:
                holder.number.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.red_500));
                break;
            default:
                holder.number.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.grey_40));
                break;
        }
        // MathML questions go to the MathView, everything else to the web view
        if (!AppUtils.isBlank(question) && question.contains("</math>")) {
            // Both views get their visibility set on every bind, since a recycled holder may have
            // shown the other kind.
            holder.solution.setVisibility(View.GONE);
            holder.solutionMaths.setVisibility(View.VISIBLE);
            holder.solutionMaths.setText(question);
        } else {
            holder.solution.setVisibility(View.VISIBLE);
            holder.solutionMaths.setVisibility(View.GONE);
            // A blank question loads as an empty page.
            holder.solution.loadHtml(AppUtils.isBlank(question) ? "" : question);
        }
        holder.fullSolution.setOnClickListener(new a_2(holder, 27));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter, so code that holds only the holder can reach its context,
         * items and attempt type.
         */
        public final QuizAttemptAdapter adapter = QuizAttemptAdapter.this;
        public final TextView number;
        public final AdvancedWebView solution;
        public final MathView solutionMaths;
        public final Button fullSolution;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.attempt_question_number);
            solution = view.findViewById(R.id.question_solution);
            solutionMaths = view.findViewById(R.id.question_solution_maths);
            fullSolution = view.findViewById(R.id.full_solution);
        }
    }
}
