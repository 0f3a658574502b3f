/*
 * Shows matched questions in a RecyclerView backed by an AsyncListDiffer, and the differ's current
 * list alone drives the item count and binding. Each view holder looks up its chapter, question
 * and subject views once, when it is created. Binding fills them with the question's OCR text, its
 * chapter prefixed by "From ", and its subject, and alternates the row background. A row tap goes
 * through ClickDispatcher2, which gets this adapter and the tapped question.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import toolbar.ToolbarBinding;
import app.listeners.ClickDispatcher2;

import com.tornevo.core.model.MatchedQuestion;
import com.examo.android.R;

import io.github.kexanie.library.MathView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class InstantDoubtsAdapter extends RecyclerView.Adapter<InstantDoubtsAdapter.InstantDoubtViewHolder> {
    public final OnDoubtClickListener listener;
    public final Lazy helperLazy;
    public final AsyncListDiffer<MatchedQuestion> differ;

    // The row click as the shared click dispatcher names the listener.
    public interface Listener {
        void onQuestionClick(MatchedQuestion matchedQuestion);
    }

    /**
     * Redeclares the same method as Listener, so one implementation satisfies both types.
     */
    public interface OnDoubtClickListener extends Listener {
        void onQuestionClick(MatchedQuestion matchedQuestion);
    }

    public InstantDoubtsAdapter(OnDoubtClickListener onDoubtClickListener) {
        Intrinsics.checkNotNullParameter(onDoubtClickListener, "listener");
        this.listener = onDoubtClickListener;
        // The lazy is read on the very next line, so the diff callback is built once per adapter,
        // while it is being constructed.
        this.helperLazy = LazyKt.lazy(InstantDoubtsAdapter$helperLazy$1.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (MatchedQuestionDiffCallback) this.helperLazy.getValue());
    }

    @Override
    public int getItemCount() {
        // Until a list is submitted to the differ, its current list is empty and the count is 0.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(InstantDoubtViewHolder instantDoubtViewHolder, int position) {
        // Reads from the differ's current list, so the position matches the list the differ last
        // dispatched to this adapter.
        MatchedQuestion matchedQuestion = this.differ.getCurrentList().get(position);
        ToolbarBinding toolbarBinding = instantDoubtViewHolder.binding;
        // alternate row backgrounds
        if (position % 2 == 0) {
            toolbarBinding.getRoot().setBackgroundColor(ContextCompat.getColor(toolbarBinding.getRoot().getContext(), R.color.white));
        } else {
            toolbarBinding.getRoot().setBackgroundColor(ContextCompat.getColor(toolbarBinding.getRoot().getContext(), R.color.background_list_grey));
        }
        ((MathView) toolbarBinding.history).setText(matchedQuestion.getOcrText());
        ((TextView) toolbarBinding.dueDate).setText("From " + matchedQuestion.getChapter());
        ((TextView) toolbarBinding.Subtitle).setText(matchedQuestion.getSubject());
        // A new dispatcher is built on every bind, so a tap on a recycled row carries the question
        // now bound to it.
        toolbarBinding.getRoot().setOnClickListener(new ClickDispatcher2(this, matchedQuestion, 14));
    }

    @Override
    public InstantDoubtViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new InstantDoubtViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.instant_doubts_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public final class InstantDoubtViewHolder extends RecyclerView.ViewHolder {
        public final ToolbarBinding binding;

        public InstantDoubtViewHolder(View view) {
            super(view);
            // The ids are checked in the order chapter, question, subject, and id keeps the last
            // one tried, so the exception below names the first view missing from the layout.
            int id = R.id.chapter;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.question;
                MathView mathView = (MathView) ViewBindings.findChildViewById(view, id);
                if (mathView != null) {
                    id = R.id.subject;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        this.binding = new ToolbarBinding((LinearLayout) view, textView, mathView, textView2, 7);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
