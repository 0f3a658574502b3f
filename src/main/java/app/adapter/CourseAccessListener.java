/*
 * Shows course cards whose data comes only from an AsyncListDiffer: a caller submits a new list
 * through differ (or e), it is diffed with CourseDiffCallback, and the affected rows are then
 * rebound. Binding reads the differ's current list and uses getIsPaid() to choose between two
 * states. A bought course shows the purchased label and a View button; any other course shows its
 * rupee price and a Buy Now button.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener3;
import util.AppUtils;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.examo.android.R;

/**
 * Course cards (course_row_layout) filled through the list differ. A bought course opens, any
 * other is bought from its button; the host activity does either (ActionClickListener3 kind 16).
 */
public final class CourseAccessListener extends RecyclerView.Adapter<CourseAccessListener.CourseViewHolder> {
    /**
     * The differ is built with this adapter, so it sends its change notifications to this adapter
     * directly. Rows must change only through submitList, because getCurrentList is the only
     * source the bind and count methods read.
     */
    public final AsyncListDiffer<CourseModel> differ = new AsyncListDiffer<CourseModel>(this, new CourseDiffCallback());
    /** The same differ; some screens submit through this name. */
    public final AsyncListDiffer<CourseModel> e = differ;

    @Override
    public final CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_row_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(CourseViewHolder holder, int position) {
        CourseModel course = differ.getCurrentList().get(position);
        Context context = holder.itemView.getContext();
        holder.name.setText(course.getCourseName());
        AppUtils.loadImageOrLogo(context, holder.thumbnail, course.getCourseThumbnail());
        // Only the exact string "1" counts as bought. For example, "1" gives the purchased label
        // with View, while "0", null or any other value gives the formatted price with Buy Now.
        boolean bought = "1".equals(course.getIsPaid());
        holder.details.setText(bought ? context.getString(R.string.purchased) : AppUtils.formatRupeeText(course.getPrice()));
        holder.button.setText(bought ? R.string.view : R.string.buy_now);
        View.OnClickListener listener = new ActionClickListener3(course, context, this);
        // The row shares this listener when the course is bought or the context is not a
        // CourseActivity. Only an unbought course inside a CourseActivity gets the row lambda
        // instead; its cast runs after the instanceof check, so it cannot fail.
        holder.button.setOnClickListener(listener);
        // The row of a course not bought opens its detail in a course list screen.
        holder.itemView.setOnClickListener(bought || !(context instanceof CourseActivity) ? listener
                : v -> ((CourseActivity) context).openCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid()));
    }

    @Override
    public final int getItemCount() {
        // The count comes from the same current list that binding reads, so both agree while an
        // asynchronous diff is still running.
        return differ.getCurrentList().size();
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView details;
        public final Button button;

        public CourseViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.name);
            details = view.findViewById(R.id.details);
            button = view.findViewById(R.id.button);
        }
    }
}
