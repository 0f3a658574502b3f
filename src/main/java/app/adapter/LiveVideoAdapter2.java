/*
 * RecyclerView adapter for a timetable of live classes that draws each LiveVideoModel as an
 * upcoming row or a live row, chosen by its live status. Live rows carry a play button, a video
 * button and up to two PDF buttons, and their click handlers receive the holder and the model.
 * openStreamingActivity hands an AllRecordModel to the LiveNavigator before it starts
 * StreamingActivity. openLiveActivity packs the model into intent extras for ExoLiveActivity. As a
 * LiveStreamListener, the adapter also receives a chosen stream quality, clicks joinButton and
 * then opens the live player with that source.
 */
package app.adapter;

import app.ui.ExamFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.LiveNavigator;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.examo.android.R;
import app.binding.ListBinding2;
import app.binding.NewPdfViewerBinding;
import app.listeners.CouponApplyClickListener2;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;
import util.AppUtils;

import java.util.List;

public final class LiveVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExamFragment.LiveStreamListener {
    /**
     * Never assigned in this class. It must be set from outside before onQualitySelected runs, or
     * callOnClick there throws NullPointerException.
     */
    public ImageView joinButton;
    public Activity activity;
    public Dialog dialog;
    public LiveNavigator navigator;
    /**
     * Indexed directly by position in getItemViewType and in both bind paths. It must be non-null
     * and must match what RecyclerView was last told, or get(position) can go out of range.
     */
    public List<LiveVideoModel> liveVideos;
    // The activity as a Context, under the name the player choice reads it by.
    public Context context;

    public LiveVideoAdapter2(Activity activity, LiveNavigator videoPlayNavigator,
                             List<LiveVideoModel> liveVideos, Dialog dialog) {
        this.activity = activity;
        this.liveVideos = liveVideos;
        this.navigator = videoPlayNavigator;
        this.dialog = dialog;
        this.context = activity;
    }

    /**
     * Converts the live model into the record that the streaming screen uses. The arguments are
     * the chat status, two empty strings, then id, title, the second and first download links, and
     * the thumbnail. currentUrl is set to the first download link and secondaryUrl is cleared. The
     * record reaches StreamingActivity through navigator.setSelectedRecord, not through the
     * intent, which carries only specialClass=false, so the navigator must be non-null.
     */
    public void openStreamingActivity(LiveVideoModel modal) {
        AllRecordModel recordModel = new AllRecordModel(modal.getChatStatus(), "",
                "", modal.getId(), modal.getTitle(), modal.getDownloadLink2(),
                modal.getDownloadLink(), modal.getThumbnail());
        recordModel.setCurrentUrl(modal.getDownloadLink());
        recordModel.setSecondaryUrl("");
        recordModel.setYtFlag(modal.getYtFlag());
        recordModel.setCourseId(modal.getCourseId());
        navigator.setSelectedRecord(recordModel);
        Timber.d(recordModel.toString());
        Intent intent = new Intent(activity, StreamingActivity.class);
        intent.putExtra("specialClass", false);
        activity.startActivity(intent);
    }

