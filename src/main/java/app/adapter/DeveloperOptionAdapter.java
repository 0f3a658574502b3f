/*
 * Lists labels paired with numbers as numbered text rows, each in a card whose title view holds
 * "index. label - number". The two lists are used in parallel. The row count comes from numbers,
 * while bind reads both lists at the same position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import layout.TitleCardBinding;

public final class DeveloperOptionAdapter extends RecyclerView.Adapter<DeveloperOptionAdapter.DeveloperOptionViewHolder> {
    public final List<String> labels;
    public final List<Integer> numbers;

    public final class DeveloperOptionViewHolder extends RecyclerView.ViewHolder {
        public final TitleCardBinding binding;
        public DeveloperOptionViewHolder(final View itemView) {
            super(itemView);

            final TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.title);
            if(title == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.title)));
            }
            binding = new TitleCardBinding((CardView) itemView, title,3);
        }
    }

    public DeveloperOptionAdapter(List<Integer> numbers, List<String> labels) {
        this.numbers = numbers;
        this.labels = labels;
    }

    @Override
    public final DeveloperOptionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new DeveloperOptionViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.developer_option_layout, parent, false,
                "from(parent.context).inf\u2026on_layout, parent, false)"));
    }

    /**
     * Positions are 0-based but the shown index is 1-based. For example, position 0 with label
     * "Cache" and number 12 shows "1. Cache - 12".
     */
    @Override
    public final void onBindViewHolder(final DeveloperOptionViewHolder holder, final int position) {
        ((TextView) holder.binding.title).setText((position+1)+". "+labels.get(position) + " - " + numbers.get(position).intValue());
    }

    @Override
    public final int getItemCount() {
        // Only numbers sets the count. If labels is shorter, bind throws IndexOutOfBoundsException
        // at the first position past its end.
        return numbers.size();
    }
}
