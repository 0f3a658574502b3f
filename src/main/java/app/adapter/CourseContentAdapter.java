/*
 * Feeds a RecyclerView of course records, giving each AllRecordModel a folder, PDF, video, test,
 * image or loading row according to its material type, and decides what happens when a record is
 * opened. Playback starts in onRecordSelected. It stores the record in selectedModel and then
 * picks one route: a quality list, an embedded web player, a media-id lookup whose answer comes
 * back through onHlsQualitiesLoaded, a player-choice dialog, or a direct stream. Routes in this
 * class that reach StreamingActivity all pass through startStreaming, which hands the prepared
 * record to the listener before the launch. The quality and player pickers share the one injected
 * Dialog and replace its content on each use. The quality pickers use qualityBinding, which is
 * only created while a video row is bound.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.AttemptItemBinding;
import app.binding.InstallmentItemBinding;
import app.binding.NoDataBinding;
import app.binding.QualityBinding;
import app.binding.ScoreBinding;
import app.binding.SliderLayoutBinding;
import app.binding.FolderCourseContentVideoBinding;
import app.listener.HlsCallback;
import app.listener.PlayerCallback;
import app.callback.ProgressListener;
import app.binding.FolderItemBinding;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import listeners.ClickDispatcher;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;
import util.AppUtils;

import app.config.AppConfig;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.TestPaperModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Acts as the row adapter and also as the callback for media-id quality lookups and for both
 * quality-list adapters, so quality results always return to this object and are applied to the
 * stored selectedModel.
 */
public final class CourseContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HlsCallback, HlsQualityAdapter.HlsQualityListener, QualityAdapter.QualityListener, PlayerCallback {

    /**
     * Host-side contract that the adapter calls for record hand-off, quiz state, screenshot policy
     * and asynchronous quality lookups.
     */
    public interface CourseContentListener {
        void setSelectedRecord(AllRecordModel allRecordModel);

        TestPaperModel getQuizResult(String quizTitleId);

        boolean hasQuiz(String quizTitleId);

        boolean isScreenshotBlocked();

        /**
         * Expected to answer later through the given callback's onHlsQualitiesLoaded; the adapter
         * passes itself as that callback.
         */
        void fetchMediaQualities(String mediaId, HlsCallback callback);

        void onRecordTapped(AllRecordModel model);

        void onUrlRequested(String url, boolean gesture);

        // The names the row click handlers call.
        default void openFolder(AllRecordModel model) {
            onRecordTapped(model);
        }

        // The download screen reads the selected record.
        default void onRecordAction(AllRecordModel model) {
            setSelectedRecord(model);
        }

        /**
         * The quiz title id is forwarded as the url argument of onUrlRequested, unchanged.
         */
        default void openQuiz(String quizTitleId, boolean gesture) {
            onUrlRequested(quizTitleId, gesture);
        }
    }

    /**
     * Re-inflated on every video-row bind and read by all quality pickers; it stays null until at
     * least one video row has been bound.
     */
    public QualityBinding qualityBinding;

    public final Activity activity;

    public final Context context;

    public final CourseContentListener listener;

    public final ProgressListener progressTracker;

    /**
     * One dialog shared by the player picker and both quality pickers; each of them calls
     * setContentView before show, so only the latest picker's content is visible.
     */
    public final Dialog dialog;

    /**
     * When true, every row is unlocked regardless of the record's own free flag.
     */
    public final boolean isFreeCourse;
    /**
     * Row view-type codes returned by getItemViewType; 0, used for folders, has no field, and
     * unknownType covers null entries.
     */
    public final int pdfType;

    public final int videoType;

    public final int testType;

    public final int imageType;

    public final int unknownType;

    /**
     * Record whose playback is in progress; the asynchronous quality callbacks read it instead of
     * receiving the record as an argument.
     */
    public AllRecordModel selectedModel;

    /**
     * Raw list whose entries are cast to AllRecordModel on each access, so any other element type
     * fails with a ClassCastException during layout.
     */
    public ArrayList items;

    public CourseContentAdapter(CourseContentListener courseListener, Dialog dialog, Context context, boolean freeCourse, ProgressListener progressTracker, Activity activity) {
        super();
        this.listener = courseListener;
        this.dialog = dialog;
        this.context = context;
        this.isFreeCourse = freeCourse;
        this.progressTracker = progressTracker;
        this.activity = activity;
        this.pdfType = 1;
        this.videoType = 2;
        this.testType = 3;
        this.imageType = 4;
        this.unknownType = -1;
        this.items = new ArrayList();
    }

