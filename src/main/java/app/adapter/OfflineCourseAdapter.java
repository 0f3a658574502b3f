/*
 * Lists the courses of an offline centre as rows with a name and a price in rupees. A tap on the
 * row or its button goes to one ClickDispatcher2, kind 22, which gets this adapter and the course.
 * The adapter keeps the activity, the purchased course ids and the view model as public fields, so
 * the listener that receives the adapter can reach them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import com.examo.android.R;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import util.AppUtils;

import java.util.List;

/**
 * The courses of an offline centre. A paid course opens when purchased and is offered for
 * purchase otherwise; a course with a book opens the book order.
 */
public final class OfflineCourseAdapter extends RecyclerView.Adapter<OfflineCourseAdapter.CourseViewHolder> {
    public final OfflineCenterCoursesActivity activity;
    public final List<OfflineCenterCourseModel> courses;
    /**
     * Ids of the courses the user has bought.
     */
    public final List<String> purchasedCourseIds;
    public final CourseViewModel viewModel;

    public OfflineCourseAdapter(OfflineCenterCoursesActivity activity, List<OfflineCenterCourseModel> courses, List<String> purchasedCourseIds, CourseViewModel viewModel) {
        this.activity = activity;
        this.courses = courses;
        this.purchasedCourseIds = purchasedCourseIds;
        this.viewModel = viewModel;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_button_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        OfflineCenterCourseModel course = this.courses.get(position);
        holder.title.setText(course.getCourseName());
        // The price is shown as text formatted by AppUtils.formatRs.
        holder.subtitle.setText(AppUtils.formatRs(course.getPrice()));
        // The shared row layout has an icon that this list does not use, so it is hidden on every
        // bind.
        holder.icon.setVisibility(View.GONE);
        // The button and the whole row get listeners of the same kind, so a tap on either acts the
        // same. Both are set again on every bind, since holders are recycled.
        holder.button.setOnClickListener(new ClickDispatcher2(this, course, 22));
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, course, 22));
    }

    @Override
    public int getItemCount() {
        // Follows the list directly; changes need a notify call to show.
        return this.courses.size();
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView subtitle;
        public final Button button;

        /**
         * The views are looked up once per holder by id in title_button_item.
         */
        public CourseViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            button = view.findViewById(R.id.button);
        }
    }
}
