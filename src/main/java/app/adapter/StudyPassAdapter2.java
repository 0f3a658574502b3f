/*
 * Holds a growing list of study passes, owned by the adapter and added to page by page through
 * addAll. A null entry stands for a loading row, which gets a loading text and no click. Each real
 * pass shows its name and picture, and its tap listener is built from the pass, this adapter and
 * the kind number 12.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Study passes (teachers). A tap stores the pass and opens it: its purchased courses when the list
 * shows the user's purchases, otherwise the pass screen.
 */
public final class StudyPassAdapter2 extends RecyclerView.Adapter<StudyPassAdapter2.PassViewHolder> {
    public final MainActivity activity;
    public final boolean purchased;
    /**
     * Starts empty; addAll appends to it.
     */
    public final List<StudyPassDataModel> items = new ArrayList<>();

    public StudyPassAdapter2(MainActivity activity, boolean purchased) {
        this.activity = activity;
        this.purchased = purchased;
    }

    public void addAll(List<StudyPassDataModel> passes) {
        // The old size is the first inserted position: with 10 rows and 5 new passes, rows 10 to
        // 14 are announced, so the existing rows are not rebound.
        int start = this.items.size();
        this.items.addAll(passes);
        notifyItemRangeInserted(start, passes.size());
    }

    @Override
    public PassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.study_pass_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(PassViewHolder holder, int position) {
        StudyPassDataModel pass = this.items.get(position);
        if (pass == null) { // the row that stands while the next page loads
            holder.text.setText(R.string.loading);
            // Clearing the listener keeps a recycled row from still opening the pass it showed
            // before.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.text.setText(pass.getName());
        AppUtils.loadImageOrLogo(this.activity, holder.icon, pass.getPicture());
        holder.itemView.setOnClickListener(new ItemClickListener2(pass, this, 12));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class PassViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;

        public PassViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            text = view.findViewById(R.id.text);
        }
    }
}
