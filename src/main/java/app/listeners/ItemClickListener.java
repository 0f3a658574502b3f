/*
 * A click listener for list rows in several adapters and one player activity. It keeps the owner,
 * the row position and an action code; onClick casts the owner to the type that code expects and
 * acts on the row at that position. Codes 0 to 6 each have a branch, and any other code treats the
 * owner as the YouTube video adapter. A wrong owner type throws ClassCastException on click.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.examo.android.R;

import app.adapter.EligibilityAdapter;
import app.adapter.GridAdapter;
import app.adapter.ProductAdapter;
import app.adapter.QualityAdapter2;
import app.adapter.TeacherCourseAdapter;
import app.adapter.TestNavAdapter;
import app.adapter.YoutubeVideoAdapter;
import app.config.AppConfig;
import util.AppUtils;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    /**
     * Index of the clicked row in the owner's list, fixed when the listener is created.
     */
    public final int position;

    public ItemClickListener(Object target, int position, int action) {
        this.target = target;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LivePlayer1Activity activity = (LivePlayer1Activity) target;
                int defaultIndex = LivePlayer1Activity.DEFAULT_INDEX;
                // Only forwards the position; the activity's onItemSelected decides what happens.
                activity.onItemSelected(position);
                break;
            }
            case 1: {
                EligibilityAdapter adapter = (EligibilityAdapter) target;
                // Type 1 opens SliderCourseActivity and includes the item's url; any other type
                // opens SliderTestSeriesActivity without it. Both pass "Eligibility" as the
                // previous screen.
                if (adapter.items.get(position).getType() == 1) {
                    Intent intent = new Intent(adapter.context, SliderCourseActivity.class);
                    intent.putExtra("type", adapter.items.get(position).getType());
                    intent.putExtra("id", adapter.items.get(position).getId());
                    intent.putExtra("url", adapter.items.get(position).getUrl());
                    intent.putExtra("previous", "Eligibility");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when adapter.context is not
                    // an Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(adapter.context, SliderTestSeriesActivity.class);
                    intent.putExtra("type", adapter.items.get(position).getType());
                    intent.putExtra("id", adapter.items.get(position).getId());
                    intent.putExtra("previous", "Eligibility");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                GridAdapter adapter = (GridAdapter) target;
                // With no listener set, the tap is ignored.
                if (adapter.listener != null) {
                    adapter.listener.onGridItemClicked(adapter.items.get(position).getItemID());
                }
                break;
            }
            case 3: {
                QualityAdapter2 adapter = (QualityAdapter2) target;
                // Taps are ignored until a video is selected. After that, the listener must be
                // set, or this throws NullPointerException.
                if (adapter.selectedVideo != null) {
                    adapter.listener.onQualitySelected(adapter.qualities.get(position), adapter.selectedVideo);
                }
                break;
            }
            case 4: {
                ProductAdapter adapter = (ProductAdapter) target;
                // With dynamic links enabled, a link request is built from the product's id,
                // title, the type "books" and its image. Otherwise, openUrl receives the product
                // title.
                if (AppConfig.isDynamicLinkEnabled()) {
                    adapter.listener.requestDynamicLink(new DynamicLinkModel(adapter.products.get(position).getId(), adapter.products.get(position).getTitle(), "books", adapter.products.get(position).getImage()));
                } else {
                    adapter.listener.openUrl(adapter.products.get(position).getTitle());
                }
                break;
            }
            case 5: {
                TestNavAdapter adapter = (TestNavAdapter) target;
                // When the selected test has attemptMandatory "1", the tap does nothing.
                // Otherwise, the last argument is position + 1, so row 0 passes 1.
                if (!"1".equals(adapter.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
                    adapter.activity.openQuestion(adapter.tests.get(position).getSectionId(), adapter.tests.get(position).getQuestionId(), position + 1);
                }
                break;
            }
            case 6: {
                TeacherCourseAdapter adapter = (TeacherCourseAdapter) target;
                // Without the write-storage permission, this tap only requests it and shares
                // nothing, so sharing needs another tap after the grant. The share text joins
                // course_get, the quoted course name, course_get_from filled with an app name, a
                // newline and download_the.
                if (ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    String name = adapter.courses.get(position).getCourseName();
                    String sb = adapter.context.getResources().getString(R.string.course_get) + " \"" + name + "\" " + adapter.context.getResources().getString(R.string.course_get_from, "Studyline") + "\n" + adapter.context.getResources().getString(R.string.download_the);
                    AppUtils.shareImage(adapter.context, sb);
                } else {
                    ActivityCompat.requestPermissions(adapter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
                }
                break;
            }
            default: {
                YoutubeVideoAdapter adapter = (YoutubeVideoAdapter) target;
                Intent intent = new Intent(adapter.context, YoutubePlayerActivity.class);
                // setFlags replaces any existing flags with NEW_TASK alone, which a non-Activity
                // context needs in order to start an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoId", adapter.videos.get(position).getId().getVideoId());
                intent.putExtra("title", adapter.videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
