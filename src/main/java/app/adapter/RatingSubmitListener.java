package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import util.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.examo.android.R;

/**
 * The submit button of the report dialog of the live class player (kind 2): once one of the two
 * reasons is chosen the dialog closes and the report is confirmed. As the host that
 * LiveVideoClickListener2 plays or opens a class through, it works with the same activity.
 */
public final class RatingSubmitListener implements View.OnClickListener {

    /** Whether the screen can be captured now; playback is refused then. */
    public interface ScreenshotGuard {
        boolean isActive();
    }

    public final ExoLiveActivity activity;
    /** One flag, set by the option listeners when a reason is chosen. */
    public final Boolean[] optionChosen;
    public final Dialog dialog;
    public final int kind;
    public final Context context;
    public final ScreenshotGuard screenshotGuard;

    public RatingSubmitListener(ExoLiveActivity activity, Boolean[] optionChosen, Dialog dialog, int kind) {
        this.activity = activity;
        this.optionChosen = optionChosen;
        this.dialog = dialog;
        this.kind = kind;
        this.context = activity;
        this.screenshotGuard = () -> canCapture(activity);
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens until a reason is chosen.
        if (!Boolean.TRUE.equals(optionChosen[0])) {
            return;
        }
        dialog.dismiss();
        Toast.makeText(context, context.getResources().getString(R.string.report_content_moderator), Toast.LENGTH_SHORT).show();
    }

    /** A class of a course that is not bought yet. */
    public final boolean isPurchaseRequired(LiveVideoModel video) {
        return video.getSpecialCourse() != null && !"1".equals(video.getSpecialCourse().getIsPaid());
    }

    public final void openPdf(LiveVideoModel video) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("url", video.getPdfLink());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("save_flag", video.getSaveFlag());
        context.startActivity(intent);
    }

    public final void playVideo(LiveVideoModel video) {
        Intent intent = new Intent(context, ExoLiveActivity.class);
        intent.putExtra("url", AppUtils.isBlank(video.getDownloadLink()) ? video.getFileLink() : video.getDownloadLink());
        intent.putExtra("courseID", video.getCourseId());
        intent.putExtra("liveCourseID", video.getId());
        intent.putExtra("ytFlag", video.getYtFlag());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("image", video.getThumbnail());
        intent.putExtra("isPremiere", video.getIsPremiere());
        intent.putExtra("chat_status", video.getChatStatus());
        intent.putExtra("isVideoSeekable", video.getLiveRewindEnable());
        intent.putExtra("live_quiz_id", video.getLiveQuizId());
        intent.putExtra("chatID", video.getRecordingSchedule());
        intent.putExtra("qualitySelectionEnabled", false);
        intent.putExtra("mainModel", video);
        context.startActivity(intent);
    }

    /** Screenshots are allowed (and the screen can be captured) unless the window is secure. */
    private static boolean canCapture(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return !AppUtils.getAppPreferences(activity).getBoolean("ACTIVATE_SCREENSHOT", false)
                && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }
}