    /**
     * Prefers the record's own thumbnail; when that is blank it builds a YouTube thumbnail URL
     * from the video id extracted from the file link.
     */
    public final String resolveThumbnail(AllRecordModel model) {
        String thumbnail;
        if (!AppUtils.isBlank(model.getThumbnail())) {
            thumbnail = model.getThumbnail();
        } else {
            thumbnail = AppUtils.getYoutubeThumbnail(AppUtils.extractVideoId(model.getFileLink()));
        }
        return thumbnail;
    }

    /**
     * Same as openPdf but for the second PDF link and its own encryption flag and key.
     */
    public final void openSecondaryPdf(AllRecordModel model) {
        Intent intent = new Intent(this.activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink2());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSaveFlag());
        if ("1".equals(model.getIsPdf2Encrypted())) {
            intent.putExtra("key", model.getPdf2EncryptionKey());
        }
        this.activity.startActivity(intent);
    }

    /**
     * The decryption key is added only when the encryption flag is exactly "1"; any other value,
     * including null, opens the PDF with no key extra.
     */
    public final void openPdf(AllRecordModel model) {
        Intent intent = new Intent(this.activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSaveFlag());
        if ("1".equals(model.getIsPdfEncrypted())) {
            intent.putExtra("key", model.getPdfEncryptionKey());
        }
        this.activity.startActivity(intent);
    }

    /**
     * Persists the chosen quality as JSON under CURRENT_QUALITY before streaming its path with no
     * secondary URL and no in-player quality menu.
     */
    public final void playQuality(QualityModel quality, AllRecordModel model) {
        AppUtils.getPreferences(this.activity).edit().putString("CURRENT_QUALITY", new Gson().toJson(quality)).apply();
        this.startStreaming(model, quality.getPath(), "", false);
    }

    /**
     * The launch intent carries no extras, so the prepared record reaches the rest of the app only
     * through listener.setSelectedRecord. That call must therefore stay before startActivity, and
     * the model's setters must run before it.
     */
    public final void startStreaming(AllRecordModel model, String url, String secondaryUrl, boolean showQualities) {
        // Progress tracking is optional; a null tracker simply skips the report.
        if (this.progressTracker != null) {
            this.progressTracker.trackProgress(model.getId(), model.getYtFlag());
        }
        model.setShowQualities(showQualities);
        model.setCurrentUrl(url);
        model.setSecondaryUrl(secondaryUrl);
        model.setImageUrl(this.resolveThumbnail(model));
        Timber.d(model.toString());
        this.listener.setSelectedRecord(model);
        this.activity.startActivity(new Intent(this.activity, StreamingActivity.class));
    }

    /**
     * Swaps the shared dialog's content to the three-player layout; each button's listener
     * receives the model and the close view so it can act and then dismiss.
     */
    public final void showPlayerPicker(AllRecordModel model) {
        this.dialog.setContentView(R.layout.select_player_layout);
        Window window = this.dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Button player1 = (Button) this.dialog.findViewById(R.id.player1);
        Button player2 = (Button) this.dialog.findViewById(R.id.player2);
        Button player3 = (Button) this.dialog.findViewById(R.id.player3);
        ImageView closeButton = (ImageView) this.dialog.findViewById(R.id.close);
        // The third player is hidden when the record has no usable download link
        if (this.hasNoDownloadLinks(model)) {
            player3.setVisibility(8);
        }
        player1.setOnClickListener(new ActionClickListener(this, model, closeButton, 11));
        player2.setOnClickListener(new ClickDispatcher4(this, model, closeButton, 10));
        player3.setOnClickListener(new ActionClickListener3(model, closeButton, this, 9));
        closeButton.setOnClickListener(new OptionClickListener(this, 2));
        this.dialog.show();
    }

    /**
     * Skipped once the activity is finishing, because showing a dialog on a finishing activity
     * would fail. The full quality list is saved before the picker opens.
     */
    public final void showQualityPicker(List<? extends QualityModel> qualities, AllRecordModel model) {
        if (!this.activity.isFinishing()) {
            AppUtils.saveVideoQualities(AppUtils.toCustomQualities((List<QualityModel>) qualities));
            this.dialog.setContentView(this.getQualityBinding().getRoot());
            Window window = this.dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Rows chosen in this adapter come back through onRecordSelected(QualityModel,
            // AllRecordModel), which plays the choice and closes this dialog.
            QualityAdapter adapter = new QualityAdapter((List) qualities, model, this);
            this.getQualityBinding().qualityList.setLayoutManager(new LinearLayoutManager(this.activity));
            this.getQualityBinding().qualityList.setAdapter(adapter);
            this.getQualityBinding().closeButton.setOnClickListener(new OptionClickListener(this, 1));
            this.dialog.show();
        }
    }

    public final boolean hasNoDownloadLinks(AllRecordModel model) {
        if (!AppUtils.isBlank(model.getDownloadLink()) && !StringsKt.equals(model.getDownloadLink(), "0", true)) {
            if (!StringsKt.contains(model.getDownloadLink(), "'", false)) {
                return false;
            }
        }
        if (!AppUtils.isBlank(model.getDownloadLink2()) && !StringsKt.equals(model.getDownloadLink2(), "0", true)) {
            if (!StringsKt.contains(model.getDownloadLink2(), "'", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Progress is recorded even when nothing opens; the web view starts only if the file link
     * contains the substring "event".
     */
    public final void openEventWebView(AllRecordModel model) {
        if (this.progressTracker != null) {
            this.progressTracker.trackProgress(model.getId(), model.getYtFlag());
        }
        String fileLink = model.getFileLink();
        if (StringsKt.contains(fileLink, "event", false)) {
            Intent intent = new Intent(this.activity, WebViewActivity.class);
            intent.putExtra("url", model.getFileLink());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", true);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Picked HLS quality streams at once; clicking the close button afterwards dismisses the
     * dialog through its own listener.
     */
    @Override
    public void onQualitySelected(HlsQualityModel selectedQuality) {
        this.startStreaming(this.getSelectedModel(), selectedQuality.getUrl(), "", false);
        this.getQualityBinding().closeButton.callOnClick();
    }

    /**
     * Continuation of the media-id route in onRecordSelected, working on selectedModel. A
     * non-empty HLS list wins; otherwise the record's own download_links are tried; if both are
     * empty, the same Vimeo, player-picker and direct-stream fallbacks as onRecordSelected apply.
     */
    @Override
    public void onHlsQualitiesLoaded(List<HlsQualityModel> hlsQualities) {
        List<QualityModel> qualities = this.getSelectedModel().getDownload_links();
        if (!AppUtils.isEmptyList(hlsQualities)) {
            AppUtils.saveVideoQualities(AppUtils.toCustomHlsQualities(hlsQualities));
            // With auto quality on, one HLS URL is picked and played without asking; otherwise the
            // shared dialog lists the HLS qualities.
            if (AppConfig.isAutoQualityEnabled()) {
                this.startStreaming(this.getSelectedModel(), AppUtils.pickHlsUrl(hlsQualities), "", false);
            } else {
                this.dialog.setContentView(this.getQualityBinding().getRoot());
                Window window = this.dialog.getWindow();
                window.setBackgroundDrawableResource(17170445);
                HlsQualityAdapter adapter = new HlsQualityAdapter(hlsQualities, (HlsQualityAdapter.HlsQualityListener) this);
                this.getQualityBinding().qualityList.setLayoutManager(new LinearLayoutManager(this.activity));
                this.getQualityBinding().qualityList.setAdapter(adapter);
                this.getQualityBinding().closeButton.setOnClickListener(new OptionClickListener(this, 0));
                this.dialog.show();
            }
        } else if (!AppUtils.isEmptyList(qualities)) {
            AppUtils.saveVideoQualities(AppUtils.toCustomQualities(qualities));
            if (AppConfig.isAutoQualityEnabled()) {
                QualityModel qualityModel = AppUtils.pickQualityModel(qualities);
                this.playQuality(qualityModel, this.getSelectedModel());
            } else {
                this.showQualityPicker(qualities, this.getSelectedModel());
            }
        } else {
            // A ytFlag of 2 with a vimeo.com file link and no usable download link leaves the
            // streaming player and goes to the web view route.
            if (this.getSelectedModel().getYtFlag() == 2) {
                String fileLink = this.getSelectedModel().getFileLink();
                if (StringsKt.contains(fileLink, "vimeo.com", false) && this.hasNoDownloadLinks(this.getSelectedModel())) {
                    this.openEventWebView(this.getSelectedModel());
                    return;
                }
            }

            // A ytFlag of 1 asks the user to choose a player; any other value streams both
            // download links directly with the quality menu enabled.
            if (this.getSelectedModel().getYtFlag() == 1) {
                this.showPlayerPicker(this.getSelectedModel());
            } else {
                AllRecordModel model = this.getSelectedModel();
                this.startStreaming(model, model.getDownloadLink(), model.getDownloadLink2(), true);
            }
        }

    }

    /**
     * Entry point for opening a video record; null is ignored. The branches are checked in order:
     * DRM recording type "3" with qualities, embed URL, media id, any quality list, then the
     * link-based fallbacks. Only the first match runs.
     */
    @Override
    public void onRecordSelected(AllRecordModel record) {
        if (record != null) {
            // Stored before any branch so the asynchronous quality callbacks can find the record,
            // even when playback is then refused because of screenshots.
            this.selectedModel = record;
            if (this.listener.isScreenshotBlocked()) {
                Toast.makeText(this.context, AppUtils.getAppString(R.string.please_disable_screenshot), 0).show();
            } else {
                List<QualityModel> qualityModels = record.getDownload_links();
                // Recording type "3" with a quality list is handled first, ahead of an embed URL
                // or media id that the same record may also carry.
                if (!AppUtils.isBlank(record.getRecordingType()) && "3".equals(record.getRecordingType()) && !AppUtils.isEmptyList(qualityModels)) {
                    Timber.d("Playing DRM");
                    AppUtils.saveVideoQualities(AppUtils.toCustomQualities(qualityModels));
                    if (AppConfig.isAutoQualityEnabled()) {
                        QualityModel qualityModel = AppUtils.pickQualityModel(qualityModels);
                        this.playQuality(qualityModel, record);
                    } else {
                        this.showQualityPicker(qualityModels, record);
                    }
                } else if (!AppUtils.isBlank(record.getEmbedUrl())) {
                    Timber.d("Playing Webview");
                    if (this.progressTracker != null) {
                        this.progressTracker.trackProgress(record.getId(), record.getYtFlag());
                    }

                    record.setImageUrl(this.resolveThumbnail(record));
                    this.listener.setSelectedRecord(record);
                    this.activity.startActivity(new Intent(this.activity, WebViewPlayerActivity.class));
                } else if (!AppUtils.isBlank(record.getMediaId())) {
                    Timber.d("Playing Media ID");
                    CourseContentListener courseContentListener = this.listener;
                    String mediaId = record.getMediaId();
                    courseContentListener.fetchMediaQualities(mediaId, this);
                } else if (!AppUtils.isEmptyList(qualityModels)) {
                    Timber.d("Playing Qualities");
                    AppUtils.saveVideoQualities(AppUtils.toCustomQualities(qualityModels));
                    if (AppConfig.isAutoQualityEnabled()) {
                        QualityModel qualityModel = AppUtils.pickQualityModel(qualityModels);
                        this.playQuality(qualityModel, record);
                    } else {
                        this.showQualityPicker(qualityModels, record);
                    }
                } else {
                    // Same fallback chain as the final branch of onHlsQualitiesLoaded, with
                    // logging added.
                    if (record.getYtFlag() == 2) {
                        String fileLink = record.getFileLink();
                        if (StringsKt.contains(fileLink, "vimeo.com", false) && this.hasNoDownloadLinks(record)) {
                            Timber.d("Playing Vimeo");
                            this.openEventWebView(record);
                            return;
                        }
                    }

                    if (record.getYtFlag() == 1) {
                        Timber.d("Playing Popup");
                        this.showPlayerPicker(record);
                    } else {
                        Timber.d("Playing direct");
                        this.startStreaming(record, record.getDownloadLink(), record.getDownloadLink2(), true);
                    }
                }
            }

        }
    }

    /**
     * Callback from QualityAdapter rows: plays the chosen quality, then clicks the close button so
     * its listener dismisses the dialog.
     */
    @Override
    public void onRecordSelected(QualityModel qualityModel, AllRecordModel model) {
        this.playQuality(qualityModel, model);
        this.getQualityBinding().closeButton.callOnClick();
    }

    /**
     * Maps the material type case-insensitively: "pdf" to 1, "video" to 2, "test" to 3, "image" to
     * 4. Any other value, including null, gives 0 (folder), and a null list entry gives -1. For
     * example "Video" gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        AllRecordModel model = (AllRecordModel) this.items.get(position);
        return model == null ? this.unknownType : (StringsKt.equals(model.getMaterialType(), "pdf", true) ? this.pdfType : (StringsKt.equals(model.getMaterialType(), "video", true) ? this.videoType : (StringsKt.equals(model.getMaterialType(), "test", true) ? this.testType : (StringsKt.equals(model.getMaterialType(), "image", true) ? this.imageType : 0))));
    }

    /**
     * Each row type is filled from the record at the same position. Lock state is computed per
     * row, and every click listener is set again on each bind, because recycled holders keep
     * listeners from their previous record.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            boolean isLocked = true;
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            AllRecordModel model = (AllRecordModel) this.items.get(position);
            // Unlocked when the course is free or when the record's free flag is non-blank and not
            // "0". With a paid course, a flag of "1" unlocks while "0" or blank stays locked.
            // getFreeFlag() is dereferenced, so it must be non-null.
            if (!AppUtils.isBlank(model.getFreeFlag().toString()) ? this.isFreeCourse || !"0".equals(model.getFreeFlag().toString()) : this.isFreeCourse) {
                isLocked = false;
            }

            ScoreBinding viewBinding = folderViewHolder.binding;
            // Unlocked rows are drawn at full opacity and the lock indicator is toggled off;
            // locked rows keep the indicator on.
            if (!isLocked) {
                viewBinding.getRelativeRoot().setAlpha(1.0F);
                ((View) viewBinding.actionView).setVisibility(8);
            } else {
                ((View) viewBinding.actionView).setVisibility(0);
            }

            ((TextView) viewBinding.subtitleView).setText(model.getTitle());
            if (!AppUtils.isBlank(model.getThumbnail())) {
                Glide.with(viewBinding.getRelativeRoot().getContext()).load(model.getThumbnail()).into((ImageView) viewBinding.secondaryLayout);
            }

            // Counts are shown unless a course config exists with HIDE_COUNT_IN_FOLDER_COURSES set
            // to "1".
            if (AppConfig.hasCourseConfig() ? !"1".equals(AppConfig.getConfig().getCourse().getHIDE_COUNT_IN_FOLDER_COURSES()) : true) {
                viewBinding.titleView.setVisibility(0);
                // Builds the count text from the non-blank, non-"0" parts in order. For example
                // videos "3", files "0" and tests "2" give "3 video(s), 2 test(s)", while tests
                // "0" leaves "3 video(s), " with its separator.
                String counts = "";
                if (!AppUtils.isBlank(model.getVideosCount()) && !"0".equals(model.getVideosCount())) {
                    counts = counts + model.getVideosCount() + " video(s), ";
                }

                if (!AppUtils.isBlank(model.getFilesCount()) && !"0".equals(model.getFilesCount())) {
                    counts = counts + model.getFilesCount() + " file(s), ";
                }

                if (!AppUtils.isBlank(model.getTestsCount()) && !"0".equals(model.getTestsCount())) {
                    counts = counts + model.getTestsCount() + " test(s)";
                }

                viewBinding.titleView.setText(counts);
            } else {
                viewBinding.titleView.setVisibility(8);
            }

            ((View) viewBinding.footerView).setOnClickListener(new RecordClickListener(isLocked, (CourseContentAdapter)this, model, 0));
            viewBinding.getRelativeRoot().setOnClickListener(new ClickDispatcher3((ScoreBinding)viewBinding, 8));
        } else if (holder instanceof PdfViewHolder) {
            // PDF rows use the same free-flag rule as folders to decide whether the row is locked.
            boolean isLocked = true;
            PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;
            AllRecordModel model = (AllRecordModel) this.items.get(position);
            if (!AppUtils.isBlank(model.getFreeFlag().toString()) ? this.isFreeCourse || !"0".equals(model.getFreeFlag().toString()) : this.isFreeCourse) {
                isLocked = false;
            }

            InstallmentItemBinding viewBinding = pdfViewHolder.binding;
            if (!isLocked) {
                viewBinding.rootView.setAlpha(1.0F);
                viewBinding.iconView.setVisibility(8);
            } else {
                viewBinding.iconView.setVisibility(0);
            }

            viewBinding.titleView.setText(model.getTitle());
            // The lock flag is passed into the listener, so the click decides whether to open or
            // refuse at tap time.
            viewBinding.lockView.setOnClickListener(new PdfClickListener(isLocked, (CourseContentAdapter)this, model,  0));
            viewBinding.rootView.setOnClickListener(new ClickDispatcher((InstallmentItemBinding)viewBinding, 4));
        } else if (holder instanceof VideoViewHolder) {
            boolean isLocked = false;
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            AllRecordModel model = (AllRecordModel) this.items.get(position);
            // Written in inverted form but equivalent to the folder rule: with a paid course, a
            // flag of "0" or a blank flag locks the row.
            if (!AppUtils.isBlank(model.getFreeFlag().toString()) ? !this.isFreeCourse && "0".equals(model.getFreeFlag().toString()) : !this.isFreeCourse) {
                isLocked = true;
            }

            // A fresh QualityBinding is created on every video bind; the quality pickers use
            // whichever one was created most recently.
            this.qualityBinding = QualityBinding.inflate(LayoutInflater.from(this.context));
            FolderCourseContentVideoBinding viewBinding = videoViewHolder.binding;
            AppUtils.loadImageOrLogo(viewBinding.topLayout.getContext(), viewBinding.iconView, model.getThumbnail());
            if (!isLocked) {
                viewBinding.topLayout.setAlpha(1.0F);
                viewBinding.moreButton.setVisibility(8);
            } else {
                viewBinding.moreButton.setVisibility(0);
            }

            viewBinding.priceText.setText(model.getTitle());
            // Live status "2" shows the scheduled-time strip with the localized prefix and the
            // record's date; getLiveStatus() must be non-null.
            if (model.getLiveStatus().equals("2")) {
                videoViewHolder.binding.sliderView.setVisibility(0);
                videoViewHolder.binding.ratingText.setText(this.activity.getResources().getString(R.string.live_at) + " " + model.getDateAndTime());
            } else {
                videoViewHolder.binding.sliderView.setVisibility(8);
            }

            if (!AppUtils.isBlank(model.getMaxTimeAllowed())) {
                viewBinding.contentLayout.setVisibility(0);
                viewBinding.captionView.setText("Time Allowed : " + model.getMaxTimeAllowed());
            } else {
                viewBinding.contentLayout.setVisibility(8);
            }

            if (!AppUtils.isBlank(model.getDuration())) {
                viewBinding.headerLayout.setVisibility(0);
                viewBinding.nameText.setText("Duration : " + model.getDuration());
            } else {
                viewBinding.headerLayout.setVisibility(8);
            }

            viewBinding.bottomLayout.setOnClickListener(new VideoClickListener(isLocked, (CourseContentAdapter)this, model, 0));
            // The attachment buttons depend on which PDF links exist: only the first link shows
            // one button for it, only the second shows one button for that, both show two buttons,
            // and neither hides both.
            if (!AppUtils.isBlank(model.getPdfLink()) || !AppUtils.isBlank(model.getPdfLink2())) {
                if (!AppUtils.isBlank(model.getPdfLink()) && AppUtils.isBlank(model.getPdfLink2())) {
                    viewBinding.titleView.setVisibility(0);
                    viewBinding.imageView.setVisibility(8);
                    viewBinding.titleView.setOnClickListener(new PdfClickListener(isLocked, (CourseContentAdapter)this, model, 1));
                } else if (AppUtils.isBlank(model.getPdfLink()) && !AppUtils.isBlank(model.getPdfLink2())) {
                    viewBinding.titleView.setVisibility(0);
                    viewBinding.imageView.setVisibility(8);
                    viewBinding.titleView.setOnClickListener(new PdfLinkClickListener(isLocked, (CourseContentAdapter)this, model, 0));
                } else if (!AppUtils.isBlank(model.getPdfLink()) && !AppUtils.isBlank(model.getPdfLink2())) {
                    viewBinding.titleView.setVisibility(0);
                    viewBinding.imageView.setVisibility(0);
                    viewBinding.titleView.setOnClickListener(new RecordClickListener(isLocked, (CourseContentAdapter)this, model, 1));
                    viewBinding.imageView.setOnClickListener(new VideoClickListener(isLocked, (CourseContentAdapter)this, model, 1));
                }
            } else {
                viewBinding.titleView.setVisibility(8);
                viewBinding.imageView.setVisibility(8);
            }

            viewBinding.topLayout.setOnClickListener(new UpcomingItemClickListener((FolderCourseContentVideoBinding)viewBinding, 3));
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        } else if (holder instanceof TestViewHolder) {
            // Unlike the other rows, test rows use isLocked, so a blank free flag does not lock
            // them and the folder-lock setting must be enabled.
            TestViewHolder testViewHolder = (TestViewHolder) holder;
            AllRecordModel model = (AllRecordModel) this.items.get(position);
            ((TextView) testViewHolder.binding.titleView).setText(model.getTitle());
            Resources resources;
            int drawableId;
            if (this.isLocked(model)) {
                resources = this.activity.getResources();
                drawableId = R.drawable.ic_lock_white;
            } else {
                resources = this.activity.getResources();
                drawableId = R.drawable.ic_icons8_right_arrow;
            }

            // getDrawable(int) on Resources is deprecated on newer API levels but still resolves
            // the icon with the activity's theme-free resources.
            testViewHolder.binding.iconLayout.setBackground(resources.getDrawable(drawableId));
            testViewHolder.binding.attemptLayout.setOnClickListener(new CommentImageClickListener((CourseContentAdapter)this, model, 17));
            // The reattempt button appears only when the listener already has a stored quiz for
            // this title id.
            testViewHolder.binding.reattemptView.setOnClickListener(new SwitchClickListener((CourseContentAdapter)this, model, 13));
            if (this.listener.hasQuiz(model.getQuizTitleId())) {
                testViewHolder.binding.reattemptView.setVisibility(View.VISIBLE);
            } else {
                testViewHolder.binding.reattemptView.setVisibility(View.GONE);
            }

            // Label precedence: a completed stored quiz shows "view results" and returns early; a
            // stored quiz that is not complete shows "resume"; with no stored quiz the row shows
            // "attempt". getQuizResult must not return null when hasQuiz is true.
            if (this.listener.hasQuiz(model.getQuizTitleId())) {
                TestPaperModel quizResult = this.listener.getQuizResult(model.getQuizTitleId());
                if (quizResult.isCompleted()) {
                    ((TextView) testViewHolder.binding.attemptText).setText(this.activity.getResources().getString(R.string.view_results));
                    return;
                }
            }
            if (this.listener.hasQuiz(model.getQuizTitleId())) {
                ((TextView) testViewHolder.binding.attemptText).setText(this.activity.getResources().getString(R.string.resume_test));
            } else {
                ((TextView) testViewHolder.binding.attemptText).setText(this.activity.getResources().getString(R.string.attempt));
            }
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            AllRecordModel model = (AllRecordModel) this.items.get(position);
            NoDataBinding binding = imageHolder.binding;
            binding.titleView.setText(model.getTitle());
            // Without a thumbnail the app logo is loaded and the click listener is cleared, so a
            // recycled row cannot open the previous record's image.
            if (AppUtils.isBlank(model.getThumbnail())) {
                Glide.with(binding.thumbnailLayout.getContext()).load(R.drawable.app_logo).into(binding.thumbnailView);
                binding.thumbnailLayout.setOnClickListener(null);
            } else {
                Glide.with(binding.thumbnailLayout.getContext()).load(model.getThumbnail()).into(binding.thumbnailView);
                binding.thumbnailLayout.setOnClickListener(new com.amplifyframework.devmenu.b_2(binding, model, 11));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverse of getItemViewType: 0 creates a folder row, and any code not matched here,
        // including -1, gets the loading layout.
        return viewType == 0
                ? new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_content_folder, parent, false))
                : viewType == this.pdfType
                ? new PdfViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_content_pdf, parent, false))
                : viewType == this.videoType
                ? new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_content_video, parent, false))
                : viewType == this.testType
                ? new TestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_list_content, parent, false))
                : viewType == this.imageType
                ? new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_content, parent, false))
                : new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
    }

    /**
     * Locks only when folder locking is enabled in config, the course is not free, and the
     * record's free flag equals "0".
     */
    public final boolean isLocked(AllRecordModel model) {
        return AppConfig.isFolderLockEnabled() && !this.isFreeCourse && "0".equals(model.getFreeFlag());
    }

    public final QualityBinding getQualityBinding() {
        return this.qualityBinding;
    }

    public final AllRecordModel getSelectedModel() {
        return this.selectedModel;
    }

    @Override
    public void onLiveVideoSelected(QualityModel selectedQuality, LiveVideoModel model) {

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ScoreBinding binding;

        /**
         * Binds the folder layout by hand. missingId is advanced before each lookup, so when a
         * lookup fails the thrown exception names the first absent view id.
         */
        public FolderViewHolder(View view) {
            super(view);
            int missingId = R.id.contents;
            TextView contents = (TextView) ViewBindings.findChildViewById(view, R.id.contents);
            if (contents != null) {
                missingId = R.id.enter;
                ImageView enter = (ImageView) ViewBindings.findChildViewById(view, R.id.enter);
                if (enter != null) {
                    missingId = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.lock;
                        ImageView lock = (ImageView) ViewBindings.findChildViewById(view, R.id.lock);
                        if (lock != null) {
                            missingId = R.id.main_layout;
                            LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                            if (mainLayout != null) {
                                missingId = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (title != null) {
                                    missingId = R.id.view;
                                    TextView viewText = (TextView) ViewBindings.findChildViewById(view, R.id.view);
                                    if (viewText != null) {
                                        binding = new ScoreBinding((RelativeLayout) view, contents, enter, icon, lock, mainLayout, title,
                                                viewText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final InstallmentItemBinding binding;

        /**
         * Same first-missing-id binding pattern for the PDF row layout.
         */
        public PdfViewHolder(View view) {
            super(view);
            int missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.lock;
                ImageView lock = (ImageView) ViewBindings.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        missingId = R.id.time;
                        TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                        if (time != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                missingId = R.id.view;
                                TextView viewText = (TextView) ViewBindings.findChildViewById(view, R.id.view);
                                if (viewText != null) {
                                    binding = new InstallmentItemBinding((RelativeLayout) view, icon, lock, mainLayout, time, title, viewText);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final FolderCourseContentVideoBinding binding;

        /**
         * Same pattern across all fourteen child views of the video row, checked in the order
         * their ids are listed.
         */
        public VideoViewHolder(View view) {
            super(view);
            int missingId = R.id.duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
            if (duration != null) {
                missingId = R.id.duration_layout;
                LinearLayout durationLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.duration_layout);
                if (durationLayout != null) {
                    missingId = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.lock;
                        ImageView lock = (ImageView) ViewBindings.findChildViewById(view, R.id.lock);
                        if (lock != null) {
                            missingId = R.id.main_layout;
                            LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                            if (mainLayout != null) {
                                missingId = R.id.play;
                                LinearLayout play = (LinearLayout) ViewBindings.findChildViewById(view, R.id.play);
                                if (play != null) {
                                    missingId = R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                                    if (time != null) {
                                        missingId = R.id.time_layout;
                                        LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.time_layout);
                                        if (timeLayout != null) {
                                            missingId = R.id.title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                            if (title != null) {
                                                missingId = R.id.upcoming_date;
                                                TextView upcomingDate = (TextView) ViewBindings.findChildViewById(view, R.id.upcoming_date);
                                                if (upcomingDate != null) {
                                                    missingId = R.id.upcoming_layout;
                                                    LinearLayout upcomingLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.upcoming_layout);
                                                    if (upcomingLayout != null) {
                                                        missingId = R.id.view;
                                                        TextView viewText = (TextView) ViewBindings.findChildViewById(view, R.id.view);
                                                        if (viewText != null) {
                                                            missingId = R.id.view_2;
                                                            TextView viewText2 = (TextView) ViewBindings.findChildViewById(view, R.id.view_2);
                                                            if (viewText2 != null) {
                                                                binding = new FolderCourseContentVideoBinding((RelativeLayout) view, duration, durationLayout,
                                                                        icon, lock, mainLayout, play, time, timeLayout,
                                                                        title, upcomingDate, upcomingLayout, viewText, viewText2);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            // Only checks the layout through the generated bind call; the result is not kept,
            // since loading rows are never filled.
            FolderItemBinding.bind(view);
        }
    }

    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public final AttemptItemBinding binding;

        public TestViewHolder(View view) {
            super(view);
            binding = AttemptItemBinding.bind(view);
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final NoDataBinding binding;

        /**
         * Same pattern for the image row; the root must be a LinearLayout for the cast to succeed.
         */
        public ImageViewHolder(View view) {
            super(view);
            int missingId = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
            if (thumbnail != null) {
                missingId = R.id.thumbnail_layout;
                RelativeLayout thumbnailLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.thumbnail_layout);
                if (thumbnailLayout != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        binding = new NoDataBinding((LinearLayout) view, thumbnail, thumbnailLayout, title);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Public alias for onRecordSelected, so it inherits the same null check and branch order.
     */
    public final void openVideo(AllRecordModel record) {
        onRecordSelected(record);
    }
}
