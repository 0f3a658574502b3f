/*
 * Routes a View click to one of several screens, chosen by the integer id given at construction
 * together with the target object that branch works on. Each branch casts target to the type it
 * expects, so an id paired with a target of any other type fails with ClassCastException on the
 * first click. Branches act only through their target's fields and methods and static AppUtils
 * helpers; the dispatcher keeps no state beyond its two final fields.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.player.ExoControllerListener;
import util.AppUtils;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.examo.android.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: ids 0 to 3 and 6 have branches of their own.
     */
    public final int id;
    public final Object target;

    public ClickDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0: {
                CourseDetailFragment fragment = (CourseDetailFragment) target;
                // The sheet is dismissed first, then the payment call runs with the fragment's own
                // course fields and three zero arguments.
                fragment.paymentSheet.dismiss();
                fragment.courseViewModel13.callPaymentApi(fragment.detailFragment, fragment.teacherPaidCourse, 0, 0, 0);
                break;
            }
            case 1: {
                TestSolutionFragment fragment = (TestSolutionFragment) target;
                // A YouTube link opens YoutubePlayer2Activity with only the extracted video id and
                // an empty title; any other link goes to CustomExoPlayerActivity wrapped in a
                // CustomExoPlayerBundle.
                if (AppUtils.isYoutubeUrl(fragment.solution.getSolutionVideo())) {
                    Intent intent = new Intent(fragment.context, YoutubePlayer2Activity.class);
                    intent.putExtra("videoId", AppUtils.extractYoutubeId(fragment.solution.getSolutionVideo()));
                    intent.putExtra("title", "");
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.context, CustomExoPlayerActivity.class);
                    intent.putExtra("model", new CustomExoPlayerBundle(fragment.solution.getSolutionVideo(), ""));
                    fragment.startActivity(intent);
                }
                break;
            }
            case 2: {
                TestListFragment screen = (TestListFragment) target;
                // With a connection, the host activity, which must be a TestActivity, reloads the
                // tests. Without one, the refresh spinner is stopped and only the no-internet
                // message stays visible, with the content and empty views hidden.
                if (AppUtils.isNetworkConnected(screen.activity)) {
                    ((TestActivity) screen.activity).reloadTest();
                } else {
                    screen.swipeRefresh.setRefreshing(false);
                    screen.messageText.setText(screen.activity.getResources().getString(R.string.no_internet_));
                    screen.contentView.setVisibility(View.GONE);
                    screen.messageText.setVisibility(View.VISIBLE);
                    screen.emptyView.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                VideoDoubtFragment fragment = (VideoDoubtFragment) target;
                int mode = VideoDoubtFragment.DEFAULT_MODE;
                // Throws NullPointerException for a null target before any other check runs.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When isEligibleFree returns true, only the toast is shown; otherwise the storage
                // permission decides between opening the image picker and asking for permission.
                if (fragment.isEligibleFree()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.hasStoragePermission(fragment.getActivity())) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> activityResultLauncher = fragment.galleryLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(Intent.createChooser(intent, AppUtils.getAppString(R.string.select_image)));
                    } else {
                        // A null launcher throws UninitializedPropertyAccessException naming the
                        // field; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                } else {
                    ActivityResultLauncher<String> activityResultLauncher = fragment.readStoragePermission;
                    if (activityResultLauncher != null) {
                        AppUtils.requestMediaPermission(activityResultLauncher);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
                break;
            }
            case 6: {
                // ExoControllerListener handles the click itself and is given the clicked view as
                // well.
                ExoControllerListener.handleClick((ExoControllerListener) target, view);
                break;
            }
            default: {
                // Every id above 6, ids 4 and 5, and any negative id, land here and must carry a
                // DatePickerDialog.
                DatePickerDialog fragment = (DatePickerDialog) target;
                // A vibration is tried first. The dialog is then cancelled only if one exists.
                fragment.tryVibrate();
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                break;
            }
        }
    }
}
