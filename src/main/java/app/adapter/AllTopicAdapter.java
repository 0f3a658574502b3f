/*
 * Shows a list of topics as cards, each with a circular logo loaded by Glide and the topic name.
 * RecyclerView asks getItemCount for the row count, inflates rows in onCreateViewHolder and fills
 * them in onBindViewHolder. onBindViewHolder also attaches a FreeRecordClickListener that carries
 * this adapter and the bound topic.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllTopicYoutubeClassModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.examo.android.R;

import java.util.List;

public final class AllTopicAdapter extends RecyclerView.Adapter {


    public Context context;
    public List<AllTopicYoutubeClassModel> topics;
    public String topicFilter, topicSort;

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public AllTopicAdapter(Context context, List<AllTopicYoutubeClassModel> videos, String filter, String topicSort) {
        this.context = context;
        this.topics = videos;
        this.topicFilter = filter;
        this.topicSort = topicSort;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        // Replaces the inflated root's layout params so each row fills the list's width and wraps
        // its content height, whatever the row layout's root declares.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(lp);
        AllTopicViewHolder holder = new AllTopicViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllTopicViewHolder tHolder = (AllTopicViewHolder) holder;
        AllTopicYoutubeClassModel topicModel = topics.get(position);
        // Glide crops the logo to a circle. With DiskCacheStrategy.ALL it caches both the
        // downloaded source and the cropped result on disk, so rebinding the same logo does not
        // download it again.
        Glide.with(context)
                .load(topicModel.getTopic_logo())
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(tHolder.topicLogo);

        tHolder.topicName.setText(topicModel.getTopic_name());

        // A new listener is made on each bind so it holds the topic now at this position, not one
        // left from a recycled row.
        tHolder.topicCard.setOnClickListener(new FreeRecordClickListener(this, topicModel));
    }

    public final class AllTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView topicName;
        public ImageView topicLogo;
        public CardView topicCard;

        public AllTopicViewHolder(View view) {
            super(view);
            topicCard = view.findViewById(R.id.topicrowcard);
            topicName = view.findViewById(R.id.textviewtopic);
            topicLogo = view.findViewById(R.id.logo);
        }
    }
}
