/*
 * Shows a teacher's paid courses as cards in the element_course layout, one card per
 * TeacherPaidCourseModel. Each holder hides the details text and share area and makes the
 * thumbnail 30 percent taller, once per created holder. Binding fills the name, thumbnail and exam
 * logo, and hides the teacher area. It labels the course button view course or buy course and
 * attaches listeners carrying the adapter with the course, or with the position for the share
 * area.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;
import util.AppUtils;
import callbacks.TeacherCourseCallback;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.List;

public final class TeacherCourseAdapter extends RecyclerView.Adapter {
    public List<TeacherPaidCourseModel> courses;
    public Context context;
    public TeacherCourseCallback callback;
    public UpTeacherDetailsActivity activity;
    public boolean compactLayout;

    public TeacherCourseAdapter(final Context context, final TeacherCourseCallback callback, final List list, final UpTeacherDetailsActivity activity) {
        this.courses = list;
        this.context = context;
        this.callback = callback;
        // Always true here, so getItemViewType returns 0 for every row.
        compactLayout = true;
        context.getSharedPreferences("login-check", 0).edit();
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Both view types inflate the same layout into the same holder type; the type only
        // separates recycling pools.
        if (viewType == 0) {
            View view = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.element_course, viewGroup, false);
            return new TeacherCourseViewHolder(view);
        } else {
            View view = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.element_course, viewGroup, false);
            return new TeacherCourseViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (compactLayout) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final TeacherCourseViewHolder teacherCourseViewHolder = (TeacherCourseViewHolder) viewHolder;
        final TeacherPaidCourseModel course = this.courses.get(position);
        teacherCourseViewHolder.nameView.setText(course.getCourseName());
        AppUtils.loadImageOrLogo(context, teacherCourseViewHolder.thumbnail, course.getCourseThumbnail());
        AppUtils.loadImageOrLogo(context, teacherCourseViewHolder.examLogo, course.getExamLogo());
        teacherCourseViewHolder.teacherLayout.setVisibility(View.GONE);
        // The live GIF loads on every bind, and the badge is never hidden by this adapter.
        Glide.with(this.context).asGif().load(R.drawable.live_gif).into(teacherCourseViewHolder.liveBadge);
        // String.valueOf turns isPaid into text whatever its type, so 1 and "1" both match.
        // Example: isPaid "0" with price "0" still reads view course, while isPaid "0" with price
        // "499" reads buy course.
        if ("1".equals(String.valueOf(course.getIsPaid())) || "0".equals(course.getPrice())) {
            teacherCourseViewHolder.buyButton.setText(this.context.getResources().getString(R.string.view_course));
        } else {
            teacherCourseViewHolder.buyButton.setText(this.context.getResources().getString(R.string.buy_course));
        }
        teacherCourseViewHolder.buyButton.setOnClickListener(new TeacherViewListener(this, course));
        teacherCourseViewHolder.detailsView.setOnClickListener(new TeacherCourseEnrollClickListener(this, course));
        // The share listener gets the bind-time position, not the course.
        teacherCourseViewHolder.shareLayout.setOnClickListener(new ItemClickListener(this, position, 6));
        teacherCourseViewHolder.courseCard.setOnClickListener(new TeacherPaidCourseEnrollListener(this, course));
    }

    public final class TeacherCourseViewHolder extends RecyclerView.ViewHolder {
        public CardView courseCard;
        public ImageView thumbnail;
        public TextView nameView;
        public TextView detailsView;
        public TextView buyButton;
        public ImageView examLogo;
        public LinearLayout teacherLayout;
        public ImageView liveBadge;
        public LinearLayout shareLayout;

        public TeacherCourseViewHolder(final View view) {
            super(view);
            courseCard = (CardView) view.findViewById(R.id.course_cardview);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            liveBadge = (ImageView) view.findViewById(R.id.live_course);
            nameView = (TextView) view.findViewById(R.id.name);
            detailsView = (TextView) view.findViewById(R.id.view_details);
            teacherLayout = (LinearLayout) view.findViewById(R.id.teacherLayout);
            TextView featureTextView1 = (TextView) view.findViewById(R.id.feature_1);
            TextView featureTextView2 = (TextView) view.findViewById(R.id.feature_2);
            TextView featureTextView3 = (TextView) view.findViewById(R.id.feature_3);
            TextView featureTextView4 = (TextView) view.findViewById(R.id.feature_4);
            TextView featureTextView5 = (TextView) view.findViewById(R.id.feature_5);
            TextView featureTextView6 = (TextView) view.findViewById(R.id.feature_5);
            examLogo = (ImageView) view.findViewById(R.id.exam_logo);
            buyButton = (TextView) view.findViewById(R.id.course_button);
            shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
            // Hidden once per holder; binding never changes these two views.
            detailsView.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            // Thumbnail is shown 30% taller in this list
            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) thumbnail.getLayoutParams();
            // The cast requires the thumbnail's parent to be a LinearLayout. Example: a height of
            // 100 px becomes 130, while the negative size constants survive, since (int)(-1*1.3)
            // is -1 and (int)(-2*1.3) is -2. This runs once per holder, so rebinding does not grow
            // the thumbnail again.
            p1.height = (int) (p1.height * 1.3);
            p1.width = p1.width;
            thumbnail.setLayoutParams(p1);
        }
    }
}
