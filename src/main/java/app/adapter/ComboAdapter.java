/*
 * Shows each ComboModel as a counselling_data_item row: the combo title on one line and its
 * formatted price on the next. The buy button gets a b_2 built from this adapter, the combo and
 * the number 4.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.tornevo.core.model.ComboModel;
import util.AppUtils;

import java.util.List;

/**
 * Course combos on sale; the buy button starts the combo's payment in the host activity.
 */
public final class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.ComboViewHolder> {
    public final Activity activity;
    public final List<ComboModel> combos;

    public ComboAdapter(Activity activity, List<ComboModel> combos) {
        this.activity = activity;
        this.combos = combos;
    }

    @Override
    public ComboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComboViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.counselling_data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ComboViewHolder holder, int position) {
        ComboModel combo = this.combos.get(position);
        // The text is built as title, newline, formatRs(price), so the title view must allow two
        // lines. A null title shows the four characters "null", because Java string concatenation
        // prints a null reference that way.
        holder.title.setText(combo.getTitle() + "\n" + AppUtils.formatRs(combo.getPrice()));
        // The adapter passes itself, so the listener can reach the public activity and combos
        // fields. The combo is captured at bind time, not looked up by position.
        holder.buy.setOnClickListener(new b_2(this, combo, 4));
    }

    @Override
    public int getItemCount() {
        return this.combos.size();
    }

    public static final class ComboViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final Button buy;

        public ComboViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            buy = view.findViewById(R.id.buy);
        }
    }
}
