/*
 * Renders one numbered cell per quiz question, coloured by its state, for moving around a quiz.
 * Each bind compares the question with a current question that is fixed at construction and scans
 * the answers to choose the colour. Changing the highlighted question therefore needs a new
 * adapter. A tap calls the fragment's selectQuestion with the question and the holder's position
 * at the time of the tap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.QuizFragment;
import com.examo.android.R;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;
import java.util.Objects;

/**
 * The quiz's question numbers in a row: answered questions are marked, the current one stands out,
 * and a tap moves the quiz to that question.
 */
public final class QuestionNavAdapter extends RecyclerView.Adapter<QuestionNavAdapter.NavViewHolder> {
    public final Context context;
    public final QuizFragment fragment;
    public final List<QuizQuestionsModel> questions;
    public final Iterable<QuizQuestionResponseModel> answers;
    public final QuizQuestionsModel currentQuestion;

    public QuestionNavAdapter(Context context, QuizFragment fragment, List<QuizQuestionsModel> questions, Iterable<QuizQuestionResponseModel> answers, QuizQuestionsModel currentQuestion) {
        this.context = context;
        this.fragment = fragment;
        this.questions = questions;
        this.answers = answers;
        this.currentQuestion = currentQuestion;
    }

    /** An answer with option "0" is a question that was skipped. */
    public boolean isAnswered(QuizQuestionsModel question) {
        // This is a linear scan on each call, so binding n questions against m answers costs n
        // times m checks. An answer counts when its qid equals the question id (Objects.equals
        // makes nulls compare without error) and its option is not "0"; a null option counts as
        // answered. Example: answers (7,"0") and (7,"2") make question 7 answered through the
        // second one.
        for (QuizQuestionResponseModel answer : this.answers) {
            if (Objects.equals(answer.getQid(), question.getId()) && !"0".equals(answer.getOption())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_grid_size, parent, false));
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {
        QuizQuestionsModel question = this.questions.get(position);
        // Cell numbers are 1-based from the position.
        holder.number.setText(String.valueOf(position + 1));
        holder.reviewImage.setVisibility(View.GONE);
        // The current question is matched by identity, not equals, and takes priority over
        // answered: current is grey, otherwise answered is green, otherwise white.
        int color = question == this.currentQuestion ? R.color.grey_40 : isAnswered(question) ? R.color.green_500 : R.color.white;
        holder.layout.setBackgroundColor(ContextCompat.getColor(this.context, color));
        // getAdapterPosition is read at tap time, so it can differ from the bound position, or be
        // NO_POSITION while the row is being removed.
        holder.layout.setOnClickListener(v -> this.fragment.selectQuestion(question, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    public static final class NavViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout layout;
        public final TextView number;
        public final ImageView reviewImage;

        public NavViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.test_grid_layout);
            number = view.findViewById(R.id.test_grid_question_number);
            reviewImage = view.findViewById(R.id.test_grid_mark_review_image);
        }
    }
}
