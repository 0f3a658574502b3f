/*
 * Lists the user's courses in course_row_layout rows through CourseRowBinding: name, thumbnail,
 * and the expiry date, which is hidden when blank. A card tap goes to DispatchClickListener with
 * this adapter, the row position and 7; a button tap goes to ClickDispatcher3 with the holder and
 * 15. openCourse first records the course as selected in the context's CourseViewModel, then
 * starts MyCourseActivity with the course id, test series id and isPurchased.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;
import app.listeners.DispatchClickListener;
import com.examo.android.R;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import util.AppUtils;

import java.util.List;

/**
 * The user's own (purchased or free) courses. A tap opens the course, after the Aadhaar check
 * where the course demands it.
 */
public final class CourseAdapter5 extends RecyclerView.Adapter<CourseAdapter5.CourseViewHolder> {
    public final Context context;
    public final List<CourseModel> courses;

    public CourseAdapter5(Context context, List<CourseModel> courses) {
        this.context = context;
        this.courses = courses;
    }

    /**
     * The stored context must be a ViewModelStoreOwner, or the cast throws ClassCastException. The
     * selection is set before startActivity so it is already in place when the new screen starts.
     * isPurchased is always sent as "1", whatever the course's own getIsPaid value.
     */
    public void openCourse(CourseModel course) {
        // The course's tabs and its chat rooms read the opened course as the selected one.
        new ViewModelProvider((ViewModelStoreOwner) this.context).get(CourseViewModel.class).setSelectedCourse(course);
        Intent intent = new Intent(this.context, MyCourseActivity.class);
        intent.putExtra("courseid", course.getId());
        intent.putExtra("testid", course.getTest_series_id());
        intent.putExtra("isPurchased", "1");
        this.context.startActivity(intent);
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflate helper passes attachToRoot false, leaving RecyclerView to add the row to its
        // parent.
        return new CourseViewHolder(CourseRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        CourseModel course = this.courses.get(position);
        CourseRowBinding binding = holder.binding;
        binding.name.setText(course.getCourseName());
        AppUtils.loadImageOrLogo(this.context, binding.thumbnail, course.getCourseThumbnail());
        // A blank expiry hides the details view. The else branch sets it VISIBLE again because a
        // recycled row may still be GONE from the course it showed before.
        if (AppUtils.isBlank(course.getExpiryDate())) {
            binding.details.setVisibility(View.GONE);
        } else {
            binding.details.setVisibility(View.VISIBLE);
            binding.details.setText(course.getExpiryDate());
        }
        // The listener gets the position from bind time, so any list change must be notified to
        // rebind rows before their next tap; otherwise the old position would point at a different
        // course.
        binding.card.setOnClickListener(new DispatchClickListener(this, position, 7));
        binding.button.setOnClickListener(new ClickDispatcher3(holder, 15));
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    /** Views of course_row_layout. */
    public static final class CourseRowBinding {
        public final CardView card;
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView details;
        public final Button button;

        public CourseRowBinding(View root) {
            // The layout's root view must stay a CardView, or this cast throws ClassCastException.
            card = (CardView) root;
            thumbnail = root.findViewById(R.id.thumbnail);
            name = root.findViewById(R.id.name);
            details = root.findViewById(R.id.details);
            button = root.findViewById(R.id.button);
        }

        public static CourseRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
            return new CourseRowBinding(inflater.inflate(R.layout.course_row_layout, parent, false));
        }
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseRowBinding binding;

        public CourseViewHolder(CourseRowBinding binding) {
            // The holder's itemView is the card, which is the root of the inflated layout.
            super(binding.card);
            this.binding = binding;
        }
    }
}
