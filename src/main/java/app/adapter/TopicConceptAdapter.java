/*
 * RecyclerView adapter that shows one card per concept, with the concept's logo and name. The
 * topic and subject ids and names are kept alongside the list. Each bind attaches a
 * ClickDispatcher2 of kind 24 to the card, holding this adapter and the bound concept.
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

import com.tornevo.core.model.AllConceptModel;
import com.examo.android.R;

import app.listeners.ClickDispatcher2;
import util.AppUtils;

import java.util.List;

public final class TopicConceptAdapter extends RecyclerView.Adapter<TopicConceptAdapter.ConceptViewHolder> {
    public Context context;
    /**
     * Rows are read by position in onBindViewHolder and counted by getItemCount. The adapter keeps
     * the caller's list reference, so changes to that list only appear after a notify call.
     */
    public List<AllConceptModel> concepts;
    public String subjectName;
    public String subjectId;
    public String topicName;
    public String topicId;
    // The course and its purchase state, set by the screen and passed on to the lecture screen.
    public String courseId;
    public String isPurchased;

    /**
     * The argument order is topic id before name, then subject id before name. courseId and
     * isPurchased are not set here and stay null until assigned.
     */
    public TopicConceptAdapter(Context context, List<AllConceptModel> concepts, String topicId, String topicName, String subjectId, String subjectName) {
        this.context = context;
        this.concepts = concepts;
        this.topicId = topicId;
        this.topicName = topicName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    @Override
    public ConceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        // Replaces the inflated row's layout params, so every row fills the list width and wraps
        // its height whatever the row layout declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ConceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConceptViewHolder holder, int position) {
        AllConceptModel item = concepts.get(position);
        AppUtils.loadImageOrLogo(context, holder.logo, item.getConcept_logo());
        holder.title.setText(item.getConcept_name());
        // A new dispatcher is made on every bind, so a recycled card always refers to the concept
        // now at this position.
        holder.card.setOnClickListener(new ClickDispatcher2(this, item, 24));
    }

    @Override
    public int getItemCount() {
        return concepts.size();
    }


    /**
     * Finds the card, title and logo views once per inflated row, so binding needs no view
     * lookups.
     */
    public final class ConceptViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView title;
        public ImageView logo;

        public ConceptViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.topicrowcard);
            title = itemView.findViewById(R.id.textviewtopic);
            logo = itemView.findViewById(R.id.logo);
        }
    }
}
