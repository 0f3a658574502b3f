package dispatch;

import com.tornevo.core.activity.VideoDownloadActivity;

/**
 * Runs when the wait between two comments on a recorded video is over (kind 12): allows the next
 * comment.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final VideoDownloadActivity activity;

    public RunnableDispatcher(VideoDownloadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                activity.canPostComment = true;
                break;
        }
    }
}
