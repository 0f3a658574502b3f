/*
 * A row's kind comes from the item's material type; a video tap goes through openRecord to the
 * player picker or playVideo. playVideo saves the model in selectedModel, then asks the host for
 * HLS qualities, asks the tracker for Vimeo files, or calls startDownload directly. The HLS reply
 * and a later quality pick both read selectedModel, so a second playVideo before they arrive
 * changes the model they act on. startDownload fills the model's playback fields, hands it to the
 * host and starts the streaming screen. One dialog is reused for the player picker and the quality
 * list.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.QualityBinding;
import app.callback.ProgressListener;
import app.config.AppConfig;
import app.listener.HlsCallback;
import app.listeners.HlsLinksView;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher;
import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import util.AppUtils;

import java.util.List;

/**
 * Lists a course's recorded classes: videos, PDFs, quizzes and tests. A null item is the loading
 * row shown while the next page is fetched.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements HlsCallback, HlsQualityAdapter.HlsQualityListener {

    /**
     * Supplied by the host screen: it keeps the selected record and opens quizzes and tests. The
     * screens name these calls differently; each default passes on to the next name, so the one a
     * screen overrides receives the call.
     */
    public interface RecordAdapterListener {
        /**
         * setSelectedRecord passes to selectRecord, then to onRecordSelected, which does nothing.
         * A host that overrides none of them drops the record; overriding an earlier name stops
         * the chain there.
         */
        default void setSelectedRecord(AllRecordModel record) {
            selectRecord(record);
        }

        default void selectRecord(AllRecordModel record) {
            onRecordSelected(record);
        }

        default void onRecordSelected(AllRecordModel record) {
        }

        /**
         * Same pattern for quizzes: openQuiz falls through to fetchQuizByTitleId, whose default
         * does nothing.
         */
        default void openQuiz(String quizTitleId) {
            fetchQuizByTitleId(quizTitleId);
        }

        default void fetchQuizByTitleId(String quizTitleId) {
        }

        /** The concept list opens tests (PaidCourseRecordActivity); the other record screens do not. */
        default void openTest(String quizTitleId, boolean resume) {
        }

        /**
         * The only method a host must implement. When it returns true, openRecord shows a toast
         * and plays nothing.
         */
        boolean isScreenshotAllowed();
    }

    /**
     * TYPE_LOADING is also the default branch of onCreateViewHolder, so any view type other than
     * the four content types gets a loading row.
     */
    public static final int TYPE_LOADING = -1;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_PDF = 1;
    public static final int TYPE_QUIZ = 2;
    public static final int TYPE_TEST = 3;

    public final FragmentActivity activity;
    public final Context context;
    /**
     * Held by reference. A null entry gets a LoadingViewHolder, which matches no branch of
     * onBindViewHolder, so the null is never dereferenced.
     */
    public final List<AllRecordModel> items;
    /**
     * Shared by the player picker and the quality list; each use sets its content view again
     * before showing.
     */
    public final Dialog dialog;
    /** "1" when the course is purchased; otherwise rows not marked free are locked. */
    public final String isPurchased;
    /**
     * The same object as recordViewModel; both are assigned the constructor's listener.
     */
    public final RecordAdapterListener listener;
    /** The same host as listener; the player paths keep the selected record through it. */
    public final RecordAdapterListener recordViewModel;
    public final ProgressListener progressListener;
    /**
     * The same object as progressListener. Only this field is read here, and it may be null: then
     * no open is reported and the Vimeo branch of playVideo is skipped.
     */
    public final ProgressListener progressTracker;
    /** The video whose links are being fetched. */
    public AllRecordModel selectedModel;

    public RecordAdapter(FragmentActivity activity, List<AllRecordModel> items, Dialog dialog, String isPurchased,
                         RecordAdapterListener listener, ProgressListener progressListener) {
        this.activity = activity;
        this.context = activity;
        this.items = items;
        this.dialog = dialog;
        this.isPurchased = isPurchased;
        this.listener = listener;
        this.recordViewModel = listener;
        this.progressListener = progressListener;
        this.progressTracker = progressListener;
    }

    /**
     * A row is locked only when the course is not purchased and its free flag is exactly "0".
     * Examples: isPurchased "0" with freeFlag "0" is locked; freeFlag "1" or null is open;
     * isPurchased "1" opens every row whatever its flag.
     */
    public boolean isLocked(AllRecordModel model) {
        return !"1".equals(this.isPurchased) && "0".equals(model.getFreeFlag());
    }

    /**
     * Static form that opens a row's first PDF with that PDF's own encryption flag and key.
     */
    public static void openPdf(RecordAdapter adapter, AllRecordModel model) {
        adapter.openPdf(model, model.getPdfLink(), model.getIsPdfEncrypted(), model.getPdfEncryptionKey());
    }

    /** A video row's first or second PDF (CourseContentAdapter's rule: a button shows only for a link). */
    public void openPdf(AllRecordModel model, String link, String encrypted, String key) {
        Intent intent = new Intent(this.context, PdfViewerActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSaveFlag());
        // The key is added only when the flag is exactly "1"; any other value, null included,
        // sends no key extra.
        if ("1".equals(encrypted)) {
            intent.putExtra("key", key);
        }
        this.context.startActivity(intent);
    }

    /**
     * Plays a tapped video. A ytFlag of 1 lets the user pick a player; any other flag streams the
     * download links with the quality menu on.
     */
    public static void openRecord(RecordAdapter adapter, AllRecordModel model) {
        // The check comes first, so a refusal opens no dialog and starts no fetch.
        if (adapter.listener.isScreenshotAllowed()) {
            Toast.makeText(adapter.context, AppUtils.getAppString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a flag of exactly 1 shows the picker; 0, 2 and every other value go to playVideo.
        if (model.getYtFlag() == 1) {
            adapter.showPlayerPicker(model);
        } else {
            adapter.playVideo(model);
        }
    }

    /**
     * The host fetches the links as on the other record screens: a media id's HLS qualities, a
     * Vimeo lecture's files (played by the host); any other lecture streams its download links.
     */
    public void playVideo(AllRecordModel model) {
        // Saved before any fetch, so the asynchronous HLS callbacks can tell which model they
        // belong to.
        this.selectedModel = model;
        // The HLS branch needs both a non-blank media id and a host that implements HlsLinksView.
        // Without either, the next checks decide.
        if (!AppUtils.isBlank(model.getMediaId()) && this.listener instanceof HlsLinksView) {
            ((HlsLinksView) this.listener).fetchHlsLinks(model.getMediaId(), this);
        } else if (model.getYtFlag() == 2 && model.getFileLink() != null && model.getFileLink().contains("vimeo.com") && this.progressTracker != null) {
            // Taken only when ytFlag is 2, the file link contains "vimeo.com" and a tracker
            // exists. The open is reported here because this branch does not call startDownload.
            this.progressTracker.onRecordOpened(model.getId(), model.getYtFlag());
            this.progressTracker.fetchVimeoLinks(model);
        } else {
            // Fallback: both download links, with the quality menu turned on.
            startDownload(model, model.getDownloadLink(), model.getDownloadLink2(), true);
        }
    }

    /** The qualities of the media id: picked from a list, or the best one when the platform picks. */
    @Override
    public void onHlsQualitiesLoaded(List<HlsQualityModel> hlsQualities) {
        // Belongs to the latest playVideo call, not necessarily to the request this reply answers.
        AllRecordModel model = this.selectedModel;
        // An empty result falls back to the download links, exactly as when no media id exists.
        if (AppUtils.isEmptyList(hlsQualities)) {
            startDownload(model, model.getDownloadLink(), model.getDownloadLink2(), true);
            return;
        }
        // Saved before either branch, so the qualities are stored both when quality is picked
        // automatically and when the user picks.
        AppUtils.saveVideoQualities(AppUtils.toCustomHlsQualities(hlsQualities));
        if (AppConfig.isAutoQualityEnabled()) {
            // Automatic quality plays the URL pickHlsUrl returns, with an empty secondary URL and
            // the quality menu off.
            startDownload(model, AppUtils.pickHlsUrl(hlsQualities), "", false);
            return;
        }
        QualityBinding qualityBinding = QualityBinding.inflate(LayoutInflater.from(this.context));
        this.dialog.setContentView(qualityBinding.getRoot());
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        qualityBinding.qualityList.setLayoutManager(new LinearLayoutManager(this.context));
        // This adapter receives the user's pick through onQualitySelected.
        qualityBinding.qualityList.setAdapter(new HlsQualityAdapter(hlsQualities, this));
        qualityBinding.closeButton.setOnClickListener(new DismissClickListener(this, 0));
        this.dialog.show();
    }

    @Override
    public void onQualitySelected(HlsQualityModel quality) {
        // The dialog is closed before playback starts. The chosen URL plays alone, with no
        // secondary URL and the quality menu off.
        this.dialog.dismiss();
        startDownload(this.selectedModel, quality.getUrl(), "", false);
    }

    /** Hands the record with its links to the streaming screen through the listener. */
    public void startDownload(AllRecordModel model, String url, String secondaryUrl, boolean showQualities) {
        // An open is reported only when a tracker exists.
        if (this.progressTracker != null) {
            this.progressTracker.onRecordOpened(model.getId(), model.getYtFlag());
        }
        // These setters change the model in place. They must run before setSelectedRecord, because
        // the host receives this same object.
        model.setShowQualities(showQualities);
        model.setCurrentUrl(url);
        model.setSecondaryUrl(secondaryUrl);
        // With no thumbnail of its own, the image becomes a high-quality YouTube thumbnail derived
        // from the file link.
        model.setImageUrl(AppUtils.isBlank(model.getThumbnail()) ? AppUtils.getYoutubeHqThumbnailUrl(model.getFileLink()) : model.getThumbnail());
        // Goes through the interface's default chain, so the host receives the model under
        // whichever of the three names it overrides.
        this.listener.setSelectedRecord(model);
        // The intent carries no extras; the record reaches the host only through the call above.
        this.activity.startActivity(new Intent(this.activity, StreamingActivity.class));
    }

    public void showPlayerPicker(AllRecordModel model) {
        // Replaces whatever the shared dialog showed before, such as the quality list.
        this.dialog.setContentView(R.layout.select_player_layout);
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button player1 = this.dialog.findViewById(R.id.player1);
        Button player2 = this.dialog.findViewById(R.id.player2);
        Button player3 = this.dialog.findViewById(R.id.player3);
        ImageView close = this.dialog.findViewById(R.id.close);
        // The download player is offered only when the record has a download link
        player3.setVisibility(AppUtils.isBlank(model.getDownloadLink()) ? View.GONE : View.VISIBLE);
        // Each button gets its own listener kind, built with the model and the close view.
        player1.setOnClickListener(new ActionClickListener(this, model, close, 11));
        player2.setOnClickListener(new ActionClickListener4(this, model, close, 14));
        player3.setOnClickListener(new ActionClickListener3(this, model, close, 13));
        close.setOnClickListener(new DismissClickListener(this, 0));
        this.dialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        AllRecordModel model = this.items.get(position);
        if (model == null) {
            return TYPE_LOADING;
        }
        // Matching ignores case, and any other type, null included, counts as a video. For
        // example, "PDF" gives TYPE_PDF and "lecture" gives TYPE_VIDEO.
        String type = model.getMaterialType();
        if ("pdf".equalsIgnoreCase(type)) {
            return TYPE_PDF;
        }
        if ("quiz".equalsIgnoreCase(type)) {
            return TYPE_QUIZ;
        }
        if ("test".equalsIgnoreCase(type)) {
            return TYPE_TEST;
        }
        return TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_VIDEO:
                return new RecordViewHolder(inflater.inflate(R.layout.folder_course_content_video, parent, false));
            case TYPE_PDF:
                return new PdfViewHolder(inflater.inflate(R.layout.folder_course_content_pdf, parent, false));
            case TYPE_QUIZ:
                // Quizzes and tests share one layout; they differ only in holder type and in the
                // listener kind bound later.
                return new QuizViewHolder(inflater.inflate(R.layout.test_list_content, parent, false));
            case TYPE_TEST:
                return new TestViewHolder(inflater.inflate(R.layout.test_list_content, parent, false));
            default:
                return new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null for the loading row, but no branch below matches a LoadingViewHolder, so the null
        // is never read.
        AllRecordModel model = this.items.get(position);
        if (holder instanceof RecordViewHolder) {
            RecordViewHolder h = (RecordViewHolder) holder;
            h.title.setText(model.getTitle());
            h.time.setText(model.getDateAndTime());
            h.duration.setText(model.getDuration());
            h.lock.setVisibility(isLocked(model) ? View.VISIBLE : View.GONE);
            // A PDF button shows only for a non-blank link on an unlocked row. Its click listener
            // is set either way.
            h.pdf.setVisibility(AppUtils.isBlank(model.getPdfLink()) || isLocked(model) ? View.GONE : View.VISIBLE);
            // Each lambda captures this position's model, and a rebind of a recycled holder
            // replaces it.
            h.pdf.setOnClickListener(v -> openPdf(model, model.getPdfLink(), model.getIsPdfEncrypted(), model.getPdfEncryptionKey()));
            h.pdf2.setVisibility(AppUtils.isBlank(model.getPdfLink2()) || isLocked(model) ? View.GONE : View.VISIBLE);
            h.pdf2.setOnClickListener(v -> openPdf(model, model.getPdfLink2(), model.getIsPdf2Encrypted(), model.getPdf2EncryptionKey()));
            // Without a thumbnail, the icon is taken from the file link.
            if (AppUtils.isBlank(model.getThumbnail())) {
                AppUtils.loadYoutubeThumbnail(this.context, h.icon, model.getFileLink());
            } else {
                AppUtils.loadImageOrLogo(this.context, h.icon, model.getThumbnail());
            }
            // A class whose time has not come yet only says so when tapped
            if (AppUtils.isDateInFuture(model.getDateAndTime())) {
                // Both branches set the upcoming layout's visibility and the row's click listener,
                // so a recycled holder never keeps the other state.
                h.upcomingLayout.setVisibility(View.VISIBLE);
                h.upcomingDate.setText(model.getDateAndTime());
                // Upcoming rows get a listener built from the holder alone, with no model.
                h.mainLayout.setOnClickListener(new ClickDispatcher(h, 9));
            } else {
                h.upcomingLayout.setVisibility(View.GONE);
                h.mainLayout.setOnClickListener(new b_2(h, model, 26));
            }
        } else if (holder instanceof PdfViewHolder) {
            PdfViewHolder h = (PdfViewHolder) holder;
            h.title.setText(model.getTitle());
            h.time.setText(model.getDateAndTime());
            h.lock.setVisibility(isLocked(model) ? View.VISIBLE : View.GONE);
            // PDF, quiz and test rows all use ItemClickListener2, with kinds 1, 0 and 2. The lock
            // icon is only shown here; the listener is attached whether or not the row is locked.
            h.mainLayout.setOnClickListener(new ItemClickListener2(h, model, 1));
        } else if (holder instanceof QuizViewHolder) {
            QuizViewHolder h = (QuizViewHolder) holder;
            h.title.setText(model.getTitle());
            h.lock.setVisibility(isLocked(model) ? View.VISIBLE : View.GONE);
            h.attempt.setOnClickListener(new ItemClickListener2(h, model, 0));
        } else if (holder instanceof TestViewHolder) {
            TestViewHolder h = (TestViewHolder) holder;
            h.title.setText(model.getTitle());
            h.lock.setVisibility(isLocked(model) ? View.VISIBLE : View.GONE);
            h.attempt.setOnClickListener(new ItemClickListener2(h, model, 2));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final RecordAdapter adapter = RecordAdapter.this;
        public final LinearLayout mainLayout;
        public final ImageView icon;
        public final ImageView lock;
        public final TextView title;
        public final TextView time;
        public final TextView duration;
        public final LinearLayout upcomingLayout;
        public final TextView upcomingDate;
        public final TextView pdf;
        public final TextView pdf2;

        public RecordViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.main_layout);
            icon = view.findViewById(R.id.icon);
            lock = view.findViewById(R.id.lock);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            duration = view.findViewById(R.id.duration);
            upcomingLayout = view.findViewById(R.id.upcoming_layout);
            upcomingDate = view.findViewById(R.id.upcoming_date);
            // The two PDF buttons are the views with ids view and view_2.
            pdf = view.findViewById(R.id.view);
            pdf2 = view.findViewById(R.id.view_2);
        }
    }

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final RecordAdapter adapter = RecordAdapter.this;
        public final LinearLayout mainLayout;
        public final ImageView lock;
        public final TextView title;
        public final TextView time;

        public PdfViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.main_layout);
            lock = view.findViewById(R.id.lock);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
        }
    }

    public final class QuizViewHolder extends RecyclerView.ViewHolder {
        public final RecordAdapter adapter = RecordAdapter.this;
        public final TextView title;
        public final ImageView lock;
        public final LinearLayout attempt;

        public QuizViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            lock = view.findViewById(R.id.lock);
            attempt = view.findViewById(R.id.attempt);
            // Nothing is re-attempted from this list
            view.findViewById(R.id.reattempt).setVisibility(View.GONE);
        }
    }

    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public final RecordAdapter adapter = RecordAdapter.this;
        public final TextView title;
        public final ImageView lock;
        public final LinearLayout attempt;

        public TestViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            lock = view.findViewById(R.id.lock);
            attempt = view.findViewById(R.id.attempt);
            // Nothing is re-attempted from this list
            view.findViewById(R.id.reattempt).setVisibility(View.GONE);
        }
    }

    /**
     * Static and without fields; a loading row has nothing to bind.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
