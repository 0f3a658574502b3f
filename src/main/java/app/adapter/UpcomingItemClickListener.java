package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/**
 * Kind 3: the top of a CourseContentAdapter row hands the click to its click area (as
 * ClickDispatcher does). Kind 9: the watch button of a recommended video reports the video.
 * INSTANCE logs a failed ID-token request of the credential link.
 */
public final class UpcomingItemClickListener implements View.OnClickListener, OnFailureListener {
    public static final UpcomingItemClickListener INSTANCE = new UpcomingItemClickListener(null, -1);

    public final Object target;
    public final int kind;

    public UpcomingItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 9) {
            RecommendedVideosAdapter.RecommendedVideoViewHolder holder = (RecommendedVideosAdapter.RecommendedVideoViewHolder) target;
            RecommendedVideosAdapter adapter = (RecommendedVideosAdapter) holder.getBindingAdapter();
            // The callback is optional; without it the tap is ignored.
            if (adapter != null && adapter.replyCallback != null) {
                adapter.replyCallback.onExamSpecialSelected(adapter.items.get(holder.getBindingAdapterPosition()));
            }
            return;
        }
        new ClickDispatcher(target, kind).onClick(view);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Timber.d("getIdToken:failure %s", e.getMessage());
    }
}
