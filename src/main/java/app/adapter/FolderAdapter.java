/*
 * Shows a list of strings as tag cards, with the list held by an AsyncListDiffer so updates are
 * diffed off the main thread and dispatched to this adapter. The diff config comes from a lazily
 * created singleton factory. Item count and bound text are both read from the differ's current
 * list.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FolderItemBinding;

import com.examo.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class FolderAdapter extends RecyclerView.Adapter {

    public final Lazy lazyFactory;
    public final AsyncListDiffer<String> differ;

    public FolderAdapter() {
        Lazy lazy;
        lazy = LazyKt.lazy(FolderDifferFactory.INSTANCE);
        this.lazyFactory = lazy;
        // getValue runs the factory here, so the config exists as soon as the adapter is built.
        this.differ = new AsyncListDiffer<>(this, (FolderDifferConfig) lazy.getValue());
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        ViewHolder viewHolder = (ViewHolder) holder0;
        TextView textView = (TextView) viewHolder.binding.tagText;
        Object obj = this.differ.getCurrentList().get(position);
        // Leading and trailing whitespace is trimmed for display only, so "  Physics " shows as
        // "Physics"; the stored list is unchanged.
        textView.setText(StringsKt.trim((String) obj).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.folder_course_exam_name_item_layout,
                viewGroup, false, "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final FolderItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tag);
            // A layout without R.id.tag fails fast with the missing resource name; the root must
            // also be a CardView, or the cast throws.
            if (textView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tag)));
            } else {
                this.binding = new FolderItemBinding((CardView) view, textView, 2);
            }
        }
    }
}
