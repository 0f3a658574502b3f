/*
 * Shows live, recorded and upcoming sessions in one list. getItemViewType classifies each
 * LiveVideoModel: a liveStatus of "1" is live, otherwise a passed date and time is recorded, and
 * anything else is upcoming. onCreateViewHolder inflates the matching layout and holder class, and
 * onBindViewHolder binds according to the holder class. openVideoPlayer starts ExoLiveActivity
 * with the session's values as extras, while openStreamingActivity passes an AllRecordModel
 * through the navigator. As a QualityAdapter2 listener, it also receives a chosen stream, closes
 * the picker through joinButton and opens the player with that stream.
 */
package app.adapter;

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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.LiveNavigator;
import app.listeners.ClickDispatcher3;
import com.examo.android.R;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import util.AppUtils;

import java.util.List;

/**
 * Special classes: live, upcoming and recorded sessions in one list. Live rows join through
 * LiveVideoClickListener, recorded rows stream the recording and upcoming rows only say they are
 * not live yet.
 */
public final class LiveVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QualityAdapter2.OnQualitySelectedListener {
    /**
     * These constants serve both as classification results and as view types. onCreateViewHolder
     * treats any value other than live or recorded as upcoming.
     */
    public static final int TYPE_UPCOMING = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_RECORDED = 2;

    /**
     * activity and context are the same Context passed to the constructor. activity is used to
     * start screens, and context is used for resources, toasts and image loading.
     */
    public final Context activity;
    public final Context context;
    public final List<LiveVideoModel> videos;
    public final Dialog dialog;
    public final boolean specialClass;
    public final LiveNavigator navigator;
    /** The close view of the open quality picker; clicking it dismisses the picker. */
    public ImageView joinButton;

    public LiveVideoAdapter(Context context, List<LiveVideoModel> videos, Dialog dialog, boolean specialClass, LiveNavigator navigator) {
        this.activity = context;
        this.context = context;
        this.videos = videos;
        this.dialog = dialog;
        this.specialClass = specialClass;
        this.navigator = navigator;
    }

