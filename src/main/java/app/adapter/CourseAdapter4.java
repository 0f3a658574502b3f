/*
 * Shows one card per course on a categorized course screen. Before any binding, the constructor
 * filters the list by exam category and optional sub-category and replaces courses with the kept
 * ones. Binding fills texts and images, then sets the visibility and labels of the price, MRP,
 * discount and button areas. Those choices come from string codes in price and isPaid and from two
 * AppConfig switches. Click listeners built from the adapter, the course and an action number go
 * on each button. purchaseListener, shareListener and viewModel give those listeners reach into
 * the screen.
 */
package app.adapter;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseCardBinding;
import app.listeners.ModelClickListener;
import app.listeners.SwitchClickListener;
import util.AppUtils;
import app.callbacks.BharatXCallbacks;
import app.callbacks.CategorizedCourseListener;
import app.callbacks.CoursePurchaseListener;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.examo.android.R;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import timber.log.Timber;

public final class CourseAdapter4 extends RecyclerView.Adapter {
    public List<CourseModel> courses;
    public final CategorizedCourseActivity activity;
    public final CategorizedCourseListener callback;
    public final String examCategory;
    public String subCategory;
    public BharatXCallbacks listener;
    // The row listeners reach the screen and the host's course view model under these names.
    public final CoursePurchaseListener purchaseListener;
    public final BharatXCallbacks shareListener;
    public final CourseViewModel viewModel;

    public CourseAdapter4(CategorizedCourseActivity activity, CategorizedCourseListener callback, BharatXCallbacks listener, List courseList, String examCategory, String subCategory) {
        this.courses = courseList;
        this.activity = activity;
        this.callback = callback;
        this.examCategory = examCategory;
        this.subCategory = subCategory;
        this.listener = listener;
        // A method reference, so each purchase call on this listener forwards to
        // callback.buyCourseForFree.
        this.purchaseListener = callback::buyCourseForFree;
        this.shareListener = listener;
        // Read once at construction; the adapter keeps this reference from then on.
        this.viewModel = activity.courseViewModel;
        this.filterCourses();
    }

    /**
     * An empty subCategory makes filterCourses keep courses on exam category alone.
     */
    public CourseAdapter4(CategorizedCourseActivity activity, CategorizedCourseListener callback, BharatXCallbacks listener, List courseList, String examCategory) {
        subCategory = "";
        this.courses = courseList;
        this.activity = activity;
        this.callback = callback;
        this.examCategory = examCategory;
        this.listener = listener;
        this.purchaseListener = callback::buyCourseForFree;
        this.shareListener = listener;
        this.viewModel = activity.courseViewModel;
        this.filterCourses();
    }

    // A screen that hands itself in as the row listener too; it takes the share and installment
    // calls as well.
    public CourseAdapter4(CategorizedCourseActivity activity, CategorizedCourseListener callback, CategorizedCourseListener listener, List courseList, String examCategory) {
        // The cast needs listener to also implement BharatXCallbacks; otherwise construction
        // throws ClassCastException.
        this(activity, callback, (BharatXCallbacks) listener, courseList, examCategory);
    }

