/*
 * Lists the scorers a caller passes in, one row per entry of top_scorer_item. Each row shows a
 * rank taken from the row's position, plus the scorer's name and score. The adapter keeps the
 * caller's list as is, so the list order is the rank order.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.TopScorerItem;

import java.util.List;

/**
 * Top scorers of a quiz or test, in rank order.
 */
public final class TopScorerAdapter extends RecyclerView.Adapter<TopScorerAdapter.ScorerViewHolder> {
    public final Context context;
    /**
     * The caller's list, not a copy; if the caller changes it, the caller must notify the adapter.
     * It may be null.
     */
    public final List<TopScorerItem> scorers;

    public TopScorerAdapter(Context context, List<TopScorerItem> scorers) {
        this.context = context;
        this.scorers = scorers;
    }

    @Override
    public ScorerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScorerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_scorer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ScorerViewHolder holder, int position) {
        TopScorerItem scorer = this.scorers.get(position);
        // The rank is counted from the position and does not come from the model: position 0 shows
        // "1" and position 4 shows "5".
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(scorer.getName());
        holder.score.setText(scorer.getScore());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are drawn and nothing throws.
        return this.scorers == null ? 0 : this.scorers.size();
    }

    public static final class ScorerViewHolder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final TextView name;
        public final TextView score;

        public ScorerViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            name = view.findViewById(R.id.name);
            score = view.findViewById(R.id.score);
        }
    }
}
