package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import app.listeners.SwitchClickListener;
import com.amplifyframework.devmenu.b_2;
import com.tornevo.core.model.CourseModel;
import util.AppUtils;

import java.util.List;

/**
 * Course cards. A tap on the card asks the host for the course's details; the button opens a
 * purchased course (every course in strict purchase mode).
 */
public final class CourseDetailHolder extends RecyclerView.Adapter<CourseAdapter5.CourseViewHolder> {

    /**
     * The host screen. The taps arrive under two names; the default passes on, so the one the
     * screen overrides receives the call.
     */
    public interface CourseListener {
        default void onCourseClick(CourseModel course) {
            onCourseSelected(course);
        }

        void onCourseSelected(CourseModel course);
    }

    public final Context context;
    public final List<CourseModel> courses;
    public final CourseListener listener;

    public CourseDetailHolder(Context context, List<CourseModel> courses, CourseListener listener) {
        this.context = context;
        this.courses = courses;
        this.listener = listener;
    }

    @Override
    public CourseAdapter5.CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseAdapter5.CourseViewHolder(CourseAdapter5.CourseRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(CourseAdapter5.CourseViewHolder holder, int position) {
        CourseModel course = this.courses.get(position);
        CourseAdapter5.CourseRowBinding binding = holder.binding;
        binding.name.setText(course.getCourseName());
        binding.details.setText(AppUtils.formatRs(course.getPrice()));
        AppUtils.loadImageOrLogo(this.context, binding.thumbnail, course.getCourseThumbnail());
        binding.card.setOnClickListener(new ClickDispatcher2(this, course, 16));
        binding.thumbnail.setOnClickListener(new b_2(this, course, 19));
        binding.button.setOnClickListener(new SwitchClickListener(this, course, 22));
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }
}
