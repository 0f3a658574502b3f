/*
 * Lists free classes in two row kinds: a class whose live status is "1" gets a live row with a
 * watch control and an optional PDF button, and every other class gets an upcoming row with a date
 * line. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills the row by checking the holder's type. Both kinds alternate
 * the row background by position. Both also load a thumbnail from the class's image, or from its
 * file link when the image is blank. The activity supplies the inflater context and the date label
 * string.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentStudyPassBinding;
import app.binding.LiveChatBinding;
import app.listeners.CommentImageClickListener;
import app.listeners.CouponApplyClickListener2;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.listeners.YoutubeClassView;

import com.tornevo.core.model.FreeClassModel;
import com.examo.android.R;

import java.util.List;

public final class LiveClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<FreeClassModel> liveClasses;
    /**
     * Also stored as listener; both fields point at the same object after construction.
     */
    public YoutubeClassView callback;
    // The same callback under the name the click handlers read.
    public YoutubeClassView listener;

    public static final class UpcomingClassViewHolder extends RecyclerView.ViewHolder {

        /**
         * Built by LiveChatBinding.bindLayout from the inflated upcoming row.
         */
        public final LiveChatBinding binding;

        public UpcomingClassViewHolder(View itemView) {
            super(itemView);
            this.binding = LiveChatBinding.bindLayout(itemView);
        }
    }

    /**
     * Holder for live rows; the nested checks resolve each required view in turn and stop at the
     * first missing one.
     */
    public static final class YoutubeLiveViewHolder extends RecyclerView.ViewHolder {

        public final FragmentStudyPassBinding binding;

        public YoutubeLiveViewHolder(View view) {
            super(view);
            // i2 is set before each lookup, so the exception at the end names the first view that
            // came back null. For example, a row missing the watch button fails naming
            // R.id.youtube_watch_btn.
            int i2 = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (imageView != null) {
                i2 = R.id.viewpdfbutton;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.viewpdfbutton);
                if (textView != null) {
                    // The root doubles as the row layout, filling both the root and the row-layout
                    // slots of the binding, so it must be a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i2 = R.id.youtube_watch_btn;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.youtube_watch_btn);
                    if (textView2 != null) {
                        i2 = R.id.youtubelive_play_image;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.youtubelive_play_image);
                        if (imageView2 != null) {
                            i2 = R.id.youtubelive_title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.youtubelive_title);
                            if (textView3 != null) {
                                i2 = R.id.youtubelive_watch_layout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.youtubelive_watch_layout);
                                if (linearLayout2 != null) {
                                    i2 = R.id.youtubeliverow_liveText;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.youtubeliverow_liveText);
                                    if (textView4 != null) {
                                        this.binding = new FragmentStudyPassBinding(linearLayout, imageView, textView, linearLayout, textView2, imageView2, textView3, linearLayout2, textView4);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public LiveClassAdapter(Activity activity, List<FreeClassModel> liveClasses, YoutubeClassView callback) {
        this.activity = activity;
        this.liveClasses = liveClasses;
        this.callback = callback;
        this.listener = callback;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Read once and used by both row kinds; position must be within liveClasses.
        final FreeClassModel item = this.liveClasses.get(position);

        if (holder instanceof YoutubeLiveViewHolder) {
            YoutubeLiveViewHolder ytLiveVh = (YoutubeLiveViewHolder) holder;
            ((TextView) ytLiveVh.binding.titleView).setText(item.getTitle());

            // For non-negative positions the remainder is only 0 or 1, so even rows get one color
            // and odd rows the other: position 4 takes the else branch, 5 the inner one. Setting a
            // color on every bind keeps a recycled holder from keeping the shade of its previous
            // position.
            int i = position % 2;
            if (i != 0) {
                if (i == 1) {
                    ((LinearLayout) ytLiveVh.binding.rowLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
                }
            } else {
                ((LinearLayout) ytLiveVh.binding.rowLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
            }

            // A blank thumbnail falls back to a preview built from the class's file link.
            if (!AppUtils.isBlank(item.getThumbnail())) {
                AppUtils.loadImageOrLogo(ytLiveVh.binding.getRoot().getContext(), (ImageView) ytLiveVh.binding.thumbnailView, item.getThumbnail());
            } else {
                AppUtils.loadYoutubeThumbnail(ytLiveVh.binding.getRoot().getContext(), (ImageView) ytLiveVh.binding.thumbnailView, item.getFile_link());
            }

            ((TextView) ytLiveVh.binding.liveTextView).setVisibility(View.VISIBLE);
            ((LinearLayout) ytLiveVh.binding.watchLayout).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 13));
            ((LinearLayout) ytLiveVh.binding.rowLayout).setOnClickListener(new CouponApplyClickListener2(ytLiveVh, 6));

            // Null is tested first so the later calls never run on null. A link that is null,
            // empty or "0" (in any case) hides the button.
            if (item.getPdf_link() == null || item.getPdf_link().equalsIgnoreCase("0") || item.getPdf_link().isEmpty()) {
                ytLiveVh.binding.pdfButton.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a recycled row may have had the
                // button hidden.
                ytLiveVh.binding.pdfButton.setVisibility(View.VISIBLE);
                ytLiveVh.binding.pdfButton.setOnClickListener(new CommentImageClickListener(this, item, 20));
                return;
            }
            return;
        }

        // Any holder that is not a live holder is taken as an upcoming holder; onCreateViewHolder
        // makes only these two kinds.
        UpcomingClassViewHolder upcomingVh = (UpcomingClassViewHolder) holder;
        ((TextView) upcomingVh.binding.titleView).setText(item.getTitle());

        int i2 = position % 2;
        if (i2 != 0) {
            if (i2 == 1) {
                ((LinearLayout) upcomingVh.binding.rowLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        } else {
            ((LinearLayout) upcomingVh.binding.rowLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
        }

        if (!AppUtils.isBlank(item.getThumbnail())) {
            AppUtils.loadImageOrLogo(upcomingVh.binding.getRoot().getContext(), (ImageView) upcomingVh.binding.thumbnailView, item.getThumbnail());
        } else {
            AppUtils.loadYoutubeThumbnail(upcomingVh.binding.getRoot().getContext(), (ImageView) upcomingVh.binding.thumbnailView, item.getFile_link());
        }

        // Joins the live_on string and the class's date_and_time with one space between them.
        upcomingVh.binding.dateView.setText(String.format("%s %s", activity.getResources().getString(R.string.live_on), item.getDate_and_time()));
        upcomingVh.binding.detailView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 comes from getItemViewType for live classes; every other value gets the
        // upcoming layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.youtubeliverow, parent, false);
            return new YoutubeLiveViewHolder(view);
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.upcomingmycourserow, parent, false);
        return new UpcomingClassViewHolder(view);
    }

    @Override
    public final int getItemViewType(int position) {
        // getLive_status must not be null, since equals is called on it; only the exact string "1"
        // counts as live.
        if (this.liveClasses.get(position).getLive_status().equals("1")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemCount() {
        // liveClasses must not be null; its size is the row count.
        return this.liveClasses.size();
    }

    // A row holder that opens its class through the adapter's activity.
    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        /**
         * Points at the enclosing adapter instance.
         */
        public final LiveClassAdapter adapter;

        public LiveViewHolder(View itemView) {
            super(itemView);
            this.adapter = LiveClassAdapter.this;
        }
    }
}
