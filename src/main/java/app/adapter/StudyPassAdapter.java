/*
 * Shows grid items, each with a name and an image loaded by Glide, and sends a row tap to
 * CoursePurchaseClickListener along with this adapter and the tapped item. The adapter keeps the
 * list it was given rather than copying it, and reads that list on every count and bind. Each view
 * holder finds its icon and text views once, when it is created.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.GridModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class StudyPassAdapter extends RecyclerView.Adapter<StudyPassAdapter.StudyPassViewHolder> {

    public final OnGridItemClickListener listener;
    public final List<GridModel> items;

    public interface OnGridItemClickListener {
        void onGridItemClick(int value);

        /**
         * Defaults to the grid click, so an implementer needs to write only onGridItemClick.
         */
        default void onItemSelected(int value) {
            onGridItemClick(value);
        }
    }

    public StudyPassAdapter(OnGridItemClickListener onGridItemClickListener, List<? extends GridModel> list) {
        Intrinsics.checkNotNullParameter(onGridItemClickListener, "listener");
        this.listener = onGridItemClickListener;
        // An unchecked cast from a wildcard list; the adapter only reads from items, so nothing of
        // a wrong type is added through it.
        this.items = (List<GridModel>) list;
    }

    @Override
    public int getItemCount() {
        // Gives the size of the caller's list at the time of the call; the adapter itself sends no
        // change notifications.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(StudyPassViewHolder studyPassViewHolder, int position) {
        GridModel gridModel = this.items.get(position);
        androidx.navigation.i_2 binding = studyPassViewHolder.binding;
        ((TextView) binding.z).setText(gridModel.getName());
        Glide.with(binding.d()).load(gridModel.getImage()).into((ImageView) binding.y);
        // A new listener on each bind ties the tap to the item now shown in this recycled row.
        binding.d().setOnClickListener(new CoursePurchaseClickListener(this, gridModel, 1));
    }

    @Override
    public StudyPassViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new StudyPassViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.study_pass_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public final class StudyPassViewHolder extends RecyclerView.ViewHolder {
        public final androidx.navigation.i_2 binding;

        public StudyPassViewHolder(View view) {
            super(view);
            // The item layout must use the icon and text ids. A missing one throws
            // below.
            int id = R.id.icon;
            // id keeps the id last tried, so the exception names whichever of icon and text is the
            // first one the layout lacks.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    this.binding = new androidx.navigation.i_2((CardView) view, imageView, textView, 7);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
