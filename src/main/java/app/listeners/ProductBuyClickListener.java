package app.listeners;

import android.view.View;

import app.adapter.CategoryAdapter;
import app.adapter.CommentAdapter;
import app.adapter.GoogleDriveCourseAdapter;
import app.adapter.TelegramAdapter;
import app.ui.QuizFragment;
import util.AppUtils;

/**
 * Row button handler of several lists that pass the row's position. The kind picks the branch and
 * the target it casts to.
 */
public final class ProductBuyClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ProductBuyClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                CategoryAdapter adapter = (CategoryAdapter) target;
                adapter.listener.openCategory(adapter.categories.get(position).getCategory());
                return;
            }
            case 4: {
                GoogleDriveCourseAdapter adapter = (GoogleDriveCourseAdapter) target;
                AppUtils.generateShareRequest(adapter.context, adapter.courses.get(position).getTitle(), "course");
                return;
            }
            case 6: {
                // "View all replies" of a comment.
                CommentAdapter adapter = (CommentAdapter) target;
                adapter.callback.onRepliesClick(adapter.comments.get(position));
                return;
            }
            case 8: {
                TelegramAdapter adapter = (TelegramAdapter) target;
                adapter.listener.onItemClick(adapter.telegrams.get(position));
                return;
            }
            default: {
                // 9: the image of a quiz option answers with that option (position is 1-based).
                ((QuizFragment) target).submitAnswer(position);
            }
        }
    }
}
