/*
 * Shows courses as cards with a title, teacher name and image, thumbnail, exam logo, a looping
 * live animation and a buy or purchased button. One constructor serves the teacher details screen
 * and keeps the list as given. The other serves the course screen and, when a sub-exam category is
 * supplied, keeps only courses in that category. The chosen activity is stored as context and used
 * for image loading and string resources in every bind. Both view types inflate the same layout,
 * and each holder hides its share section as soon as it is created.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CheckoutActivity;
import app.listeners.ProductBuyClickListener;
import app.ui.CourseSubCategoryView;
import util.AppUtils;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class GoogleDriveCourseAdapter extends RecyclerView.Adapter {

    public List<GoogleDriveCourseModel> courses;
    public GoogleDriveCourseActivity activity;
    public TeacherDetailsActivity teacherActivity;
    public CourseSubCategoryView listener;
    public boolean isTeacherCard;
    public boolean isTeacherView;
    public String subExamCategory;
    /**
     * Set by both constructors, so binding works the same whichever screen built the adapter; both
     * activity types must be assignable to it.
     */
    public CheckoutActivity context;

    public GoogleDriveCourseAdapter(TeacherDetailsActivity activity,  CourseSubCategoryView listener, List<GoogleDriveCourseModel> arrayList) {
        // Teacher view: no category filter is applied and the list is used unchanged.
        this.subExamCategory = "";
        this.courses = arrayList;
        this.teacherActivity = activity;
        this.context = activity;
        this.listener = listener;
        this.isTeacherView = true;
        this.isTeacherCard = true;
    }

    public GoogleDriveCourseAdapter(GoogleDriveCourseActivity activity, CourseSubCategoryView listener, List<GoogleDriveCourseModel> courses, String subExamCategory) {
        this.courses = courses;
        this.activity = activity;
        this.listener = listener;
        this.isTeacherView = false;
        this.subExamCategory = subExamCategory;
        this.context=activity;

        // Filtering ignores case: with subExamCategory "ssc", a course tagged "SSC" is kept and
        // one tagged "bank" is dropped. An empty category skips the filter and keeps the given
        // list.
        if(!subExamCategory.equalsIgnoreCase("")) {
            List<GoogleDriveCourseModel> courses1 = new ArrayList<>();

            for(GoogleDriveCourseModel m : this.courses) {

                if(m.getSubExamCategory().equalsIgnoreCase(subExamCategory)) {

                    if(!this.subExamCategory.isEmpty()) {
                        if(m.getSubExamCategory().equalsIgnoreCase(this.subExamCategory))
                            courses1.add(m);
                    }
                    else if(this.subExamCategory.isEmpty())
                        courses1.add(m);

                }

            }

            // The field now refers to a new list, so later changes to the caller's list are not
            // seen by this adapter.
            this.courses = courses1;

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, so the two view types differ only in the separate
        // recycling pools RecyclerView keeps for each type.
        if (viewType == 0) {
            return new CourseViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.element_google_drive_course, parent, false));
        } else {
            return new CourseViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.element_google_drive_course, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        GoogleDriveCourseModel courseModel = this.courses.get(position);

        holder.titleView.setText(courseModel.getTitle());
        holder.teacherLabelView.setText(String.format("by %s", courseModel.getTeacherName()));
        holder.teacherNameView.setText(courseModel.getTeacherName());

        AppUtils.loadImageOrLogo(this.context,holder.teacherImageView,courseModel.getTeacherImage());
        AppUtils.loadImageOrLogo(this.context,holder.thumbnailView,courseModel.getThumbnail());
        AppUtils.loadImageOrLogo(this.context,holder.examLogoView,courseModel.getExamLogo());

        Glide.with(this.context).asGif()
                .load(R.drawable.live_gif)
                .into(holder.liveCourseView);

        // A course counts as owned when isPaid renders as "1" or the price is the string "0", so a
        // free course shows as purchased. For example, isPaid 0 with price "499" shows the buy
        // label and the details link. Both branches set the label and the visibility, so a
        // recycled card never keeps the previous course's state.
        if ("1".equals(String.valueOf(courseModel.getIsPaid()))||"0".equals(courseModel.getPrice())) {
            holder.courseButton.setText(this.context.getResources().getText(R.string.purchased));
            holder.viewDetailsView.setVisibility(View.GONE);
        }else {
            holder.courseButton.setText(this.context.getResources().getString(R.string.buy_course));
            holder.viewDetailsView.setVisibility(View.VISIBLE);
        }

        holder.courseButton.setOnClickListener(new DriveCourseClickListener(this, courseModel));
        holder.viewDetailsView.setOnClickListener(new DriveCourseClickListener2(this, courseModel));
        // Unlike the other three listeners, this one receives the bound position rather than the
        // course model.
        holder.shareLayout.setOnClickListener(new ProductBuyClickListener(this, position, 4));
        holder.courseCardView.setOnClickListener(new CourseCardClickListener(this, courseModel));
    }

    @Override
    public final int getItemCount() {
        return courses.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Depends only on which constructor ran, so every item in one adapter has the same type.
        if (isTeacherView) {
            return 0;
        } else {
            return 1;
        }
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public CardView courseCardView;
        public ImageView thumbnailView, liveCourseView, examLogoView;
        public TextView titleView, teacherNameView, teacherLabelView, viewDetailsView, courseButton;

        public CircleImageView teacherImageView;

        public LinearLayout shareLayout;

        public CourseViewHolder(View view) {
            super(view);

            // The layout must contain share_layout, which is hidden here before any bind; the
            // other views are looked up by id once and then written on each bind.
            courseCardView = view.findViewById(R.id.course_cardview);

            CardView teacherCard = view.findViewById(R.id.teacher_card);

            thumbnailView = view.findViewById(R.id.thumbnail);
            liveCourseView = view.findViewById(R.id.live_course);
            titleView = view.findViewById(R.id.name);
            teacherLabelView = view.findViewById(R.id.teacher);
            teacherNameView = view.findViewById(R.id.teacher_name);
            teacherImageView = view.findViewById(R.id.teacher_image);
            viewDetailsView = view.findViewById(R.id.view_details);

            TextView feature1View = view.findViewById(R.id.feature_1);
            TextView feature2View = view.findViewById(R.id.feature_2);
            TextView feature3View = view.findViewById(R.id.feature_3);
            TextView feature4View = view.findViewById(R.id.feature_4);
            TextView feature5View = view.findViewById(R.id.feature_5);

            examLogoView = view.findViewById(R.id.exam_logo);
            feature5View = view.findViewById(R.id.feature_5);
            courseButton = view.findViewById(R.id.course_button);

            shareLayout = view.findViewById(R.id.share_layout);
            shareLayout.setVisibility(View.GONE);
        }
    }
}
