/*
 * Lists a course's live classes in a RecyclerView and turns a tap on a row into the right screen
 * for that class. Each bound row hands this adapter and its model to click listeners. openVideo
 * checks for screen recording first. It then routes the class, in a fixed order, to an outside
 * meeting app, the interactive screen, the live player, the streaming screen, or a player-choice
 * dialog. The navigator learns the selected class before any screen starts, and the one shared
 * dialog is refilled each time the player choice is shown.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LiveItemCallbacks;
import app.callback.LiveNavigator;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher4;
import app.listeners.SwitchClickListener;
import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import util.AppUtils;

import java.util.List;

/**
 * The live classes of a course that are on air now. Watching is locked until the course is
 * purchased.
 */
public final class LiveVideoHolder extends RecyclerView.Adapter<LiveVideoHolder.ViewHolder> {
    public final FragmentActivity context;
    public final LiveItemCallbacks callbacks;
    /**
     * Asked whether the screen is being recorded, and told which class was picked before any
     * screen opens.
     */
    public final LiveNavigator navigator;
    public final List<LiveVideoModel> videos;
    /**
     * One dialog shared by every row; openVideo replaces its content view each time it shows the
     * player choice.
     */
    public final Dialog dialog;
    /** "1" when the course is purchased. */
    public final String purchasedFlag;

    public LiveVideoHolder(FragmentActivity context, LiveItemCallbacks callbacks, LiveNavigator navigator, List<LiveVideoModel> videos, Dialog dialog, String purchasedFlag) {
        this.context = context;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.videos = videos;
        this.dialog = dialog;
        this.purchasedFlag = purchasedFlag;
    }

    /**
     * The result depends only on purchasedFlag, so every row of one adapter is locked or unlocked
     * together. A null flag, or any value other than "1", counts as locked.
     */
    public boolean isLocked(LiveVideoModel model) {
        return !"1".equals(this.purchasedFlag);
    }

    /** The class PDF is locked the same way as the class itself. */
    public boolean requiresPurchase(LiveVideoModel model) {
        return isLocked(model);
    }

    /**
     * Passes the PDF link, title and save flag to the PDF viewer as intent extras. Bound rows hide
     * the PDF button when the link is blank.
     */
    public void openPdf(LiveVideoModel model) {
        Intent intent = new Intent(this.context, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSaveFlag());
        this.context.startActivity(intent);
    }