    /**
     * Keeps a course only if AppUtils.csvContains finds examCategory in its exam category. A
     * non-empty subCategory must also be found in the course's sub-category, while an empty one
     * lets every exam match through. subCategory must not be null, since isEmpty is called on it.
     */
    public final void filterCourses() {
        ArrayList filteredCourses = new ArrayList();

        for (CourseModel course : this.courses) {

            if (!(AppUtils.csvContains(course.getExamCategory(), this.examCategory))) continue;

            if (!this.subCategory.isEmpty() && AppUtils.csvContains(course.getSubCategory(), this.subCategory)) {
                filteredCourses.add(course);
            } else if (this.subCategory.isEmpty()) {
                filteredCourses.add(course);
            }

        }

        // A new list is built, so the caller's list keeps its contents. Later counts and binds see
        // only the kept courses.
        this.courses = filteredCourses;
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final CourseCardBinding binding;

        public CourseViewHolder(CourseCardBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        CourseCardBinding binding = CourseCardBinding.bind(
                inflater.inflate(R.layout.element_course, parent, false)
        );
        return new CourseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder vh = (CourseViewHolder) holder;
        CourseModel course = this.courses.get(position);

        // --- texts & numbers ---
        vh.binding.courseName.setText(course.getCourseName());
        vh.binding.coursePrice.setText(AppUtils.savePriceWithoutGst(course.getPrice(), course.getPriceWithoutGst()));

        vh.binding.feature1.setText(course.getCourseFeature1());
        vh.binding.feature2.setText(course.getCourseFeature2());
        vh.binding.feature3.setText(course.getCourseFeature3());
        vh.binding.feature4.setText(course.getCourseFeature4());
        vh.binding.feature5.setText(course.getCourseFeature5());

        // --- images ---
        AppUtils.loadImageOrLogo(this.activity, vh.binding.examLogo, course.getExamLogo());
        AppUtils.loadImageOrLogo(this.activity, vh.binding.thumbnail, course.getCourseThumbnail());
        // Both GIFs load on every bind, whether or not their views end up visible.
        Glide.with(this.activity).asGif().load(R.drawable.live_gif).into(vh.binding.liveCourseIcon);
        Glide.with(this.activity).asGif().load(R.drawable.newbatch).into(vh.binding.liveTag);

        // --- price layout visibility ---
        if ("-3".equals(course.getPrice()) || "1".equals(course.getIsPaid())) {
            // A price of "-3" or an isPaid of "1" hides the whole price area.
            vh.binding.priceLayout.setVisibility(View.GONE);
        } else {
            vh.binding.priceLayout.setVisibility(View.VISIBLE);
        }

        // --- share visibility ---
        if (AppConfig.isShareEnabled()) {
            vh.binding.shareLayout.setVisibility(View.VISIBLE);
        } else {
            vh.binding.shareLayout.setVisibility(View.GONE);
        }

        // --- MRP / discount ---
        if (course.getMrp() == null || course.getMrp().isEmpty() ||
                course.getPrice().isEmpty() ||
                Integer.parseInt(course.getMrp()) <= Integer.parseInt(course.getPrice()) ||
                Integer.parseInt(course.getMrp()) <= 0 ||
                Integer.parseInt(course.getPrice()) <= 0) {

            // The checks run left to right and short-circuit, so the null and empty tests guard
            // every parseInt. Price must be non-null and, like the MRP, numeric, or parseInt
            // throws. Example: MRP "999" with price "499" shows a struck-through 999 and a
            // discount. MRP "499" with price "499", or any price at or below 0, hides both views.
            vh.binding.mrp.setVisibility(View.GONE);
            vh.binding.discountRange.setVisibility(View.GONE);

        } else {

            if (course.getPrice().equals("-3")) {
                vh.binding.courseButton.setVisibility(View.GONE);
            } else {
                vh.binding.courseButton.setVisibility(View.VISIBLE);
            }

            vh.binding.mrp.setVisibility(View.VISIBLE);
            vh.binding.discountRange.setVisibility(View.VISIBLE);

            StrikethroughSpan span = new StrikethroughSpan();

            // The SPANNABLE buffer makes getText return a Spannable, so the cast holds and the
            // strike spans the whole MRP text.
            vh.binding.mrp.setText(course.getMrp(), TextView.BufferType.SPANNABLE);
            ((Spannable) vh.binding.mrp.getText())
                    .setSpan(span, 0, course.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            vh.binding.discountRange.setText(
                    AppUtils.discountPercentage(course.getMrp(), course.getPrice())
            );
        }

        // --- button logic with CONFIG ---
        if (AppConfig.isViewCourseButtonEnabled()) {

            // FREE BUTTON logic
            if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
                // Each branch sets visibility for both views of every pair, because a recycled
                // card carries over the previous course's states. Example: price "-10" with isPaid
                // "0" shows only the free button.
                vh.binding.freeButton.setVisibility(View.VISIBLE);
                vh.binding.viewCourseButton.setVisibility(View.GONE);
            } else {
                vh.binding.freeButton.setVisibility(View.GONE);
                vh.binding.viewCourseButton.setVisibility(View.VISIBLE);
            }

            // PAID / DEMO Conditions
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || course.getPrice().equals("-3")) {

                // Paid, zero-price and "-3" courses hide the buy button and read view course. All
                // others keep the buy button, show details, and label the view button as a demo.
                vh.binding.courseButton.setVisibility(View.GONE);
                vh.binding.viewCourseButton.setText(
                        this.activity.getResources().getString(R.string.view_course));
                Timber.d("1");

                vh.binding.viewDetailsButton.setVisibility(View.GONE);

            } else {

                vh.binding.viewCourseButton.setText(
                        this.activity.getResources().getString(R.string.view_demo));
                vh.binding.courseButton.setVisibility(View.VISIBLE);
                vh.binding.viewDetailsButton.setVisibility(View.VISIBLE);
            }

        } else {

            // Without CONFIG feature
            vh.binding.viewCourseButton.setVisibility(View.GONE);

            // For a paid or zero-price course, courseButton's visibility comes from the MRP block or
            // from the holder's previous bind.
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice())) {
                vh.binding.courseButton.setText(
                        this.activity.getResources().getString(R.string.view_course));
                vh.binding.viewDetailsButton.setVisibility(View.GONE);

            } else {
                // A price of "-3" hides the buy button on this branch too.
                if (course.getPrice().equals("-3")) {
                    vh.binding.courseButton.setVisibility(View.GONE);
                } else {
                    vh.binding.courseButton.setVisibility(View.VISIBLE);
                }
                vh.binding.courseButton.setText(
                        this.activity.getResources().getString(R.string.buy_course));
                vh.binding.viewDetailsButton.setVisibility(View.VISIBLE);
            }
        }

        // --- click listeners ---
        vh.binding.freeButton.setOnClickListener(new CategorizedCourseClickListener(this, course, 0));
        // Listeners are rebuilt on every bind, so a recycled card acts on the course now bound.
        // The numbers pick the action inside each listener class.
        vh.binding.viewCourseButton.setOnClickListener(new CategorizedCourseActionListener(this, course, 0));
        vh.binding.viewDetailsButton.setOnClickListener(new SwitchClickListener(this, course, 3));
        vh.binding.courseButton.setOnClickListener(new ModelClickListener(this, course, 10));
        vh.binding.shareLayout.setOnClickListener(new CategorizedCourseClickListener(this, course, 1));
        vh.binding.cardView.setOnClickListener(new CategorizedCourseActionListener(this, course, 1));

        // --- live tags ---
        if (course.getLiveClassCount() != null && Integer.parseInt(course.getLiveClassCount()) > 0) {
            // A null count hides the icon; a non-numeric one makes parseInt throw.
            vh.binding.liveCourseIcon.setVisibility(View.VISIBLE);
        } else {
            vh.binding.liveCourseIcon.setVisibility(View.GONE);
        }

        // A null or empty gifdisplay hides liveTag.
        if (course.getGifdisplay() != null && !course.getGifdisplay().isEmpty()) {
            // "0" hides the tag; any other non-empty value shows it.
            if ("0".equals(course.getGifdisplay())) {
                vh.binding.liveTag.setVisibility(View.GONE);
            } else {
                vh.binding.liveTag.setVisibility(View.VISIBLE);
            }
        } else {
            vh.binding.liveTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same view type, so all holders share one recycling pool.
        return 1;
    }
}
