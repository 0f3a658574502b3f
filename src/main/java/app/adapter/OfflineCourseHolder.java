/*
 * Lists the courses of an offline centre as rows with a name and a rupee price. The button and the
 * row both get a PdfLinkClickListener of kind 3, which receives this adapter and the course.
 * Through the adapter that listener can reach the activity and the view model that are held here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import util.AppUtils;

import java.util.List;

/**
 * The courses of an offline centre; a tap selects the course and opens its details.
 */
public final class OfflineCourseHolder extends RecyclerView.Adapter<OfflineCourseHolder.CourseViewHolder> {
    public final OfflineCenterCoursesActivity activity;
    public final List<OfflineCenterCourseModel> courses;
    /** Keeps the selected course for the detail screen. */
    public final CourseViewModel repository;

    public OfflineCourseHolder(OfflineCenterCoursesActivity activity, List<OfflineCenterCourseModel> courses, CourseViewModel repository) {
        this.activity = activity;
        this.courses = courses;
        this.repository = repository;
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
        // The icon in the shared row layout is not used here, so it is hidden on every bind.
        holder.icon.setVisibility(View.GONE);
        // The same listener kind is set on the button and the row, so a tap on either behaves
        // alike. Both are reset on every bind because holders are recycled.
        holder.button.setOnClickListener(new PdfLinkClickListener(this, course, 3));
        holder.itemView.setOnClickListener(new PdfLinkClickListener(this, course, 3));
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

        public CourseViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            button = view.findViewById(R.id.button);
        }
    }
}