    /**
     * As a live row opens (LiveVideoClickListener, action 0): a meeting link opens outside, an interactive class
     * (liveType 2) LiveInteractiveActivity, a ytFlag of 1 lets the user pick a player; a class without a download
     * link opens the live player (chat, poll), one with it streams that link.
     */
    public void openVideo(LiveVideoModel model) {
        // This check runs before every branch, so while recording is on the toast is the only
        // result and no screen opens.
        if (this.navigator.isScreenRecording()) {
            Toast.makeText(this.context, AppUtils.getAppString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return;
        }
        // A blank file link becomes "" so the host checks below fail. Otherwise the link is
        // lowercased, so a link holding "Zoom.US" in any case still matches.
        String link = AppUtils.isBlank(model.getFileLink()) ? "" : model.getFileLink().toLowerCase();
        if (link.contains("meet.google.com") || link.contains("zoom.us")) {
            this.navigator.onLiveVideoSelected(model);
            // The link is opened as written, not the lowercased copy, by whatever app handles it.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getFileLink())));
            return;
        }
        // Example: ytFlag 0 with liveType "2" opens the interactive screen. ytFlag 2 with liveType
        // "2" skips this branch and falls through to the checks below.
        if (model.getYtFlag() == 0 && "2".equals(model.getLiveType())) {
            this.navigator.onLiveVideoSelected(model);
            this.context.startActivity(new Intent(this.context, LiveInteractiveActivity.class));
            return;
        }
        // Example: ytFlag 0, liveType "1" and a blank download link land here. The same class with
        // a download link goes on to selectLiveVideo instead.
        if (model.getYtFlag() != 1 && AppUtils.isBlank(model.getDownloadLink())) {
            this.navigator.onLiveVideoSelected(model);
            // A new LiveVideoAdapter is built just to launch its player, with the file link as the
            // stream.
            new LiveVideoAdapter(this.context, this.videos, this.dialog, false, this.navigator).openVideoPlayer(model, model.getFileLink(), "", true);
            return;
        }
        if (model.getYtFlag() != 1) {
            selectLiveVideo(model);
            return;
        }
        // Only ytFlag 1 reaches here. The dialog's layout is set again on every call, so earlier
        // listeners are replaced.
        this.dialog.setContentView(R.layout.select_player_layout);
        // A transparent window background means only the layout's own background shows.
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button player1 = this.dialog.findViewById(R.id.player1);
        Button player2 = this.dialog.findViewById(R.id.player2);
        Button player3 = this.dialog.findViewById(R.id.player3);
        ImageView close = this.dialog.findViewById(R.id.close);
        // The third player is offered only when there is a download link to play.
        player3.setVisibility(AppUtils.isBlank(model.getDownloadLink()) ? View.GONE : View.VISIBLE);
        player1.setOnClickListener(new ActionClickListener(this, model, close, 8));
        player2.setOnClickListener(new ActionClickListener4(this, model, close, 13));
        player3.setOnClickListener(new ClickDispatcher4(this, model, close, 10));
        close.setOnClickListener(new DismissClickListener2(this, 0));
        this.dialog.show();
    }

    /** Selects the class and streams its links; the player reads the record from the navigator. */
    public void selectLiveVideo(LiveVideoModel model) {
        // The navigator learns the class first. The record is then stored before the activity
        // starts, so it is in place when the streaming screen comes up.
        this.navigator.onLiveVideoSelected(model);
        AllRecordModel record = new AllRecordModel(model.getChatStatus(), "", "", model.getId(), model.getTitle(),
                model.getDownloadLink2(), model.getDownloadLink(), model.getThumbnail());
        // Example: with a blank download link, the file link becomes the current URL. Otherwise
        // the download link wins.
        record.setCurrentUrl(AppUtils.isBlank(model.getDownloadLink()) ? model.getFileLink() : model.getDownloadLink());
        // Cleared so no second stream is carried over.
        record.setSecondaryUrl("");
        record.setYtFlag(model.getYtFlag());
        record.setCourseId(model.getCourseId());
        this.navigator.setSelectedRecord(record);
        this.context.startActivity(new Intent(this.context, StreamingActivity.class));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.youtubeliverow, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveVideoModel model = this.videos.get(position);
        holder.title.setText(model.getTitle());
        holder.liveText.setText(model.getDateAndTime());
        // When there is no thumbnail, the image is derived from the file link instead.
        if (AppUtils.isBlank(model.getThumbnail())) {
            AppUtils.loadYoutubeThumbnail(this.context, holder.icon, model.getFileLink());
        } else {
            AppUtils.loadImageOrLogo(this.context, holder.icon, model.getThumbnail());
        }
        // Listeners are set on every bind because holders are recycled. A reused row would
        // otherwise act on the model it showed before.
        holder.watchLayout.setOnClickListener(new b_2(this, model, 5));
        // Hidden when there is no PDF link, so openPdf is reached from a row only when a link
        // exists.
        holder.pdfButton.setVisibility(AppUtils.isBlank(model.getPdfLink()) ? View.GONE : View.VISIBLE);
        holder.pdfButton.setOnClickListener(new SwitchClickListener(this, model, 7));
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so changes to it show only after the adapter is notified.
        return this.videos.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView liveText;
        public final LinearLayout watchLayout;
        public final TextView pdfButton;

        /**
         * The row's views are looked up once per holder, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.youtubelive_title);
            liveText = view.findViewById(R.id.youtubeliverow_liveText);
            watchLayout = view.findViewById(R.id.youtubelive_watch_layout);
            pdfButton = view.findViewById(R.id.viewpdfbutton);
        }
    }
}
