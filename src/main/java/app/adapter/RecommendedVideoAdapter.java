/*
 * Turns each exam special item into a row with a thumbnail loaded from the item's link and its
 * title, in list order, so the list's size is the row count. The watch button's listener is
 * attached once, when a holder is created, not on each bind, so a recycled holder keeps the same
 * listener object.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.ExamSpecialModel;
import util.AppUtils;

import java.util.List;

/**
 * Recommended exam special videos; the watch button hands the video to the reply callback.
 */
public final class RecommendedVideoAdapter extends RecyclerView.Adapter<RecommendedVideoAdapter.RecommendedVideoViewHolder> {
    public final Context context;
    /**
     * The list is held by reference, not copied; every bind and count reads it directly, so
     * changes to it must be followed by a notify call on the adapter.
     */
    public final List<ExamSpecialModel> items;
    /** May be null; then the watch button does nothing. */
    public ExamSpecialCallback replyCallback;

    public RecommendedVideoAdapter(Context context, List<ExamSpecialModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecommendedVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendedVideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_recommended_videos, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendedVideoViewHolder holder, int position) {
        ExamSpecialModel item = this.items.get(position);
        // The thumbnail comes from the video link itself; no stored image URL is used.
        AppUtils.loadYoutubeThumbnail(this.context, holder.thumbnail, item.getLink());
        holder.titleView.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class RecommendedVideoViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_POSITION = 0;
        /**
         * Kept so code holding only the holder can reach the adapter that created it.
         */
        public final RecommendedVideoAdapter outer = RecommendedVideoAdapter.this;
        public final ImageView thumbnail;
        public final TextView titleView;

        public RecommendedVideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img);
            titleView = view.findViewById(R.id.title);
            // The listener is built from the holder alone, not from the bound item, and stays with
            // the holder through every rebind.
            view.findViewById(R.id.watch).setOnClickListener(new ClickDispatcher(this, 9));
        }
    }
}
