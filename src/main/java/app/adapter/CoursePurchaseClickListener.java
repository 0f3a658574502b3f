/*
 * Routes a click to one of ten behaviours picked by an integer set at construction, so one
 * listener class serves many screens. Most branches build an Intent carrying a title, URL or model
 * and start a viewer activity. Others hand the click to a screen's own method, save a course as
 * JSON before opening the installment screen, or close a dialog first and then show a payment
 * sheet or a media picker. The host and item objects are cast according to the branch, so each
 * branch number must be paired with the matching types or the cast throws ClassCastException. Any
 * branch value outside 0 to 9 falls to the default, which expects a Snackbar and a wrapped
 * listener.
 */
package app.adapter;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import app.binding.ImageViewHolder;
import app.ui.CourseDetailFragment3;
import app.ui.CustomDoubtsFragment;
import app.ui.VideoCourseDetailFragment;
import util.AppUtils;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CoursePurchaseClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; any value other than 0 to 9 selects the Snackbar branch.
     */
    public final int branch;
    /**
     * The object whose fields or methods the branch uses, such as a fragment, adapter, view
     * holder, dialog or Snackbar; its real type depends on branch.
     */
    public final Object host;
    /**
     * The click's payload, such as a model, dialog or fragment; in branch 8 it holds the fragment
     * while host holds the dialog, so the roles are not fixed by type.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {
        // branch selects which screen's click handler runs; host and item are the captured values
        switch (this.branch) {
            case 0: {
                // Opens the study PDF in the viewer, passing title, url and save_flag as
                // string-keyed extras; the other PDF launches use the same three keys.
                PdfCategoryFragment pdfCategoryFragment =
                        (PdfCategoryFragment) this.host;
                StudyModel studyModel =
                        (StudyModel) this.item;

                // Both checks throw before any Intent is built if either captured value is null.
                Intrinsics.checkNotNullParameter(pdfCategoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(studyModel, "$uploadCurrent");
                Intent intent = new Intent(pdfCategoryFragment.context, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getPdfLink());
                intent.putExtra("save_flag", studyModel.getSaveFlag());
                pdfCategoryFragment.context.startActivity(intent);

                return;
            }
            case 1: {
                StudyPassAdapter studyPassAdapter =
                        (StudyPassAdapter) this.host;
                GridModel gridModel =
                        (GridModel) this.item;
                Intrinsics.checkNotNullParameter(studyPassAdapter, "this$0");
                Intrinsics.checkNotNullParameter(gridModel, "$item");
                // Only the grid item's ID reaches the adapter's listener; the rest of the model is
                // not passed on.
                studyPassAdapter.listener.onItemSelected(gridModel.getItemID());

                return;
            }
            case 2: {
                TestTitleFragment testTitleFragment = (TestTitleFragment) this.host;
                TestTitleModel testTitleModel = (TestTitleModel) this.item;

                Objects.requireNonNull(testTitleFragment);
                // The solutions video and title travel together in one bundle under the key model,
                // not as separate extras, so the player must read that key.
                Intent intent = new Intent(testTitleFragment.context, CustomExoPlayerActivity.class);
                intent.putExtra("model", new CustomExoPlayerBundle(testTitleModel.getTestSolutionsVideo(), testTitleModel.getTitle()));
                testTitleFragment.context.startActivity(intent);

                return;
            }
            case 3: {
                LiveVideoAdapter2.LiveViewHolder liveViewHolder =
                        (LiveVideoAdapter2.LiveViewHolder) this.host;
                LiveVideoModel liveVideoModel =
                        (LiveVideoModel) this.item;
                Objects.requireNonNull(liveViewHolder);
                // The view holder reaches the activity through its adapter; this branch reads the
                // live video's second PDF link, while the live-video branch of the other listener
                // reads getPdfLink.
                Intent intent = new Intent(liveViewHolder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", liveVideoModel.getPdfLink2());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveViewHolder.adapter.activity.startActivity(intent);

                return;
            }
            case 4: {
                ImageViewHolder imageViewHolder =
                        (ImageViewHolder) this.host;
                VideoDoubtUserDataModel video =
                        (VideoDoubtUserDataModel) this.item;
                Intrinsics.checkNotNullParameter(imageViewHolder, "$this_apply");
                // The context comes from the holder's root cast to CardView, so the root must be a
                // CardView or the cast throws.
                Intent intent = new Intent(((CardView) imageViewHolder.root).getContext(), FullImageViewActivity.class);
                intent.putExtra("image", video.getPhoto());
                ((CardView) imageViewHolder.root).getContext().startActivity(intent);

                return;
            }
            case 5: {
                FreeClassAdapter freeClassAdapter =
                        (FreeClassAdapter) this.host;
                FreeClassModel freeClassModel =
                        (FreeClassModel) this.item;

                Objects.requireNonNull(freeClassAdapter);
                Intent intent = new Intent(freeClassAdapter.context, YoutubePlayerActivity.class);

                intent.putExtra("url", freeClassModel.getFile_link());
                intent.putExtra("title", freeClassModel.getTitle());
                // is_notification is passed as false explicitly, as in the other launches of this
                // player in these listeners.
                intent.putExtra("is_notification", false);
                freeClassAdapter.context.startActivity(intent);

                return;
            }
            case 6: {
                CourseDetailFragment3 courseDetailFragment3 =
                        (CourseDetailFragment3) this.host;
                CourseModel courseModel =
                        (CourseModel) this.item;
                // The whole course is serialized with Gson into preferences under
                // COURSE_INSTALLMENT_MODEL before the activity starts; apply() writes to disk
                // later but updates the in-memory preferences at once, so a reader of the same
                // preferences sees the value right away.
                courseDetailFragment3.preferences3.edit().putString("COURSE_INSTALLMENT_MODEL", (new Gson().toJson(courseModel))).apply();
                courseDetailFragment3.startActivity(new Intent(courseDetailFragment3.activity, CourseInstallmentActivity.class));

                return;
            }
            case 7: {
                CourseDetailFragment3 courseDetailFragment3 =
                        (CourseDetailFragment3) this.host;
                BottomSheetDialog bottomSheetDialog =
                        (BottomSheetDialog) this.item;

                // bookSelected is reset to 0 before showPaymentSheet runs, so the sheet is shown
                // with the new value.
                courseDetailFragment3.bookSelected = 0;
                bottomSheetDialog.dismiss();
                courseDetailFragment3.showPaymentSheet();

                return;
            }
            case 8: {
                Dialog dialog =
                        (Dialog) this.host;
                CustomDoubtsFragment customDoubtsFragment =
                        (CustomDoubtsFragment) this.item;
                // Here host is the dialog and item the fragment, the reverse of most branches.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");
                // The dialog closes first, so it is gone before either the permission request or
                // the picker appears.
                dialog.dismiss();
                // Without storage permission this click only requests it and does not open the
                // picker.
                if (!AppUtils.hasStoragePermission(customDoubtsFragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher =
                            customDoubtsFragment.storagePermission;
                    if (permissionLauncher != null) {
                        AppUtils.requestMediaPermission(permissionLauncher);
                    } else {
                        // A null launcher throws UninitializedPropertyAccessException; that call
                        // always throws, so the following throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                } else {
                    Intent intent2 = new Intent();
                    intent2.setType("audio/*");
                    intent2.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> audioLauncher =
                            customDoubtsFragment.audioLauncher;
                    if (audioLauncher != null) {
                        audioLauncher.launch(Intent.createChooser(intent2, AppUtils.getAppString(R.string.select_audio)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("audioLauncher");
                        throw null;
                    }
                }

                return;
            }
            case 9: {
                VideoCourseDetailFragment videoCourseDetailFragment =
                        (VideoCourseDetailFragment) this.host;
                CourseModel courseModel =
                        (CourseModel) this.item;

                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // A purchase notification for this course is saved before any plan choice, so it
                // is recorded whichever path follows.
                AppUtils.savePurchaseNotification((Context) videoCourseDetailFragment.requireActivity(), new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                // With no pricing plans, selectPricePlan gets the fixed value "-1" and no plan
                // list is shown; otherwise the plans are shown for the user to pick.
                if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                    videoCourseDetailFragment.selectPricePlan("-1");
                } else {
                    videoCourseDetailFragment.showPricingPlans();
                }

                return;
            }

            default: {
                Snackbar snackbar =
                        (Snackbar) this.host;
                View.OnClickListener onClickListener =
                        (View.OnClickListener) this.item;
                // The wrapped listener runs first with the same clicked view, and only then is the
                // Snackbar dismissed.
                Objects.requireNonNull(snackbar);
                onClickListener.onClick(view);
                snackbar.dismiss();

            }
        }
    }

    /**
     * Arguments are host, item, then branch; nothing checks that the branch matches the types of
     * host and item, so a mismatch only surfaces as a ClassCastException on click.
     */
    public CoursePurchaseClickListener(Object object, Object object2, int n2) {
        this.branch = n2;
        this.host = object;
        this.item = object2;
    }

}
