/*
 * Shows a scrolling list of courses in which a null entry stands for a loading row and every other
 * entry is a course card. getItemViewType maps each entry to a row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills a course card and wires its buttons to
 * click handlers built with the adapter and that row's course. Which buttons show depends on
 * whether the course's paid flag is "0", on the showPrice flag given at construction and on
 * AppConfig. Rows are added only by appending through addCourses, which redraws the whole list.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NewSignUpBinding;
import app.common.ViewHelper;
import app.config.AppConfig;
import app.listeners.ClickDispatcher;
import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;
import util.AppUtils;

import com.tornevo.core.model.CourseModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CourseActionListener listener;

    /**
     * Read on every bind. When false, the price area stays hidden even for a course whose paid
     * flag is "0".
     */
    public final boolean showPrice;

    /**
     * The display order is this list's order, and it may hold null entries that become loading
     * rows. getCourses hands out this same list.
     */
    public List<CourseModel> courses;

    /**
     * Holder for a null entry. Nothing is bound into it after creation.
     */
    public final class CourseLoadingViewHolder extends RecyclerView.ViewHolder {

        public CourseLoadingViewHolder(View view) {
            super(view);
            ViewHelper.prepare(view);
        }
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final NewSignUpBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            NewSignUpBinding bind;

            bind = NewSignUpBinding.bind(view);

            this.binding = bind;
        }
    }

    public interface CourseActionListener {
        void onCourseBought(CourseModel courseModel);

        void onCourseClicked(CourseModel courseModel);

        void onCourseShared(CourseModel courseModel);

        void onCourseTapped(CourseModel courseModel);

        // The names the click handlers call: the price area (course not bought) and the open
        // button of a bought course.
        default void onCourseClick(CourseModel courseModel) {
            onCourseTapped(courseModel);
        }

        default void openCourse(CourseModel courseModel) {
            onCourseBought(courseModel);
        }
    }

    /**
     * The same listener under the name the home screens implement. A home screen opens a course's
     * contents for the share and open actions and ignores a tap on the price area.
     */
    public interface CourseClickListener extends CourseActionListener {
        default void onCourseShared(CourseModel courseModel) {
            openCourseContents(courseModel);
        }

        default void onCourseTapped(CourseModel courseModel) {
        }

        /**
         * Share and open both end in onCourseBought, so an implementer that overrides only
         * onCourseBought handles both, while a tap on the price area does nothing.
         */
        default void openCourseContents(CourseModel courseModel) {
            onCourseBought(courseModel);
        }
    }

    public CourseAdapter(CourseActionListener listener, boolean showPrice) {
        super();

        // Starts empty, so getItemCount is 0 until addCourses runs.
        this.courses = new ArrayList();
        this.listener = listener;
        this.showPrice = showPrice;
    }

    /**
     * Appends after the current entries and keeps any existing null loading rows where they are.
     * notifyDataSetChanged rebinds every visible row instead of animating the insertion.
     */
    public final void addCourses(List<? extends CourseModel> data) {
        this.courses.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits made through it reach the screen only after the
     * adapter is notified.
     */
    public final List<CourseModel> getCourses() {
        return this.courses;
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a null (loading) entry and 0 marks a course. onCreateViewHolder relies on
        // these two values.
        return this.courses.get(position) == null ? 0x01 : 0x00;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A loading holder falls through with nothing to bind.
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder)holder;
            Object obj = this.courses.get(position);
            CourseModel courseModel = (CourseModel)obj;

            NewSignUpBinding newSignUpBinding = (NewSignUpBinding)courseViewHolder.binding;

            newSignUpBinding.courseName.setText(courseModel.getCourseName());
            AppUtils.loadImageOrLogo(((CardView) newSignUpBinding.thumbnailCard).getContext(), (ImageView) newSignUpBinding.thumbnailImage, courseModel.getCourseThumbnail());
            ((LinearLayout) newSignUpBinding.progressLayout).setVisibility(View.GONE);

            // Kotlin's areEqual is null-safe, so a null paid flag takes the else branch like any
            // value other than "0". For "0", details shows, share shows when AppConfig is enabled,
            // and buy is hidden. Otherwise only buy is visible.
            if (Intrinsics.areEqual(courseModel.getIsPaid(), "0")) {
                newSignUpBinding.courseLayout.setVisibility(this.showPrice ? View.VISIBLE : View.GONE);
                if (AppConfig.isEnabled()) {
                    ((Button) newSignUpBinding.shareButton).setVisibility(View.VISIBLE);
                } else {
                    ((Button) newSignUpBinding.shareButton).setVisibility(View.GONE);
                }
                ((Button) newSignUpBinding.detailsButton).setVisibility(View.VISIBLE);
                ((Button) newSignUpBinding.buyButton).setVisibility(View.GONE);
            } else {
                // Every button's visibility is set in both branches because holders are recycled.
                // Leaving one out would carry the previous course's state into this row.
                newSignUpBinding.courseLayout.setVisibility(View.GONE);
                ((Button) newSignUpBinding.shareButton).setVisibility(View.GONE);
                ((Button) newSignUpBinding.detailsButton).setVisibility(View.GONE);
                ((Button) newSignUpBinding.buyButton).setVisibility(View.VISIBLE);
            }

            ((Button) newSignUpBinding.buyButton).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, courseModel, 9));
            // New listeners are made on each bind so they capture this row's course. A recycled
            // holder therefore never reports the course it showed before.
            newSignUpBinding.courseLayout.setOnClickListener(new ClickDispatcher(this, courseModel, 7));
            ((Button) newSignUpBinding.shareButton).setOnClickListener(new CommentImageClickListener(this, courseModel, 16));
            ((Button) newSignUpBinding.detailsButton).setOnClickListener(new SwitchClickListener(this, courseModel, 12));
        } else if (holder instanceof CourseLoadingViewHolder) {
            CourseLoadingViewHolder courseLoadingViewHolder = (CourseLoadingViewHolder)holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 gets the course card, and every other type, including 1, gets the loading row.
        if (viewType != 0) {
            if (viewType != 1) {
                return new CourseLoadingViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.item_loading, viewGroup, false,
                        "from(parent.context)\n   \u2026m_loading, parent, false)"));
            }
            return new CourseLoadingViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.item_loading, viewGroup, false,
                    "from(parent.context)\n   \u2026m_loading, parent, false)"));
        }
        return new CourseViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.folder_course_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }
}
