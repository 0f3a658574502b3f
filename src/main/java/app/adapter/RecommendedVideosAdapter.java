/*
 * Lists recommended videos, each with a thumbnail derived from the video's link and its title,
 * leaving out the video whose title matches the given filter. The filter runs once in the
 * constructor. Click listeners are attached once per holder when it is created, not on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import util.AppUtils;

import com.tornevo.core.model.ExamSpecialModel;
import com.examo.android.R;

import java.util.ArrayList;

public final class RecommendedVideosAdapter extends RecyclerView.Adapter {

    public ExamSpecialCallback replyCallback;
    public Context context;
    public ArrayList<ExamSpecialModel> items;
    /**
     * Kept after construction; later changes to it do not refilter.
     */
    public String filterTitle;

    public RecommendedVideosAdapter(Context context, ArrayList<ExamSpecialModel> items, String filterTitle) {
        this.context = context;
        this.items = items;
        this.filterTitle = filterTitle;
        // Removes at most one item: the first whose title equals filterTitle, ignoring case.
        // Breaking right after remove keeps the loop from advancing its iterator over the changed
        // list, which can throw ConcurrentModificationException. The list passed in is the one
        // edited, so the caller sees the removal too.
        for (ExamSpecialModel model : items) {
            if (model.getTitle().equalsIgnoreCase(filterTitle)) {
                this.items.remove(model);
                break;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecommendedVideoViewHolder rvvh = (RecommendedVideoViewHolder) holder;

        final ExamSpecialModel item = items.get(position);

        // The thumbnail is derived from the video link rather than loaded from an image address.
        AppUtils.loadYoutubeThumbnail(context, rvvh.thumbnail, item.getLink());

        rvvh.titleView.setText(item.getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommended_videos, parent, false);
        return new RecommendedVideoViewHolder(view);
    }

    public final class RecommendedVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners built from this holder a path back to the enclosing adapter.
         */
        public final RecommendedVideosAdapter adapter = RecommendedVideosAdapter.this;
        public static final int defaultViewType = 0;
        public ImageView thumbnail;
        public TextView titleView;

        public RecommendedVideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img);
            titleView = view.findViewById(R.id.title);
            // Both listeners receive the holder itself.
            view.findViewById(R.id.watch).setOnClickListener(new UpcomingItemClickListener(this, 9));
            view.setOnClickListener(new ClickDispatcher(this, 10));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
