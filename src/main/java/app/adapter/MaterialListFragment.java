package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;

import com.tornevo.core.model.CaModel;
import com.examo.android.R;

import java.util.ArrayList;

/**
 * Current affairs articles of one kind ("Daily" or "Monthly"): a tap on a row goes to the listener,
 * the share icon shares the article's title and link.
 */
public final class MaterialListFragment extends RecyclerView.Adapter<MaterialListFragment.MaterialViewHolder> {

    public final Context context;
    public final ArrayList<CaModel> items;
    // "Daily" or "Monthly"; picks the header of the share text.
    public final String type;
    // Used to ask for the storage permission before sharing.
    public final FragmentActivity activity;
    // Set by the hosting screen after the adapter is attached; rows do nothing on tap while it is null.
    public MonthlyItemListener listener;

    public MaterialListFragment(Context context, ArrayList<CaModel> items, String type, FragmentActivity activity) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_list_item, parent, false);
        return new MaterialViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(MaterialViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.clickView.setOnClickListener(new ClickDispatcher3(holder, 5));
        // Any kind outside 1 to 28 is the material share of a_2.
        holder.shareView.setOnClickListener(new com.amplifyframework.devmenu.a_2(holder, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface MonthlyItemListener {
        void onItemClick(CaModel model);

        default void onMaterialClick(CaModel model) {
            onItemClick(model);
        }
    }

    public static final class MaterialViewHolder extends RecyclerView.ViewHolder {
        public final MaterialListFragment adapter;
        // The row card: disabled on a tap and enabled again 2500 ms later, so one tap opens one page.
        public final View clickView;
        public final View actionView;
        public final TextView title;
        public final ImageView shareView;

        public MaterialViewHolder(MaterialListFragment adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.clickView = itemView.findViewById(R.id.material_card);
            this.actionView = this.clickView;
            this.title = itemView.findViewById(R.id.material_title);
            this.shareView = itemView.findViewById(R.id.material_share);
        }
    }
}
