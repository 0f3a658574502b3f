/*
 * Lists eligibility entries as rows that each hold a title and a prepare button, and stripes the
 * rows white and grey by position. Each button gets an ItemClickListener built with this adapter,
 * the row position and action code 1.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;
import com.tornevo.core.model.EligibilityListModel;
import com.examo.android.R;

import java.util.List;

public final class EligibilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder. Changes to the list need a notify call
     * before they show.
     */
    public List<EligibilityListModel> items;
    public Context context;

    public EligibilityAdapter(Context context, List<EligibilityListModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, attaching to the
        // parent only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.new_eligibility_response_list_item, parent, false);
        return new EligibilityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EligibilityViewHolder eligibilityViewHolder = (EligibilityViewHolder) holder;
        eligibilityViewHolder.title.setText(items.get(position).getTitle());
        // The position is fixed when the row is bound. If rows are inserted or removed without
        // rebinding, the listener keeps its old index.
        eligibilityViewHolder.prepareButton.setOnClickListener(new ItemClickListener(this, position, 1));
        // Rows 0, 2, 4… get white and odd rows get grey. Both branches set a colour, so a recycled
        // row never keeps its previous stripe.
        if(position%2 == 0)
            eligibilityViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            eligibilityViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks its three views up once when created, so binding only sets values on them.
     */
    public final class EligibilityViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public Button prepareButton;
        public RelativeLayout container;
        public EligibilityViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.listViewTitle);
            container = itemView.findViewById(R.id.layout);
            prepareButton = itemView.findViewById(R.id.prepareNow);
        }
    }

}
