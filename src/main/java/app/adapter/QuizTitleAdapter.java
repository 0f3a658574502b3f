/*
 * Pages quizzes into a list in which a null entry stands for a loading row. Callers replace the
 * list with setItems, append pages with addItems and drop the trailing loading row with
 * removeLoadingItem; each of these sends the matching change notice. A bound quiz row shows the
 * exam name, an attempt state and a button whose text follows the attempt flag, with separate
 * listeners for the button and the whole row. QuizItemListener lets a screen implement only
 * saveCurrentQuiz, because the other calls have defaults that pass along a chain.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher4;
import com.examo.android.R;
import com.tornevo.core.model.QuizTitleModel;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Quizzes of a quiz list, loaded page by page. A null item is the loading row shown while the next
 * page is fetched.
 */
public final class QuizTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The quiz screen: it records the attempt, opens and stores the chosen quiz. The screens name
     * these calls differently; each default passes on to the next name.
     */
    public interface QuizItemListener {
        /**
         * setSelectedQuiz passes to onQuizAttempted, which passes to startAttempt. Overriding any
         * link stops the chain there, and startAttempt does nothing by default.
         */
        default void setSelectedQuiz(QuizTitleModel quiz) {
            onQuizAttempted(quiz);
        }

        default void onQuizAttempted(QuizTitleModel quiz) {
            startAttempt(quiz);
        }

        default void startAttempt(QuizTitleModel quiz) {
        }

        default void openQuiz(QuizTitleModel quiz) {
        }

        /**
         * saveSelectedQuiz passes to saveCurrentQuiz, the only method an implementer must write.
         */
        default void saveSelectedQuiz(QuizTitleModel quiz) {
            saveCurrentQuiz(quiz);
        }

        void saveCurrentQuiz(QuizTitleModel quiz);

        default void onQuizSelected(QuizTitleModel quiz) {
        }
    }

    public static final int TYPE_QUIZ = 0;
    public static final int TYPE_LOADING = 1;

    public final QuizItemListener listener;
    /** The screen that opens quizzes; it also stores the selected quiz. */
    public final QuizItemListener activity;
    public final QuizItemListener repository;
    public final List<QuizTitleModel> items = new ArrayList<>();

    public QuizTitleAdapter(QuizItemListener listener, QuizItemListener activity) {
        this.listener = listener;
        this.activity = activity;
        // The repository and activity fields hold the same listener.
        this.repository = activity;
    }

    public void setItems(List<QuizTitleModel> quizzes) {
        // The elements are copied into the adapter's own list, so later changes to the passed list
        // are not seen here; a full refresh follows.
        this.items.clear();
        this.items.addAll(quizzes);
        notifyDataSetChanged();
    }

    public void addItems(List<QuizTitleModel> quizzes) {
        // start is read before adding, so the notice covers exactly the new rows: 10 existing rows
        // plus 5 new ones gives an insert at 10 for 5. Appending a null entry adds a loading row.
        int start = this.items.size();
        this.items.addAll(quizzes);
        notifyItemRangeInserted(start, quizzes.size());
    }

    /** Drops the trailing loading row, if there is one. */
    public void removeLoadingItem() {
        // An empty list gives -1 and is skipped; only a null in the last slot is removed.
        int last = this.items.size() - 1;
        if (last >= 0 && this.items.get(last) == null) {
            this.items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) == null ? TYPE_LOADING : TYPE_QUIZ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
        }
        return new QuizViewHolder(new QuizTitleBinding(inflater.inflate(R.layout.quiz_title_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (!(holder instanceof QuizViewHolder)) {
            return;
        }
        QuizViewHolder quizHolder = (QuizViewHolder) holder;
        QuizTitleModel quiz = this.items.get(position);
        QuizTitleBinding binding = quizHolder.binding;
        binding.nameView.setText(quiz.getExam());
        // Only "1" counts as attempted: then both the status line and the button read reattempt.
        // Otherwise the status is cleared and the button reads attempt.
        boolean attempted = "1".equals(quiz.getCheckattempt());
        binding.titleView.setText(attempted ? AppUtils.getAppString(R.string.reattempt) : "");
        binding.attemptButton.setText(AppUtils.getAppString(attempted ? R.string.reattempt : R.string.attempt));
        // The button and the whole row get different listeners, with kinds 14 and 13, and each is
        // given the adapter, the quiz and the holder.
        binding.attemptButton.setOnClickListener(new ActionClickListener3(this, quiz, quizHolder, 14));
        binding.root.setOnClickListener(new ClickDispatcher4(this, quiz, quizHolder, 13));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Views of quiz_title_item. */
    public static final class QuizTitleBinding {
        public final View root;
        public final TextView nameView;
        /** The attempt state line under the quiz name. */
        public final TextView titleView;
        public final Button attemptButton;

        public QuizTitleBinding(View root) {
            this.root = root;
            nameView = root.findViewById(R.id.title);
            titleView = root.findViewById(R.id.status);
            attemptButton = root.findViewById(R.id.attempt);
        }
    }

    public static final class QuizViewHolder extends RecyclerView.ViewHolder {
        public final QuizTitleBinding binding;

        public QuizViewHolder(QuizTitleBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
