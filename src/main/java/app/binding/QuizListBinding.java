package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A quiz list screen: the course quizzes (kind 0) or the quiz titles (kind 1). The list is read
 * as recycler or recyclerView.
 */
public final class QuizListBinding {
    public final int kind;
    public final LinearLayout root;
    public final NoDataBinding noData;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;

    public QuizListBinding(LinearLayout root, NoDataBinding noData, RecyclerView recycler, int kind) {
        this.kind = kind;
        this.root = root;
        this.noData = noData;
        this.recycler = recycler;
        this.recyclerView = recycler;
    }
}
