package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FeaturedVideoItemBinding;
import app.imagecache.CacheStrategies;
import app.listeners.CommentImageClickListener;
import util.AppUtils;
import app.views.ViewLookup;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.examo.android.R;

import java.util.List;

/**
 * Featured videos with title, thumbnail and play button. Cards can be narrowed to a fraction of
 * the screen width.
 */
public final class FeaturedVideoAdapter extends RecyclerView.f_2 {

    public Intent playerIntent;
    public List<NavigationLiveClassDataModel> videos;
    public Activity activity;
    public boolean useFullWidth;

    public FeaturedVideoAdapter(List<NavigationLiveClassDataModel> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
        this.useFullWidth = true;
        // The intent is built once from the application context and kept for the adapter's
        // lifetime.
        this.playerIntent = new Intent(activity.getApplicationContext(), YoutubePlayerActivity.class);
    }

    @Override
    public final void r(RecyclerView.c0_2 viewHolder, int position) {
        FeaturedVideoViewHolder holder = (FeaturedVideoViewHolder) viewHolder;

        NavigationLiveClassDataModel video = videos.get(position);
        ((TextView) holder.binding.nameText).setText(video.getTitle());

        if(video.getVideoId().startsWith("https://")) {
            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.c_2.j(activity)
                    .load_4(AppUtils.thumbnailUrl(video.getVideoId().substring(24)))
                    .error(com.bumptech.glide.c_2.j(activity).load_4(AppUtils.fallbackThumbnailUrl(video.getVideoId().substring(24))))
                    .diskCacheStrategy(CacheStrategies.DEFAULT))
                    .placeholder(R.drawable.app_logo))
                    .into((ImageView) holder.binding.thumbnailImage);
        }else{
            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.c_2.j(activity)
                    .load_4(AppUtils.thumbnailUrl(video.getVideoId()))
                    .error(com.bumptech.glide.c_2.j(activity).load_4(AppUtils.fallbackThumbnailUrl(video.getVideoId())))
                    .diskCacheStrategy(CacheStrategies.DEFAULT))
                    .placeholder(R.drawable.app_logo))
                    .into((ImageView) holder.binding.thumbnailImage);
        }

        ((Button) holder.binding.playButton).setOnClickListener(new CommentImageClickListener(this, video, 15));
        ((CardView) holder.binding.cardView).setOnClickListener(new ClickDispatcher(holder, 2));

    }

    /**
     * missingId always holds the id currently being looked up, so the exception names the first
     * missing child. The inflated root must be a CardView.
     */
    @Override
    public final RecyclerView.c0_2 s(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fitapp_featured_video_item, parent, false);

        int missingId = R.id_2.card;
        CardView card = (CardView) ViewLookup.findChildViewById(view, R.id_2.card);
        if (card != null) {
            missingId = com.razorpay.R.id_2.content;
            LinearLayout content = (LinearLayout) ViewLookup.findChildViewById(view, com.razorpay.R.id_2.content);
            if (content != null) {
                missingId = com.razorpay.R.id_2.image;
                ImageView image = (ImageView) ViewLookup.findChildViewById(view, com.razorpay.R.id_2.image);
                if (image != null) {
                    CardView root = (CardView) view;
                    missingId = R.id_2.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id_2.main_layout);
                    if (mainLayout != null) {
                        missingId = R.id_2.name;
                        TextView name = (TextView) ViewLookup.findChildViewById(view, R.id_2.name);
                        if (name != null) {
                            missingId = R.id_2.play;
                            Button play = (Button) ViewLookup.findChildViewById(view, R.id_2.play);
                            if (play != null) {
                                FeaturedVideoItemBinding binding = new FeaturedVideoItemBinding(root, card, content, image, root, mainLayout, name, play);
                                return new FeaturedVideoViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int h() {
        return videos.size();
    }

    public final class FeaturedVideoViewHolder extends RecyclerView.c0_2 {

        public FeaturedVideoItemBinding binding;
        /**
         * Holders are sized once at creation, so changing useFullWidth later only affects new
         * holders.
         */
        public FeaturedVideoViewHolder(FeaturedVideoItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            if(useFullWidth){
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Width is the screen width divided by 1.45. For example, 1080 px gives 744 px
                // after truncation.
                double width = displayMetrics.widthPixels / 1.45;
                // The item layout's params must be FrameLayout.LayoutParams, otherwise this cast
                // throws.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((LinearLayout) binding.itemLayout).getLayoutParams();
                layoutParams.width = (int) width;
                ((LinearLayout) binding.itemLayout).setLayoutParams(layoutParams);
            }
        }
    }
}