    /** Opens the live player with the given stream URL and quality. */
    public void openVideoPlayer(LiveVideoModel model, String url, String quality, boolean qualitySelectionEnabled) {
        // Every extra is read directly from the model. The model itself also travels as
        // "mainModel", so LiveVideoModel must be Parcelable or Serializable for this putExtra call
        // to compile.
        Intent intent = new Intent(this.activity, ExoLiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseID", model.getCourseId());
        intent.putExtra("liveCourseID", model.getId());
        intent.putExtra("ytFlag", model.getYtFlag());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("image", model.getThumbnail());
        intent.putExtra("isPremiere", model.getIsPremiere());
        intent.putExtra("chat_status", model.getChatStatus());
        intent.putExtra("isVideoSeekable", model.getLiveRewindEnable());
        intent.putExtra("live_quiz_id", model.getLiveQuizId());
        // The "chatID" key is filled from getRecordingSchedule, and the receiving screen reads
        // that value under this key.
        intent.putExtra("chatID", model.getRecordingSchedule());
        // This flag and quality come from the caller. For example, onQualitySelected passes the
        // chosen stream's quality with the flag set to false.
        intent.putExtra("qualitySelectionEnabled", qualitySelectionEnabled);
        intent.putExtra("mainModel", model);
        intent.putExtra("quality", quality);
        this.activity.startActivity(intent);
    }

    /** Streams the session's download links; the record reaches the player through the navigator. */
    public void openStreamingActivity(LiveVideoModel model) {
        // The record is built from the session's own fields, with empty strings in the second and
        // third arguments, so nothing from recordList is involved.
        AllRecordModel record = new AllRecordModel(model.getChatStatus(), "", "", model.getId(), model.getTitle(),
                model.getDownloadLink2(), model.getDownloadLink(), model.getThumbnail());
        // The current URL is downloadLink, or fileLink when downloadLink is blank. For example, a
        // blank downloadLink with a set fileLink plays fileLink, and the secondary URL is always
        // cleared to an empty string.
        record.setCurrentUrl(AppUtils.isBlank(model.getDownloadLink()) ? model.getFileLink() : model.getDownloadLink());
        record.setSecondaryUrl("");
        record.setYtFlag(model.getYtFlag());
        record.setCourseId(model.getCourseId());
        // This must come before startActivity, because the intent carries only specialClass and
        // the streaming screen needs the record from the navigator.
        this.navigator.setSelectedRecord(record);
        Intent intent = new Intent(this.activity, StreamingActivity.class);
        intent.putExtra("specialClass", this.specialClass);
        this.activity.startActivity(intent);
    }

    @Override
    public void onQualitySelected(LiveStreamModel streamModel, LiveVideoModel videoModel) {
        // Clicking the stored close view dismisses the picker before the player opens. joinButton
        // must have been set by then, or this call throws NullPointerException.
        this.joinButton.callOnClick();
        // The player receives the chosen stream's path and quality with quality selection turned
        // off.
        openVideoPlayer(videoModel, streamModel.getPath(), streamModel.getQuality(), false);
    }

    @Override
    public int getItemViewType(int position) {
        LiveVideoModel model = this.videos.get(position);
        // Only the exact string "1" counts as live; a null or any other status goes on to the date
        // test.
        if ("1".equals(model.getLiveStatus())) {
            return TYPE_LIVE;
        }
        // A live status wins over the date. A session that is not live and whose date and time
        // have passed is treated as recorded; for example, a liveStatus of "0" with yesterday's
        // date gives TYPE_RECORDED.
        return AppUtils.isDateTimePassed(model.getDateAndTime()) ? TYPE_RECORDED : TYPE_UPCOMING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LIVE) {
            return new LiveViewHolder(inflater.inflate(R.layout.timetableliverow, parent, false));
        }
        if (viewType == TYPE_RECORDED) {
            return new LiveVideoHolder(inflater.inflate(R.layout.video_row2, parent, false));
        }
        // This default branch is where TYPE_UPCOMING, and any other value, ends up.
        return new LiveVideoClickHandler(inflater.inflate(R.layout.upcomingrow_timetable, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveVideoModel model = this.videos.get(position);
        // Binding checks the holder class, which onCreateViewHolder chose from this position's
        // view type, so the two always match.
        if (holder instanceof LiveViewHolder) {
            LiveViewHolder h = (LiveViewHolder) holder;
            h.title.setText(model.getTitle());
            loadThumbnail(h.icon, model);
            // The video button and the play icon each get a kind 0 listener for the same model,
            // and the PDF button gets kind 1.
            h.videoButton.setOnClickListener(new LiveVideoClickListener(h, model, 0));
            h.play.setOnClickListener(new LiveVideoClickListener(h, model, 0));
            // The live row shows its PDF button only when pdfLink is set, and its second PDF
            // button is always hidden.
            h.pdfButton.setVisibility(AppUtils.isBlank(model.getPdfLink()) ? View.GONE : View.VISIBLE);
            h.pdfButton.setOnClickListener(new LiveVideoClickListener(h, model, 1));
            h.pdfButton2.setVisibility(View.GONE);
        } else if (holder instanceof LiveVideoHolder) {
            LiveVideoHolder h = (LiveVideoHolder) holder;
            h.title.setText(model.getTitle());
            h.date.setText(model.getDateAndTime());
            loadThumbnail(h.icon, model);
            // The lambda captures this position's model; binding the holder again replaces it.
            h.itemCard.setOnClickListener(v -> openStreamingActivity(model));
            // The recorded row's video button gets a dispatcher with only the holder and kind 16,
            // not the model.
            h.videoButton.setOnClickListener(new ClickDispatcher3(h, 16));
            h.pdfButton.setVisibility(AppUtils.isBlank(model.getPdfLink()) ? View.GONE : View.VISIBLE);
            h.pdfButton.setOnClickListener(new TestSeriesClickListener(h, model, 1));
            // Each of the two PDF buttons is shown only when its own link is non-blank: pdfLink
            // for the first and pdfLink2 for the second.
            h.pdfButton2.setVisibility(AppUtils.isBlank(model.getPdfLink2()) ? View.GONE : View.VISIBLE);
            h.pdfButton2.setOnClickListener(new PdfLinkClickListener(h, model, 8));
        } else {
            LiveVideoClickHandler h = (LiveVideoClickHandler) holder;
            h.title.setText(model.getTitle());
            h.upcomingText.setText(this.context.getResources().getString(R.string.live_at) + " " + model.getDateAndTime());
            loadThumbnail(h.icon, model);
            // Upcoming sessions cannot be opened; the button only shows a short toast.
            h.videoButton.setOnClickListener(v -> Toast.makeText(this.context, this.context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show());
            // The single PDF button of the upcoming row is shown according to pdfLink2.
            h.pdfButton.setVisibility(AppUtils.isBlank(model.getPdfLink2()) ? View.GONE : View.VISIBLE);
            h.pdfButton.setOnClickListener(new ItemClickListener2(h, model, 10));
        }
    }

    /**
     * A blank thumbnail loads the YouTube thumbnail of fileLink; otherwise the thumbnail URL is
     * loaded through loadImageOrLogo. All three row kinds use this method.
     */
    public void loadThumbnail(ImageView imageView, LiveVideoModel model) {
        if (AppUtils.isBlank(model.getThumbnail())) {
            AppUtils.loadYoutubeThumbnail(this.context, imageView, model.getFileLink());
        } else {
            AppUtils.loadImageOrLogo(this.context, imageView, model.getThumbnail());
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /** Live row. */
    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        /**
         * This gives code that holds only the holder, such as the listeners built with h, a
         * reference to the outer adapter. The two other holder classes carry the same field.
         */
        public final LiveVideoAdapter adapter = LiveVideoAdapter.this;
        public final ImageView icon;
        public final ImageView play;
        public final TextView title;
        public final LinearLayout videoButton;
        public final TextView pdfButton;
        public final TextView pdfButton2;

        public LiveViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            play = view.findViewById(R.id.play);
            title = view.findViewById(R.id.youtubelive_title);
            videoButton = view.findViewById(R.id.youtubevideobutton);
            pdfButton = view.findViewById(R.id.viewpdfbutton);
            pdfButton2 = view.findViewById(R.id.viewpdfbutton2);
        }
    }

    /** Recorded row: the whole card plays the recording. */
    public final class LiveVideoHolder extends RecyclerView.ViewHolder {
        public final LiveVideoAdapter adapter = LiveVideoAdapter.this;
        public final LinearLayout itemCard;
        public final ImageView icon;
        public final TextView title;
        public final TextView date;
        public final LinearLayout videoButton;
        public final Button pdfButton;
        public final Button pdfButton2;

        public LiveVideoHolder(View view) {
            super(view);
            itemCard = view.findViewById(R.id.layout);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.youtubelive_title);
            date = view.findViewById(R.id.youtubelive_examName);
            videoButton = view.findViewById(R.id.youtubevideobutton);
            pdfButton = view.findViewById(R.id.viewpdfbutton);
            pdfButton2 = view.findViewById(R.id.view_pdf_2);
        }
    }

    /** Upcoming row. */
    public final class LiveVideoClickHandler extends RecyclerView.ViewHolder {
        public final LiveVideoAdapter adapter = LiveVideoAdapter.this;
        public final ImageView icon;
        public final TextView title;
        public final TextView upcomingText;
        public final LinearLayout videoButton;
        public final TextView pdfButton;

        public LiveVideoClickHandler(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.youtubelive_title);
            upcomingText = view.findViewById(R.id.upcomingtext);
            videoButton = view.findViewById(R.id.youtubevideobutton);
            pdfButton = view.findViewById(R.id.viewpdfbutton);
        }
    }
}
