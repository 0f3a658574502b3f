/*
 * Shows a list of blog entries held by an AsyncListDiffer, each row a card with a title and a
 * thumbnail image. The diff callback comes from DiffCallbackFactory through a Kotlin lazy, and the
 * differ's current list is the adapter's only data source: getItemCount and onBindViewHolder both
 * read it, so they agree. A row click goes to a ClickDispatcher2 built with the adapter and that
 * row's model, and BlogClickListener turns the onBlogClick call into onBlogClicked.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ClickDispatcher2;
import util.AppUtils;
import app.databinding.FragmentFolderFreeCourseBinding;

import com.tornevo.core.model.NewBlogsDataModel;
import com.examo.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BlogAdapter2 extends RecyclerView.Adapter {
    public final BlogClickListener listener;
    public final Lazy diffCallbackProvider;
    public final AsyncListDiffer<NewBlogsDataModel> differ;

    public BlogAdapter2(BlogClickListener blogClickListener) {
        this.listener = blogClickListener;
        this.diffCallbackProvider = LazyKt.lazy(DiffCallbackFactory.INSTANCE);
        // The lazy value is read here during construction, so the diff callback is created now
        // rather than on the first diff.
        this.differ = new AsyncListDiffer<>(this, (BlogDiffCallback) this.diffCallbackProvider.getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BlogViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.new_blog_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
        // The position indexes the differ's current list, which a finished diff can replace;
        // RecyclerView binds only positions below getItemCount, which reads the same list.
        NewBlogsDataModel newBlogsDataModel = this.differ.getCurrentList().get(position);
        FragmentFolderFreeCourseBinding binding = blogViewHolder.binding;
        ((TextView) binding.title).setText(newBlogsDataModel.getTitle());
        AppUtils.loadImageOrLogo(binding.getRoot().getContext(), (ImageView) binding.image,
                newBlogsDataModel.getThumbnail());
        // A new listener is set on every bind, so a recycled card reports the model it now shows
        // rather than the one it was first bound to.
        binding.getRoot().setOnClickListener(new ClickDispatcher2(this, newBlogsDataModel, 18));
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    // The row click as the shared click dispatcher names the listener and its call.
    public interface Listener {
        void onBlogClick(NewBlogsDataModel blog);
    }

    /**
     * Implementers write only onBlogClicked, because the default onBlogClick below forwards each
     * call to it.
     */
    public interface BlogClickListener extends Listener {
        void onBlogClicked(NewBlogsDataModel blog);

        @Override
        default void onBlogClick(NewBlogsDataModel blog) {
            onBlogClicked(blog);
        }
    }

    public final class BlogViewHolder extends RecyclerView.ViewHolder {
        public final FragmentFolderFreeCourseBinding binding;

        /**
         * Each child is looked up in turn and missingId is updated before each lookup, so the
         * exception names the first absent view; for example, with the image present but no title,
         * it reports R.id.title. The root is cast to CardView and passed twice to the binding.
         */
        public BlogViewHolder(View view) {
            super(view);
            int missingId = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                CardView cardView = (CardView) view;
                missingId = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView != null) {
                    this.binding = new FragmentFolderFreeCourseBinding(cardView, imageView, cardView, textView, 8);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
