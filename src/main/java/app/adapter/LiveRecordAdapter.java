/*
 * Shows recent recorded videos and opens them for playback. onBindViewHolder fills each row from
 * recordList and gives the row an ItemClickListener with this adapter and the record. openRecord
 * decides how a record plays: with ytFlag 1 it fills the shared dialog with player buttons, and
 * otherwise it calls startStreaming directly. startStreaming writes the playback fields onto the
 * record, hands it to listener and only then starts StreamingActivity, which gets the record from
 * the listener, so that order must stay.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProgressListener;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import com.examo.android.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import util.AppUtils;

import java.util.ArrayList;

/**
 * The home screen's recent videos. The host replaces recordList and notifies when new records
 * arrive.
 */
public final class LiveRecordAdapter extends RecyclerView.Adapter<LiveRecordAdapter.RecordViewHolder> {

    /** The host keeps the record chosen for the player and download screens. */
    public interface RecordSelectionListener {
        /**
         * By default this passes the record to onRecordSelected, so an implementer only has to
         * provide that one method.
         */
        default void setSelectedRecord(AllRecordModel record) {
            onRecordSelected(record);
        }

        void onRecordSelected(AllRecordModel record);

        /** The download screen reads the same selection. */
        default void onRecordAction(AllRecordModel record) {
            setSelectedRecord(record);
        }
    }

    public final RecordSelectionListener listener;
    public final Dialog dialog;
    public final Context context;
    public final ProgressListener progressTracker;
    public final Activity activity;
    /**
     * The adapter reads this field directly on every bind and count. A replaced list is therefore
     * shown only after the host notifies the adapter.
     */
    public ArrayList<AllRecordModel> recordList = new ArrayList<>();

    public LiveRecordAdapter(RecordSelectionListener listener, Dialog dialog, Context context, ProgressListener progressTracker, Activity activity) {
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.progressTracker = progressTracker;
        this.activity = activity;
    }

    /** A ytFlag of 1 lets the user pick a player; any other flag streams the download links. */
    public void openRecord(AllRecordModel model) {
        // Only a ytFlag of exactly 1 shows the picker. For example, a flag of 0 or 2 streams
        // downloadLink, with downloadLink2 as the secondary URL and qualities shown.
        if (model.getYtFlag() != 1) {
            startStreaming(model, model.getDownloadLink(), model.getDownloadLink2(), true);
            return;
        }
        // The same Dialog is reused for every record, so its content view and its button listeners
        // are replaced on each call.
        this.dialog.setContentView(R.layout.select_player_layout);
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button player1 = this.dialog.findViewById(R.id.player1);
        Button player2 = this.dialog.findViewById(R.id.player2);
        Button player3 = this.dialog.findViewById(R.id.player3);
        ImageView close = this.dialog.findViewById(R.id.close);
        // The third player button is hidden when the record has no download link.
        player3.setVisibility(AppUtils.isBlank(model.getDownloadLink()) ? View.GONE : View.VISIBLE);
        // Each player button is given this adapter, the record and the close view, and the close
        // view gets its own dispatcher with this adapter.
        player1.setOnClickListener(new ActionClickListener3(this, model, close, 15));
        player2.setOnClickListener(new ActionClickListener(model, close, this, 12));
        player3.setOnClickListener(new ClickDispatcher4(this, model, close, 14));
        close.setOnClickListener(new ClickDispatcher3(this, 14));
        this.dialog.show();
    }

    /** The streaming screen reads the record from the listener; the intent carries no extras. */
    public void startStreaming(AllRecordModel model, String url, String secondaryUrl, boolean showQualities) {
        // progressTracker may be null; in that case nothing is reported and playback still starts.
        if (this.progressTracker != null) {
            this.progressTracker.onRecordOpened(model.getId(), model.getYtFlag());
        }
        // These setters write onto the model that was passed in, so the record held in recordList
        // keeps the last playback choice.
        model.setShowQualities(showQualities);
        model.setCurrentUrl(url);
        model.setSecondaryUrl(secondaryUrl);
        // A record without its own thumbnail uses the YouTube HQ thumbnail URL derived from
        // fileLink, which matches what onBindViewHolder loads for the row.
        model.setImageUrl(AppUtils.isBlank(model.getThumbnail()) ? AppUtils.getYoutubeHqThumbnailUrl(model.getFileLink()) : model.getThumbnail());
        // This must come before startActivity, because the intent carries no record and the
        // streaming screen takes it from the listener.
        this.listener.setSelectedRecord(model);
        this.activity.startActivity(new Intent(this.activity, StreamingActivity.class));
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_zoom_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        AllRecordModel model = this.recordList.get(position);
        holder.title.setText(model.getTitle());
        holder.time.setText(model.getDateAndTime());
        // Same rule as startStreaming: a blank thumbnail falls back to the YouTube thumbnail of
        // fileLink; otherwise the thumbnail URL is loaded through loadImageOrLogo.
        if (AppUtils.isBlank(model.getThumbnail())) {
            AppUtils.loadYoutubeThumbnail(this.context, holder.icon, model.getFileLink());
        } else {
            AppUtils.loadImageOrLogo(this.context, holder.icon, model.getThumbnail());
        }
        // Recent videos come from the user's own courses, so none is locked here
        holder.layout.setOnClickListener(new ItemClickListener(false, this, model));
    }

    @Override
    public int getItemCount() {
        return this.recordList.size();
    }

    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final ImageView icon;
        public final TextView title;
        public final TextView time;

        public RecordViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
        }
    }
}
