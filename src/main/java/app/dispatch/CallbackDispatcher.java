/*
 * Routes callbacks from several sources (a click action, the developer menu, activity results,
 * purchase acknowledgement, product details and swipe refresh) to one target object. The target is
 * fixed at construction together with an integer kind. onActivityResult and onRefresh pick a
 * branch by kind and cast target to the screen that branch serves; the other callbacks each cast
 * to one fixed type or ignore target. Activity-result branches either answer a camera permission
 * result with a toast, or load, compress and save a picked image and open the crop screen on it,
 * falling back to the picked URI when saving fails. Refresh branches ask the target's view model
 * or its own loader to fetch its data again, and both fields are final, so an instance serves one
 * target and one kind for its whole life.
 */
package app.dispatch;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.DeveloperMenu;
import com.amplifyframework.devmenu.DeveloperMenuActivity;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.AllCourseFragment;
import app.ui.CourseCategoryFragment;
import app.ui.CourseFragment2;
import app.ui.CustomDoubtsFragment;
import app.ui.DoubtCommentFragment;
import app.ui.GeneralFragment;
import app.ui.HomeFragment5;
import app.ui.StudyMaterialPdfFragment;
import app.ui.MyCourseFragment;
import app.ui.NewBlogsFragment;
import app.ui.PhotoUploadFragment;
import app.ui.PhotoUploadFragment2;
import app.ui.StudyCourseFragment;
import app.ui.StudyCourseFragment2;
import app.ui.TeacherCoursesFragment;
import app.ui.TestSeriesFragment4;
import app.ui.TimeTableFragment;
import app.ui.VideoDoubtFragment;
import app.adapter.ClickAction;
import billing.BillingFlow;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import util.AppUtils;

import java.util.List;
import java.util.Objects;

