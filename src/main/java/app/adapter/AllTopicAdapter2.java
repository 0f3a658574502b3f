/*
 * Lists topics as cards, each showing a logo and a name taken from an AllTopicModel. A click on a
 * card is handled by a PdfLinkClickListener built from this adapter, the model and mode 5. Each
 * bind reads the caller's list by position, so later changes to that list appear only after the
 * caller notifies the adapter.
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

import util.AppUtils;

import com.tornevo.core.model.AllTopicModel;
import com.examo.android.R;

import java.util.List;

public final class AllTopicAdapter2 extends RecyclerView.Adapter {

    /**
     * Declares no methods, and the shown code only stores it in listener.
     */
    public interface OnTopicClickListener {
    }

    public Context context;
    public List<AllTopicModel> topics;
    public OnTopicClickListener listener;

    public AllTopicAdapter2(Context context, List<AllTopicModel> topics, OnTopicClickListener listener) {
        this.context = context;
        this.topics = topics;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, parent, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row spans the list and
        // sizes to its content.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new TopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        TopicViewHolder topicHolder = (TopicViewHolder) holder;
        // position indexes topics directly, so the list must still hold getItemCount() entries
        // when RecyclerView binds.
        AllTopicModel allTopicModel = (AllTopicModel) this.topics.get(position);
        AppUtils.loadImageOrLogo(this.context, topicHolder.logoView, allTopicModel.getTopic_logo());
        topicHolder.topicText.setText(allTopicModel.getTopic_name());
        topicHolder.topicCard.setOnClickListener(new PdfLinkClickListener(this, allTopicModel, 5));
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public CardView topicCard;
        public TextView topicText;
        public ImageView logoView;

        public TopicViewHolder(View view) {
            super(view);
            // findViewById returns null when the row layout lacks an id, and the bind then fails
            // on first use of that field.
            this.topicCard = view.findViewById(R.id.topicrowcard);
            this.topicText = view.findViewById(R.id.textviewtopic);
            this.logoView = view.findViewById(R.id.logo);
        }
    }
}
