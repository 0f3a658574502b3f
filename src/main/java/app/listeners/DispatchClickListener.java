/*
 * Routes a view click to one of eleven actions, chosen by kind. Each action casts the target to
 * the type that kind expects and uses position with it. Kinds 0, 1 and the default pass position
 * to an activity or fragment method. Kinds 3 to 9 read the item at position from an adapter's
 * list, so position must be a valid index or get throws. Kind 2 sends position as a value in a
 * coupon request, and kinds 7 and 9 check conditions before acting.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.examo.android.R;
import com.google.gson.Gson;

import app.adapter.CommentAdapter;
import app.adapter.CourseAdapter5;
import adapter.ItemSelectAdapter;
import app.adapter.ProductAdapter;
import app.adapter.TeacherCourseScreen;
import app.adapter.TestSeriesAdapter3;
import adapter.VideoAdapter;
import app.config.AppConfig;
import app.ui.QuizFragment;
import util.AppUtils;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 9 each have a branch, and any other value runs the QuizFragment default.
     */
    public final int kind;

    /**
     * Item index for the adapter kinds; for kind 2 it is sent as text in the discount request, and
     * for the default it is the question to show.
     */
    public final int position;

    public final Object target;

    public DispatchClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ExoLiveActivity) this.target).onItemClicked(this.position);
                break;
            case 1:
                ((LivePlayer2Activity) this.target).onItemClicked(this.position);
                break;
            case 2:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.target;
                int selectedIndex = this.position;
                if (androidx.appcompat.widget.a_2.v(sliderCourseActivity.binding.couponEditText)) {
                    // When the check on the coupon field holds, only this short toast appears and
                    // no discount request is made.
                    Toast.makeText(sliderCourseActivity.activity, sliderCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    // The request carries the typed coupon, an empty second field, the index as
                    // text (position 2 gives "2") and the current course id.
                    sliderCourseActivity.viewModel.discount(sliderCourseActivity.activity, new DiscountRequestModel(sliderCourseActivity.binding.couponEditText.getText().toString(), "", String.valueOf(selectedIndex), sliderCourseActivity.course.getId()));
                }
                break;
            case 3:
                VideoAdapter videoAdapter = (VideoAdapter) this.target;
                int videoIndex = this.position;
                // The adapter's shared intent is reused, and its extras are overwritten on each
                // click, so it carries the last clicked video.
                videoAdapter.intent.putExtra("videoId", videoAdapter.videos.get(videoIndex).getLink());
                videoAdapter.intent.putExtra("title", videoAdapter.videos.get(videoIndex).getTitle());
                videoAdapter.context.startActivity(videoAdapter.intent);
                break;
            case 4:
                ItemSelectAdapter itemSelectAdapter = (ItemSelectAdapter) this.target;
                itemSelectAdapter.listener.onItemSelected(itemSelectAdapter.items.get(this.position));
                break;
            case 5:
                TestSeriesAdapter3 testSeriesAdapter3 = (TestSeriesAdapter3) this.target;
                int seriesIndex = this.position;
                QuizTestSeriesDataModel quizTestSeriesDataModel = testSeriesAdapter3.tests.get(seriesIndex);
                // With dynamic links enabled, the share carries the id, the title, the fixed type
                // "test-series" and the logo; otherwise only the title is shared.
                if (AppConfig.isDynamicLinkEnabled()) {
                    testSeriesAdapter3.analyticsHelper.shareDynamicLink(new DynamicLinkModel(quizTestSeriesDataModel.getId(), quizTestSeriesDataModel.getTitle(), "test-series", quizTestSeriesDataModel.getLogo()));
                } else {
                    testSeriesAdapter3.analyticsHelper.shareTitle(quizTestSeriesDataModel.getTitle());
                }
                break;
            case 6:
                CommentAdapter commentAdapter = (CommentAdapter) this.target;
                CommentAdapter.OnCommentClickListener commentListener = commentAdapter.listener;
                // When no listener is registered, the click does nothing.
                if (commentListener != null) {
                    commentListener.onCommentClicked(commentAdapter.comments.get(this.position));
                }
                break;
            case 7:
                CourseAdapter5 courseAdapter5 = (CourseAdapter5) this.target;
                int courseIndex = this.position;
                // The gate applies only when isAadharMandatory is non-blank and exactly "1"; any
                // other value, such as "0" or an empty string, opens the course directly.
                if (!AppUtils.isBlank(courseAdapter5.courses.get(courseIndex).getIsAadharMandatory()) && courseAdapter5.courses.get(courseIndex).getIsAadharMandatory().equals("1")) {
                    CourseModel courseModel = courseAdapter5.courses.get(courseIndex);
                    // User details come from the stored USER_DETAILS JSON; an absent key gives the
                    // empty default, which Gson parses to null and which leads to the incomplete
                    // message.
                    GeneralModel userDetails = new Gson().fromJson(AppUtils.getPrefs(courseAdapter5.context).getString("USER_DETAILS", ""), GeneralModel.class);
                    if (userDetails != null) {
                        // A non-blank image with status 1 opens the course, a blank image shows a
                        // prompt and opens AadharActivity, and a non-blank image with status 0
                        // reports that verification is in progress; any other status does nothing.
                        if (!AppUtils.isBlank(userDetails.getAadharImage()) && userDetails.getAadharStatus().intValue() == 1) {
                            courseAdapter5.openCourse(courseModel);
                        } else if (AppUtils.isBlank(userDetails.getAadharImage())) {
                            Toast.makeText(courseAdapter5.context, "Aadhaar Verification is mandatory to view the course", 1).show();
                            courseAdapter5.context.startActivity(new Intent(courseAdapter5.context, AadharActivity.class));
                        } else if (!AppUtils.isBlank(userDetails.getAadharImage()) && userDetails.getAadharStatus().intValue() == 0) {
                            Toast.makeText(courseAdapter5.context, "Aadhaar Verification is in progress", 0).show();
                        }
                    } else {
                        Toast.makeText(courseAdapter5.context, "Aadhaar Verification is incomplete", 0).show();
                    }
                } else {
                    courseAdapter5.openCourse(courseAdapter5.courses.get(courseIndex));
                }
                break;
            case 8:
                ProductAdapter productAdapter = (ProductAdapter) this.target;
                int productIndex = this.position;
                Intent intent = new Intent(productAdapter.context, PdfViewerActivity.class);
                intent.putExtra("title", productAdapter.products.get(productIndex).getTitle());
                intent.putExtra("url", productAdapter.products.get(productIndex).getDemoPdf());
                productAdapter.context.startActivity(intent);
                break;
            case 9:
                int shareIndex = this.position;
                TeacherCourseScreen teacherCourseScreen = (TeacherCourseScreen) this.target;
                // 0 is PackageManager.PERMISSION_GRANTED; without the permission, this click only
                // requests it with request code 9 and shares nothing.
                if (ContextCompat.checkSelfPermission(teacherCourseScreen.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName = teacherCourseScreen.courses.get(shareIndex).getCourseName();
                    // The text is built from the course_get string, the quoted course name,
                    // course_get_from formatted with a fixed name, and then a newline and
                    // download_the.
                    String prefix = teacherCourseScreen.context.getResources().getString(R.string.course_get) + " \"" + courseName + "\" ";
                    String text = prefix + teacherCourseScreen.context.getResources().getString(R.string.course_get_from, "Quizora");
                    AppUtils.shareImage(teacherCourseScreen.context, text + "\n" + teacherCourseScreen.context.getResources().getString(R.string.download_the));
                } else {
                    ActivityCompat.requestPermissions(teacherCourseScreen.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            default:
                ((QuizFragment) this.target).showQuestion(this.position);
                break;
        }
    }
}