/** Routes each callback to the target object, choosing the branch by kind. */
public final class CallbackDispatcher
        implements ClickAction, DeveloperMenu.HideAction, ActivityResultCallback,
        AcknowledgePurchaseResponseListener,
        SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Only onActivityResult and onRefresh switch on kind. The methods a, onProductDetailsResponse
     * and hideDeveloperMenu always cast target to one fixed type, whatever kind holds. So a
     * target paired with the wrong kind or method fails with ClassCastException on first use.
     */
    public final int        kind;
    /**
     * Held for the dispatcher's whole life, so the activity or fragment stored here stays
     * reachable as long as this dispatcher is.
     */
    public final Object     target;

    /**
     * Switches the PDF viewer from its loading state to its viewing state: the loading text,
     * layout and progress bar go GONE (8), and the extended button becomes VISIBLE (0). Which
     * floating buttons show depends on activity.mode, as traced below.
     */
    @Override public final void a()
    {
        PdfViewerActivity activity=(PdfViewerActivity)target;
        activity.binding.loadingText.setVisibility(8);
        activity.binding.loadingLayout.setVisibility(8);
        ((ProgressBar)activity.binding.progressBar).setVisibility(8);
        // The primary button shows only for mode "1" or "0". For example, mode "3" fails both
        // equals checks, so the first condition is true and the button is hidden.
        if (!"1".equals(activity.mode) && !"0".equals(activity.mode))
            ((FloatingActionButton)activity.binding.primaryFab).setVisibility(8);
        else
            ((FloatingActionButton)activity.binding.primaryFab).setVisibility(0);
        ((ExtendedFloatingActionButton)activity.binding.extendedFab).setVisibility(0);
        // && binds tighter than ||, so the secondary button shows for mode "3" alone, or for mode
        // "1" when AppUtils.isNotEmpty(link) holds. Mode "1" with an empty link, or mode "0",
        // hides it, so mode "0" ends with only the primary button visible.
        if ("1".equals(activity.mode) && AppUtils.isNotEmpty(activity.link) || "3".equals(activity.mode))
            ((FloatingActionButton)activity.binding.secondaryFab).setVisibility(0);
        else
            ((FloatingActionButton)activity.binding.secondaryFab).setVisibility(8);
    }

    /**
     * Acknowledge result of a purchase (kind 28); target is the purchase update's BillingResult.
     * Nothing is retried, the outcome is only logged.
     */
    @Override public final void onAcknowledgePurchaseResponse(BillingResult acknowledgeResult)
    {
        // Only the response code and debug message are written to the log; target is not read
        // here, so any kind works with this callback.
        Timber.d("Acknowledge : " + acknowledgeResult.getResponseCode() + " | " + acknowledgeResult.getDebugMessage());
    }

    /**
     * Stores the fetched product details on the BillingFlow held in target. It is not marked as an
     * override, so it is reached through a direct call or method reference rather than one of the
     * implemented interfaces.
     */
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList)
    {
        BillingFlow billingFlow=(BillingFlow)target;
        // Throws if target is null, before the result is examined.
        Intrinsics.checkNotNullParameter(billingFlow,"this$0");
        Intrinsics.checkNotNullParameter(billingResult,"billingResult");
        // Response code 0 is the billing library's OK code. Any other code leaves the previously
        // stored list untouched and logs nothing.
        if (billingResult.getResponseCode()==0)
        {
            Timber.d(productDetailsList.toString());
            // The list is assigned by reference, so the BillingFlow sees the same list object the
            // callback received.
            billingFlow.productDetailsList=productDetailsList;
        }
    }

    /**
     * value is a Boolean for the permission kinds (2, 5, 11, 14) and an ActivityResult for the
     * image-pick kinds (6, 13, 19 and default). Passing the other type fails the cast at the start
     * of the branch.
     */
    @Override public final void onActivityResult(Object value)
    {
        // One try wraps every branch, so a checked exception from any of them reaches the rethrow
        // below.
        try
        {
            // Kinds 2 and 5 handle camera permission for activities, 11 and 14 for fragments.
            // Kinds 6, 19 and default compress and save a picked image before cropping, and 13
            // crops the picked URI directly.
            switch (kind)
            {
                case 2: {
                    // Activity form of the camera permission answer; kind 5 below does the same
                    // for the sign-up activity.
                    AadharActivity activity=(AadharActivity)target;
                    Boolean granted=(Boolean)value;
                    int aadharDefault=AadharActivity.DEFAULT;
                    Intrinsics.checkNotNullParameter(activity,"this$0");
                    // A denial shows the toast and, while the system still offers a rationale,
                    // launches the camera permission request again.
                    // The fragment kinds 11 and 14 only show the toast.
                    if (!granted)
                    {
                        Toast.makeText(activity,"Need Camera Permission to upload images",0).show();
                        ActivityResultLauncher<String> cameraPermission=activity.cameraPermission;
                        // When the launcher was never set, this throws
                        // UninitializedPropertyAccessException after the toast has already shown,
                        // and no rationale check takes place; the throw null after it is not
                        // reached.
                        if (cameraPermission==null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                        // After a denial, this is true while the user can still be asked again.
                        // Once the system stops offering a rationale, only the toast remains and
                        // no new request is made.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,"android.permission.CAMERA"))
                            cameraPermission.launch("android.permission.CAMERA");
                    }
                    break;
                }
                // Same flow as kind 2, with the sign-up activity as target and its own
                // cameraPermission launcher.
                case 5: {
                    SignUpWithExtraFieldsActivity activity=(SignUpWithExtraFieldsActivity)target;
                    Boolean granted=(Boolean)value;
                    int signUpDefault=SignUpWithExtraFieldsActivity.DEFAULT;
                    Intrinsics.checkNotNullParameter(activity,"this$0");
                    if (!granted)
                    {
                        Toast.makeText(activity,"Need Camera Permission to upload images",0).show();
                        ActivityResultLauncher<String> cameraPermission=activity.cameraPermission;
                        if (cameraPermission==null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,"android.permission.CAMERA"))
                            cameraPermission.launch("android.permission.CAMERA");
                    }
                    break;
                }
                // Picked-image flow for UploadImageActivity. A null Intent (for example when the
                // picker is closed without a result) does nothing at all, while an Intent without
                // a URI shows the "Failed to get the photo" toast.
                case 6: {
                    UploadImageActivity activity=(UploadImageActivity)target;
                    ActivityResult result=(ActivityResult)value;
                    int uploadDefault=UploadImageActivity.DEFAULT;
                    Intrinsics.checkNotNullParameter(activity,"this$0");
                    Intent data=result.getData();
                    if (data!=null)
                    {
                        // The assignment stores the URI on the activity before the null test, so a
                        // result without a URI also clears any imageUri kept from an earlier pick.
                        if ((activity.imageUri=data.getData())!=null)
                        {
                            ContentResolver contentResolver=activity.getContentResolver();
                            Uri uri=activity.imageUri;
                            Intrinsics.checkNotNull(uri);
                            // Decodes the full image through the content resolver; an IOException
                            // here leaves through rethrow and no crop screen opens.
                            Bitmap bitmap=MediaStore.Images.Media.getBitmap(contentResolver,uri);
                            Intrinsics.checkNotNullExpressionValue(bitmap,"getBitmap(contentResolver, imageUri!!)");
                            // Only this activity branch passes the bitmap through prepareBitmap
                            // before compression; kinds 19 and default compress the decoded bitmap
                            // directly.
                            Bitmap preparedBitmap=activity.prepareBitmap(bitmap);
                            Intrinsics.checkNotNull(preparedBitmap);
                            // getBitmap, prepareBitmap and compression run outside the try below,
                            // so their failures leave onActivityResult through rethrow. Only saving and launching
                            // the crop fall back.
                            Pair compressed=UploadImageActivity.compressBitmap(activity,preparedBitmap,activity.quality);
                            // The catch below handles any Exception from the save or from the
                            // launch, so a failing startActivityForResult also triggers the
                            // fallback launch.
                            try
                            {
                                // The second element of the pair returned by compressBitmap is the
                                // bitmap that gets saved; the URI returned by saveBitmap becomes
                                // the crop source.
                                Uri savedUri=activity.saveBitmap((Bitmap)compressed.getSecond());
                                CropImageOptions cropImageOptions=new CropImageOptions();
                                cropImageOptions.autoZoomEnabled=true;
                                cropImageOptions.guidelines=CropImageView.Guidelines.ON;
                                // The crop options are set up with auto zoom and guidelines shown,
                                // then validated before they go into the bundle.
                                cropImageOptions.validate();
                                cropImageOptions.validate();
                                Intent intent=new Intent();
                                intent.setClass(activity,CropImageActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",savedUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",cropImageOptions);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
                                // The crop screen is started from the activity with request code
                                // 203, so its result comes back to that activity's result handling
                                // for that code.
                                activity.startActivityForResult(intent,203);
                            }
                            catch (Exception e)
                            {
                                // Fallback when saving or launching throws: the crop opens on the
                                // originally picked URI, so the user still crops the full,
                                // uncompressed image.
                                Uri originalUri=activity.imageUri;
                                CropImageOptions cropImageOptions=new CropImageOptions();
                                cropImageOptions.autoZoomEnabled=true;
                                cropImageOptions.guidelines=CropImageView.Guidelines.ON;
                                cropImageOptions.validate();
                                cropImageOptions.validate();
                                Intent intent=new Intent();
                                intent.setClass(activity,CropImageActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",originalUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",cropImageOptions);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
                                activity.startActivityForResult(intent,203);
                            }
                        }
                        else
                            Toast.makeText(activity,"Failed to get the photo",0).show();
                    }
                    break;
                }
                // Fragment form of the permission answer: a denial only shows the toast, with no
                // rationale check and no new request. Kind 14 behaves the same for
                // PhotoUploadFragment.
                case 11: {
                    Fragment fragment=(CustomDoubtsFragment)target;
                    Boolean granted=(Boolean)value;
                    int defaultPosition=CustomDoubtsFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    if (!granted)
                        Toast.makeText(fragment.requireContext(),"Need Camera Permission to upload images",0).show();
                    break;
                }
                // Crops the picked URI as is, with no decoding, compression or save, so this
                // branch cannot fail on the bitmap steps the other pick branches run.
                case 13: {
                    Fragment fragment=(DoubtCommentFragment)target;
                    ActivityResult result=(ActivityResult)value;
                    int defaultIndex=DoubtCommentFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    // A null Intent is ignored silently; only a missing URI inside a present
                    // Intent shows the toast.
                    Intent data=result.getData();
                    if (data!=null)
                    {
                        Uri uri=data.getData();
                        if (uri!=null)
                        {
                            // Unlike the pick branches 6 and 19, the URI here is kept in a local
                            // only and never stored on the fragment.
                            CropImageOptions cropImageOptions=new CropImageOptions();
                            cropImageOptions.autoZoomEnabled=true;
                            cropImageOptions.guidelines=CropImageView.Guidelines.ON;
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached to a context.
                            Context context=fragment.requireContext();
                            cropImageOptions.validate();
                            Intent intent=new Intent();
                            intent.setClass(context,CropImageActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",uri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",cropImageOptions);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
                            // Started through the fragment, so the result for request code 203 is
                            // delivered to the fragment rather than only to its activity.
                            fragment.startActivityForResult(intent,203);
                        }
                        else
                            Toast.makeText(fragment.requireContext(),"Failed to get the photo",0).show();
                    }
                    break;
                }
                // Same as kind 11, with PhotoUploadFragment as target.
                case 14: {
                    Fragment fragment=(PhotoUploadFragment)target;
                    Boolean granted=(Boolean)value;
                    int defaultFlag=PhotoUploadFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    if (!granted)
                        Toast.makeText(fragment.requireContext(),"Need Camera Permission to upload images",0).show();
                    break;
                }
                // Fragment version of the kind 6 flow for VideoDoubtFragment: the content resolver
                // and the crop Intent's context come from requireActivity, and the decoded bitmap
                // is compressed without a prepare step.
                case 19: {
                    VideoDoubtFragment fragment=(VideoDoubtFragment)target;
                    ActivityResult result=(ActivityResult)value;
                    int defaultMode=VideoDoubtFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    Intent data=result.getData();
                    if (data!=null)
                    {
                        // As in kind 6, the picked URI is written to the fragment's imageUri field
                        // even when it is null.
                        if ((fragment.imageUri=data.getData())!=null)
                        {
                            ContentResolver contentResolver=fragment.requireActivity().getContentResolver();
                            Uri uri=fragment.imageUri;
                            Intrinsics.checkNotNull(uri);
                            Bitmap bitmap=MediaStore.Images.Media.getBitmap(contentResolver,uri);
                            Intrinsics.checkNotNullExpressionValue(bitmap,"getBitmap(\n             \u2026                        )");
                            // Compression runs outside the try, so a failure here propagates
                            // instead of taking the fallback.
                            Pair compressed=VideoDoubtFragment.compressBitmap(fragment,bitmap,fragment.quality);
                            // The try covers both saveBitmap and the crop launch; a throw from
                            // either retries the launch once with the picked URI.
                            try
                            {
                                Uri savedUri=fragment.saveBitmap((Bitmap)compressed.getSecond());
                                CropImageOptions cropImageOptions=new CropImageOptions();
                                cropImageOptions.autoZoomEnabled=true;
                                cropImageOptions.guidelines=CropImageView.Guidelines.ON;
                                FragmentActivity activity=fragment.requireActivity();
                                cropImageOptions.validate();
                                Intent intent=new Intent();
                                intent.setClass(activity,CropImageActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",savedUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",cropImageOptions);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
                                fragment.startActivityForResult(intent,203);
                            }
                            catch (Exception e)
                            {
                                // Fallback source is the URI stored on the fragment, the same one
                                // that was decoded above.
                                Uri originalUri=fragment.imageUri;
                                CropImageOptions cropImageOptions=new CropImageOptions();
                                cropImageOptions.autoZoomEnabled=true;
                                cropImageOptions.guidelines=CropImageView.Guidelines.ON;
                                FragmentActivity activity=fragment.requireActivity();
                                cropImageOptions.validate();
                                Intent intent=new Intent();
                                intent.setClass(activity,CropImageActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",originalUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",cropImageOptions);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
                                fragment.startActivityForResult(intent,203);
                            }
                        }
                        else
                            Toast.makeText(fragment.requireActivity(),"Failed to get the photo",0).show();
                    }
                    break;
                }
                // Any kind not matched above lands here and must carry a PhotoUploadFragment2
                // target, or the cast throws ClassCastException; the flow otherwise mirrors kind
                // 19.
                default: {
                    PhotoUploadFragment2 fragment=(PhotoUploadFragment2)target;
                    ActivityResult result=(ActivityResult)value;
                    int defaultValue=PhotoUploadFragment2.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment,"this$0");
                    Intent data=result.getData();
                    if (data!=null)
                    {
                        if ((fragment.imageUri=data.getData())!=null)
                        {
                            ContentResolver contentResolver=fragment.requireActivity().getContentResolver();
                            Uri uri=fragment.imageUri;
                            Intrinsics.checkNotNull(uri);
                            Bitmap bitmap=MediaStore.Images.Media.getBitmap(contentResolver,uri);
                            Intrinsics.checkNotNullExpressionValue(bitmap,"getBitmap(\n             \u2026                        )");
                            // compressToBase64 returns a pair whose second element is cast to
                            // Bitmap for saving; the crop step reads nothing else from the pair.
                            Pair compressed=PhotoUploadFragment2.compressToBase64(fragment,bitmap,fragment.quality);
                            try
                            {
                                // Saving uses saveBitmapToGallery; its returned URI becomes the
                                // crop source unless it throws, in which case the catch switches
                                // to the picked URI.
                                Uri savedUri=fragment.saveBitmapToGallery((Bitmap)compressed.getSecond());
                                CropImageOptions cropImageOptions=new CropImageOptions();
                                cropImageOptions.autoZoomEnabled=true;
                                cropImageOptions.guidelines=CropImageView.Guidelines.ON;
                                FragmentActivity activity=fragment.requireActivity();
                                cropImageOptions.validate();
                                Intent intent=new Intent();
                                intent.setClass(activity,CropImageActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",savedUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",cropImageOptions);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
                                fragment.startActivityForResult(intent,203);
                            }
                            catch (Exception e)
                            {
                                // Same fallback as kinds 6 and 19: the crop opens on
                                // fragment.imageUri with identical options.
                                Uri originalUri=fragment.imageUri;
                                CropImageOptions cropImageOptions=new CropImageOptions();
                                cropImageOptions.autoZoomEnabled=true;
                                cropImageOptions.guidelines=CropImageView.Guidelines.ON;
                                FragmentActivity activity=fragment.requireActivity();
                                cropImageOptions.validate();
                                Intent intent=new Intent();
                                intent.setClass(activity,CropImageActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",originalUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",cropImageOptions);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
                                fragment.startActivityForResult(intent,203);
                            }
                        }
                        else
                            Toast.makeText(fragment.requireActivity(),"Failed to get the photo",0).show();
                    }
                    break;
                }
            }
        }
        catch (Throwable thrown)
        {
            // getBitmap declares IOException, and onActivityResult cannot declare it. rethrow lets that exception
            // and any other throwable leave unchanged, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Called by SwipeRefreshLayout when the user pulls to refresh. Each branch starts a reload on
     * the target and returns without waiting, and none of them stops the refresh indicator here.
     */
    @Override public final void onRefresh()
    {
        // Kinds 3, 7 to 10, 12, 16, 18 and 20 to 24 each have a branch; every other kind runs the
        // StudyCourseFragment2 default.
        switch (kind)
        {
            case 3: {
                PaidCourseConceptActivity activity=(PaidCourseConceptActivity)target;
                // Reloads concepts for the course, subject and topic ids currently held by the
                // activity, passing the activity itself as the callback receiver.
                activity.viewModel.getAllConcepts(activity.courseId,activity.subjectId,activity.topicId,activity);
                break;
            }
            case 7: {
                AllCourseFragment fragment=(AllCourseFragment)target;
                // The fragment's listener field is handed to the view model as the receiver of the
                // fetched subscription courses.
                fragment.courseViewModel.fetchSubscriptionCourses(fragment.listener);
                break;
            }
            case 8: {
                TeacherCoursesFragment fragment=(TeacherCoursesFragment)target;
                String teacherId=fragment.teacherId;
                // With a null teacherId nothing is fetched. For example, teacherId "t1" with param
                // null fetches by teacher id; with param "x" it fetches by param; with param ""
                // neither call runs.
                if (teacherId != null && fragment.param == null)
                    fragment.courseViewModel.fetchAllCoursesByTeacherId(fragment,teacherId);
                else if (teacherId != null)
                {
                    // param is re-read into a local so the null and empty checks use one value,
                    // while the fetch call itself reads fragment.param again.
                    String param=fragment.param;
                    if (param != null && !param.isEmpty())
                        fragment.courseViewModel.fetchAllCoursesByParam(fragment,fragment.param);
                }
                break;
            }
            case 9: {
                CourseFragment2 fragment=(CourseFragment2)target;
                // Unlike the other branches, this one passes the view model's returned value
                // straight to showSubscriptionCourses on the same call.
                fragment.showSubscriptionCourses(fragment.viewModel.getSubcriptionCategoryCourses(fragment.category));
                break;
            }
            case 10: {
                CourseCategoryFragment fragment=(CourseCategoryFragment)target;
                // The fragment is passed as the receiver, so the view model reports results back
                // to this same fragment.
                fragment.viewModel.fetchAllCourses(fragment);
                break;
            }
            case 12: {
                TestSeriesFragment4 fragment=(TestSeriesFragment4)target;
                // Reload for the test series list, with the fragment's listener receiving the
                // result.
                fragment.viewModel.fetchAllTestSeries(fragment.listener);
                break;
            }
            case 16: {
                GeneralFragment fragment=(GeneralFragment)target;
                int defaultContainer=GeneralFragment.DEFAULT_CONTAINER;
                // Reloads through the fragment's own method instead of a view model.
                fragment.loadUserDetails();
                break;
            }
            case 18: {
                HomeFragment5 fragment=(HomeFragment5)target;
                int defaultIndex=HomeFragment5.DEFAULT_INDEX;
                // Delegates the whole reload to the fragment's refresh method.
                fragment.refresh();
                break;
            }
            case 20: {
                StudyMaterialPdfFragment fragment=(StudyMaterialPdfFragment)target;
                int defaultTab=StudyMaterialPdfFragment.DEFAULT_TAB;
                // Reload through the fragment's own fetch method for the mock test PDFs.
                fragment.fetchMockTestPdf();
                break;
            }
            case 21: {
                MyCourseFragment fragment=(MyCourseFragment)target;
                // Reloads the user's own courses, with results going to the fragment's listener.
                fragment.viewModel.fetchMyCourses(fragment.listener);
                break;
            }
            case 22: {
                NewBlogsFragment fragment=(NewBlogsFragment)target;
                int initialValue=NewBlogsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment,"this$0");
                CurrentAffairsViewModel viewModel=fragment.currentAffairsViewModel;
                // A view model never assigned makes the refresh throw
                // UninitializedPropertyAccessException instead of fetching; the throw null that
                // follows is not reached.
                if (viewModel == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("currentAffairsViewModel");
                    throw null;
                }
                // The fragment receives the fetched blog list as the callback target.
                viewModel.getNewBlogs(fragment);
                break;
            }
            case 23: {
                StudyCourseFragment fragment=(StudyCourseFragment)target;
                // Reloads subjects for the fragment's current courseId.
                fragment.recordedViewModel.getCourseSubjects(fragment.courseId,fragment);
                break;
            }
            case 24: {
                TimeTableFragment fragment=(TimeTableFragment)target;
                // The timetable is fetched again and handed to the fragment's listener.
                fragment.viewModel.fetchTimeTable(fragment.listener);
                break;
            }
            // Any kind not matched above must carry a StudyCourseFragment2 target, or the cast
            // throws ClassCastException.
            default: {
                StudyCourseFragment2 fragment=(StudyCourseFragment2)target;
                int defaultType=StudyCourseFragment2.DEFAULT_TYPE;
                // The loading state is shown first, so it is already visible while the request for
                // the fragment's examId is in flight.
                fragment.showLoading();
                fragment.viewModel.getYoutubeClassStudy(fragment.examId,fragment);
                break;
            }
        }
    }

    /**
     * Arguments come as target then kind. Any kind not listed in a switch falls to its default
     * branch: PhotoUploadFragment2 in onActivityResult, StudyCourseFragment2 in onRefresh.
     */
    public CallbackDispatcher(Object target, int kind)
    { this.kind = kind; this.target = target; }

    /**
     * Closes the developer menu by finishing the activity held in target; a target of another type
     * throws ClassCastException.
     */
    @Override public final void hideDeveloperMenu() { ((DeveloperMenuActivity)target).finish(); }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the call needs no throws clause.
        // Because the cast to T is erased at run time, it never fails, and the original throwable
        // is thrown as is; the declared return value is never produced, and the caller's throw
        // only ends that path for the compiler's flow checks.
        throw (T)thrown;
    }
}