    /**
     * Everything the live player needs travels as intent extras. The whole model also goes under
     * mainModel, which putExtra accepts only because LiveVideoModel is Parcelable or Serializable.
     * The keys stand as written: chatID carries getRecordingSchedule and isVideoSeekable carries
     * getLiveRewindEnable.
     */
    public void openLiveActivity(LiveVideoModel liveStreamModel, String url, String quality,
                                 boolean qualitySelectionEnabled) {
        Timber.d(liveStreamModel.toString());
        Intent intent = new Intent(activity, ExoLiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseID", liveStreamModel.getCourseId());
        intent.putExtra("liveCourseID", liveStreamModel.getId());
        intent.putExtra("ytFlag", liveStreamModel.getYtFlag());
        intent.putExtra("title", liveStreamModel.getTitle());
        intent.putExtra("image", liveStreamModel.getThumbnail());
        intent.putExtra("isPremiere", liveStreamModel.getIsPremiere());
        intent.putExtra("chat_status", liveStreamModel.getChatStatus());
        intent.putExtra("isVideoSeekable", liveStreamModel.getLiveRewindEnable());
        intent.putExtra("live_quiz_id", liveStreamModel.getLiveQuizId());
        intent.putExtra("chatID", liveStreamModel.getRecordingSchedule());
        intent.putExtra("qualitySelectionEnabled", qualitySelectionEnabled);
        intent.putExtra("mainModel", liveStreamModel);
        intent.putExtra("quality", quality);
        activity.startActivity(intent);
    }

    @Override
    public void onQualitySelected(LiveStreamModel selectedSource, LiveVideoModel mainModel) {
        // The join button is clicked first, which runs whatever listener it holds. Only then is
        // the live activity started with the selected source's path and quality, with
        // qualitySelectionEnabled set to false.
        joinButton.callOnClick();
        openLiveActivity(mainModel, selectedSource.getPath(), selectedSource.getQuality(), false);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = live row, 0 = upcoming row
        if ("1".equalsIgnoreCase(liveVideos.get(position).getLiveStatus())) {
            return 1;
        }
        // Anything but "1" in any letter case lands here, including null, because
        // equalsIgnoreCase(null) is false.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only type 0 gets the upcoming layout. Any other value, not just 1, gets the live layout,
        // and this matches the two values that getItemViewType returns.
        if (viewType == 0) {
            return new UpcomingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upcomingrow_timetable, viewGroup, false));
        } else {
            return new LiveViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timetableliverow, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the list rather than read from the holder. The list must not
        // change between create and bind without a notify, or the casts below would not match the
        // holder.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            UpcomingViewHolder upcomingViewHolder = (UpcomingViewHolder) viewHolder;
            LiveVideoModel liveVideoModel = liveVideos.get(position);
            ((TextView) upcomingViewHolder.binding.titleText).setText(liveVideoModel.getTitle());
            // A model with no thumbnail falls back to a thumbnail taken from its file link.
            if (!AppUtils.isNullOrEmpty(liveVideoModel.getThumbnail())) {
                AppUtils.loadImage(upcomingViewHolder.binding.getRoot().getContext(), (ImageView) upcomingViewHolder.binding.thumbnailImage, liveVideoModel.getThumbnail());
            } else {
                AppUtils.loadFileThumbnail(upcomingViewHolder.binding.getRoot().getContext(), (ImageView) upcomingViewHolder.binding.thumbnailImage, liveVideoModel.getFileLink());
            }
            ((TextView) upcomingViewHolder.binding.liveAtText).setText(activity.getResources().getString(R.string.live_at) + " " + liveVideoModel.getDateAndTime());
            ((LinearLayout) upcomingViewHolder.binding.videoButton).setOnClickListener(new ClickDispatcher(upcomingViewHolder, 12));
            // Rows alternate colors: even positions are white and odd ones grey, so position 0 is
            // white and position 3 is grey. Both colors are set on every bind, so recycled rows
            // keep the right stripe.
            if (position % 2 == 0) {
                ((LinearLayout) upcomingViewHolder.binding.rowLayout).setBackgroundColor(activity.getResources().getColor(R.color.white));
            } else {
                ((LinearLayout) upcomingViewHolder.binding.rowLayout).setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));
            }
        } else if (viewType == 1) {
            LiveViewHolder liveViewHolders = (LiveViewHolder) viewHolder;
            LiveVideoModel liveVideoModel = liveVideos.get(position);
            liveViewHolders.binding.titleText.setText(liveVideoModel.getTitle());
            // A TextView with marquee ellipsizing scrolls only while it is selected.
            liveViewHolders.binding.titleText.setSelected(true);
            if (!AppUtils.isNullOrEmpty(liveVideoModel.getThumbnail())) {
                AppUtils.loadImage(liveViewHolders.binding.getRoot().getContext(), (ImageView) liveViewHolders.binding.thumbnailImage, liveVideoModel.getThumbnail());
            } else {
                AppUtils.loadFileThumbnail(liveViewHolders.binding.getRoot().getContext(), (ImageView) liveViewHolders.binding.thumbnailImage, liveVideoModel.getFileLink());
            }
            ((LinearLayout) liveViewHolders.binding.videoButton).setOnClickListener(new LiveVideoClickListener(liveViewHolders, liveVideoModel, 0));
            ((LinearLayout) liveViewHolders.binding.rowLayout).setOnClickListener(new CouponApplyClickListener2(liveViewHolders, 14));
            // The four branches cover every combination of the two PDF links, each checked with
            // isNullOrEmpty, so exactly one runs per bind. With only the second link, the first
            // button shows alone with a PdfClickListener. With only the first link, that button
            // gets a MultiClickListener. With both links, each button gets its own listener type.
            if (AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink()) && AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink2())) {
                liveViewHolders.binding.pdfButton.setVisibility(View.GONE);
                liveViewHolders.binding.pdfButton2.setVisibility(View.GONE);
            } else if (AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink()) && !AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink2())) {
                liveViewHolders.binding.pdfButton.setVisibility(View.VISIBLE);
                liveViewHolders.binding.pdfButton2.setVisibility(View.GONE);
                liveViewHolders.binding.pdfButton.setOnClickListener(new PdfClickListener(liveViewHolders, liveVideoModel, 0));
            } else if (!AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink()) && AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink2())) {
                liveViewHolders.binding.pdfButton.setVisibility(View.VISIBLE);
                liveViewHolders.binding.pdfButton2.setVisibility(View.GONE);
                liveViewHolders.binding.pdfButton.setOnClickListener(new MultiClickListener(liveViewHolders, liveVideoModel, 14));
            } else if (!AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink()) && !AppUtils.isNullOrEmpty(liveVideoModel.getPdfLink2())) {
                liveViewHolders.binding.pdfButton.setVisibility(View.VISIBLE);
                liveViewHolders.binding.pdfButton2.setVisibility(View.VISIBLE);
                liveViewHolders.binding.pdfButton.setOnClickListener(new LiveVideoClickListener(liveViewHolders, liveVideoModel, 1));
                liveViewHolders.binding.pdfButton2.setOnClickListener(new CoursePurchaseClickListener(liveViewHolders, liveVideoModel, 3));
            }
            ((ImageView) liveViewHolders.binding.playButton).setOnClickListener(new PdfClickListener(liveViewHolders, liveVideoModel, 1));
            if (position % 2 == 0) {
                ((LinearLayout) liveViewHolders.binding.rowLayout).setBackgroundColor(activity.getResources().getColor(R.color.white));
            } else {
                ((LinearLayout) liveViewHolders.binding.rowLayout).setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));
            }
            // Small screens get a tighter row layout
            if (AppUtils.getScreenSizeInches(activity) <= 4.5) {
                // Applies only when AppUtils.getScreenSizeInches returns 4.5 or less. The row gets
                // weight 7, and the image and data layouts get zero widths with weights 2 and 4,
                // so in a shared horizontal parent the image takes a third of the width. The
                // margins of 10 and the padding of 5 are raw pixels, because these setters take
                // pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 7);
                ((LinearLayout) liveViewHolders.binding.rowLayout).setLayoutParams(layoutParams);
                LinearLayout.LayoutParams titleTextLayout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2);
                titleTextLayout.setMargins(10, 0, 0, 0);
                ((LinearLayout) liveViewHolders.binding.imageLayout).setLayoutParams(titleTextLayout);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4);
                layoutParams1.setMargins(10, 0, 0, 0);
                liveViewHolders.binding.dataLayout.setLayoutParams(layoutParams1);
                ((LinearLayout) liveViewHolders.binding.rowLayout).setPadding(5, 5, 5, 5);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Throws if liveVideos is null; an empty list shows no rows.
        return liveVideos.size();
    }

    /**
     * Holder for live rows whose binding is filled by looking up children by id. The item view
     * must be a LinearLayout.
     */
    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        public final LiveVideoAdapter2 adapter = LiveVideoAdapter2.this;
        public static final int ROW_TYPE = 0;
        public ListBinding2 binding;

        public LiveViewHolder(View itemView) {
            super(itemView);
            // Resolve the row views, reporting the first one that is missing
            int missingId = R.id.data_layout;
            LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.data_layout);
            if (dataLayout != null) {
                missingId = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icon);
                if (icon != null) {
                    missingId = R.id.image_layout;
                    LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.image_layout);
                    if (imageLayout != null) {
                        // This cast throws ClassCastException if the layout root is not a
                        // LinearLayout. The root is also passed to ListBinding2 twice.
                        LinearLayout root = (LinearLayout) itemView;
                        missingId = R.id.play;
                        ImageView play = (ImageView) ViewBindings.findChildViewById(itemView, R.id.play);
                        if (play != null) {
                            missingId = R.id.viewpdfbutton;
                            TextView viewPdfButton = (TextView) ViewBindings.findChildViewById(itemView, R.id.viewpdfbutton);
                            if (viewPdfButton != null) {
                                missingId = R.id.viewpdfbutton2;
                                TextView viewPdfButton2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.viewpdfbutton2);
                                if (viewPdfButton2 != null) {
                                    missingId = R.id.youtubelive_title;
                                    TextView liveTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.youtubelive_title);
                                    if (liveTitle != null) {
                                        missingId = R.id.youtubevideobutton;
                                        LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.youtubevideobutton);
                                        if (videoButton != null) {
                                            binding = new ListBinding2(root, dataLayout, icon, imageLayout, root, play,
                                                    viewPdfButton, viewPdfButton2, liveTitle, videoButton);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. The NullPointerException makes
            // onCreateViewHolder fail for live rows.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for upcoming rows, built the same way with five lookups: icon, upcomingtext,
     * viewpdfbutton, youtubelive_title and youtubevideobutton.
     */
    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final LiveVideoAdapter2 outer = LiveVideoAdapter2.this;
        public NewPdfViewerBinding binding;

        public UpcomingViewHolder(View itemView) {
            super(itemView);
            // Resolve the row views, reporting the first one that is missing
            int missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icon);
            if (icon != null) {
                LinearLayout root = (LinearLayout) itemView;
                missingId = R.id.upcomingtext;
                TextView upcomingText = (TextView) ViewBindings.findChildViewById(itemView, R.id.upcomingtext);
                if (upcomingText != null) {
                    missingId = R.id.viewpdfbutton;
                    TextView viewPdfButton = (TextView) ViewBindings.findChildViewById(itemView, R.id.viewpdfbutton);
                    if (viewPdfButton != null) {
                        missingId = R.id.youtubelive_title;
                        TextView liveTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.youtubelive_title);
                        if (liveTitle != null) {
                            missingId = R.id.youtubevideobutton;
                            LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.youtubevideobutton);
                            if (videoButton != null) {
                                binding = new NewPdfViewerBinding(root, icon, root, upcomingText, viewPdfButton, liveTitle, videoButton);
                                return;
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its package:type/entry form for the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
