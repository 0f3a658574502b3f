package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;
import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;
import com.tornevo.core.model.CaModel;

import java.util.List;

/**
 * Blog posts. A tap opens the post through the listener; the share button shares its link.
 */
public final class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.CourseViewHolder> {

    /** Receives taps on a post. */
    public interface ClickListener {
    }

    /** Implemented by the blog screen. */
    public interface OnBlogClickListener extends ClickListener {
    }

    public final Context context;
    public final List<CaModel> items;
    public final FragmentActivity activity;
    /** Blogs take the non-daily header when shared. */
    public final String type = "Blog";
    public ClickListener listener;

    public BlogAdapter(Context context, List<CaModel> items, FragmentActivity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        holder.title.setText(this.items.get(position).getTitle());
        holder.clickView.setOnClickListener(new ClickDispatcher3(holder, 4));
        holder.shareButton.setOnClickListener(new a_2(holder, 28));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final BlogAdapter adapter = BlogAdapter.this;
        /** The card; it is disabled briefly after a tap, so clickView and actionView are one view. */
        public final CardView clickView;
        public final CardView actionView;
        public final TextView title;
        public final Button shareButton;

        public CourseViewHolder(View view) {
            super(view);
            clickView = (CardView) view;
            actionView = clickView;
            title = view.findViewById(R.id.title);
            shareButton = view.findViewById(R.id.share);
        }
    }
}
