/*
 * Routes callbacks from many Android screens through one object. The constructor stores a host
 * screen and an integer kind, and each callback casts the host to the class its branch expects,
 * then works with that screen's fields and methods. loadImage, onActivityResult and onRefresh
 * switch on kind, and their default branch takes every value not listed. onItemSelected,
 * onItemClick and apply ignore kind and assume one host type each. A kind paired with the wrong
 * host makes the cast throw ClassCastException, so each creator must pair them as the matching
 * branch expects.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ClickAction;
import app.adapter.FeedAdapter;
import app.adapter.TelegramAdapter;
import app.binding.FormBinding;
import app.chat.ChatImageLoader;
import app.ui.AllCourseFragment;
import app.fragment.AllTestSeriesFragment;
import app.ui.CheckoutFragment2;
import app.ui.CourseFragment2;
import app.ui.CourseTestSeriesFragment;
import app.ui.CustomDoubtsFragment;
import app.ui.FeedFragment;
import app.fragment.FreeContentFragment;
import app.ui.FreeTestSeriesFragment;
import app.ui.CourseFragment;
import app.fragment.MockTestFragment;
import app.ui.MyCourseFragment;
import app.ui.NavigationLiveClassFragment;
import app.ui.PhotoUploadFragment;
import app.ui.PhotoUploadFragment2;
import app.ui.QuizTestPdfFragment;
import app.ui.QuizTestTitleFragment;
import app.ui.RecordedUpcomingFragment;
import app.ui.StudyMaterialFragment2;
import app.ui.TelegramTestFragment;
import app.listeners.CheckoutActivity;
import app.rating.RatingResult;
import util.AppUtils;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.examo.android.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Shared callback object; {@code kind} selects which host and which handler are used.
 */
public final class ActivityCallbackDispatcher
        implements ClickAction, ActivityResultCallback, ChatImageLoader, SwipeRefreshLayout.OnRefreshListener,
                   MaterialSpinner.OnItemSelectedListener, TelegramAdapter.OnTelegramClickListener {

    /**
     * Selects the branch in loadImage, onActivityResult and onRefresh. A value a switch does not
     * list falls to that switch's default branch and is cast to the default branch's host type.
     */
    public final int kind;
    /**
     * The screen the callbacks act on, held as Object and cast on every call; it must be the type
     * the chosen branch casts to.
     */
    public final Object host;

    /**
     * Loads a remote image into the view with Glide, tied to the host activity's lifecycle. Kind 2
     * uses the admin chat activity and caches every variant on disk; every other kind uses the
     * folder chat activity with Glide's default caching. A string that AppUtils.isBlank reports as
     * blank leaves the view as it is.
     */
    public final void loadImage(ImageView imageView, String str) {

        // Kind 2 breaks out to the admin-chat code after the switch, while every other kind
        // returns from inside the default branch, so the code after the switch serves kind 2
        // alone.
        switch (this.kind) {
            case 2:
                break;
            default:
                FolderCourseChatActivity folderCourseChatActivity = (FolderCourseChatActivity) this.host;

                if (!AppUtils.isBlank(str)) {
                    Glide.with(folderCourseChatActivity).load(str).into(imageView);
                    return;
                }
                return;
        }
        AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.host;

        if (!AppUtils.isBlank(str)) {
            // DiskCacheStrategy.ALL keeps both the downloaded original and its resized copies on
            // disk, so reopening the chat can reuse either.
            Glide.with(adminUserChatActivity).load(str)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * Receives results from activity-result launchers. obj is a Boolean in the permission and
     * photo-capture branches and an ActivityResult for kind 17, so each launcher's contract must
     * match its kind or the cast throws. Every toast here uses duration 0, which is
     * Toast.LENGTH_SHORT.
     */
    @Override
    public final void onActivityResult(Object obj) {

        switch (this.kind) {
            case 1: {
                AadharActivity aadharActivity = (AadharActivity) this.host;
                Boolean bool = (Boolean) obj;
                // A denied storage permission shows a toast and asks again through the stored
                // launcher; a grant does nothing in this branch.
                if (!bool.booleanValue()) {
                    Toast.makeText(aadharActivity, "Need Storage Permission to upload images", 0).show();
                    ActivityResultLauncher<String> activityResultLauncher = aadharActivity.readStoragePermission;
                    if (activityResultLauncher != null) {
                        AppUtils.requestMediaPermission(activityResultLauncher);
                        return;
                    } else {
                        // readStoragePermission is a late-initialized launcher; if it was never
                        // assigned, this Kotlin helper throws
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.host;
                Boolean bool3 = (Boolean) obj;
                if (!bool3.booleanValue()) {
                    Toast.makeText(checkoutActivity, AppUtils.getAppString(R.string.storage_premisison_req), 0)
                            .show();
                    return;
                }
                // A grant resumes the dynamic-link request kept in pendingDynamicLink from before
                // the permission prompt; with nothing stored the grant has no effect. A denial
                // only shows a toast and does not ask again.
                DynamicLinkModel dynamicLinkModel = checkoutActivity.pendingDynamicLink;
                if (dynamicLinkModel != null) {
                    checkoutActivity.dynamicLinksViewModel.generateDynamicLink(checkoutActivity, dynamicLinkModel);
                }
                return;
            }
            // Same flow as kind 1, for the sign-up screen and its own readStoragePermission
            // launcher.
            case 7: {
                SignUpWithExtraFieldsActivity signUpActivity = (SignUpWithExtraFieldsActivity) this.host;
                Boolean bool = (Boolean) obj;
                if (!bool.booleanValue()) {
                    Toast.makeText(signUpActivity, "Need Storage Permission to upload images", 0).show();
                    ActivityResultLauncher<String> activityResultLauncher = signUpActivity.readStoragePermission;
                    if (activityResultLauncher != null) {
                        AppUtils.requestMediaPermission(activityResultLauncher);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
                return;
            }
            case 9: {
                UploadImageActivity uploadImageActivity = (UploadImageActivity) this.host;
                Boolean success = (Boolean) obj;
                // After a successful capture, the photo at takePhotoPath is decoded, turned
                // upright, compressed against maxPixels, saved to the gallery and handed to the
                // cropping activity. The crop result returns to the host under request code 203.
                if (success.booleanValue()) {
                    String str = uploadImageActivity.takePhotoPath;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    Bitmap decodeFile = BitmapFactory.decodeFile(str);
                    Bitmap fixedBitmap = uploadImageActivity.fixOrientation(decodeFile);
                    // checkNotNull throws NullPointerException when fixOrientation returns null,
                    // so cropping never starts without a bitmap.
                    Intrinsics.checkNotNull(fixedBitmap);
                    // Only the first element of the returned Pair, the compressed bitmap, feeds
                    // the gallery save.
                    Pair pair = UploadImageActivity.compressToBase64(uploadImageActivity, fixedBitmap,
                            uploadImageActivity.maxPixels);
                    try {
                        Uri saveBitmapToGallery = uploadImageActivity.saveBitmapToGallery((Bitmap) pair.getFirst());
                        // The crop screen gets auto zoom and visible guidelines. Its source Uri
                        // and options travel inside one bundle under the extra keys the cropping
                        // library reads.
                        CropImageOptions cropImageOptions = new CropImageOptions();
                        cropImageOptions.autoZoomEnabled = true;
                        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                        cropImageOptions.validate();
                        cropImageOptions.validate();
                        Intent intent = new Intent();
                        intent.setClass(uploadImageActivity, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", saveBitmapToGallery);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        uploadImageActivity.startActivityForResult(intent, 203);
                    } catch (Exception unused) {
                        String str2 = uploadImageActivity.takePhotoPath;
                        if (str2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        Uri fromFile = Uri.fromFile(new File(str2));
                        CropImageOptions cropImageOptions2 = new CropImageOptions();
                        cropImageOptions2.autoZoomEnabled = true;
                        cropImageOptions2.guidelines = CropImageView.Guidelines.ON;
                        cropImageOptions2.validate();
                        cropImageOptions2.validate();
                        Intent intent = new Intent();
                        intent.setClass(uploadImageActivity, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions2);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        uploadImageActivity.startActivityForResult(intent, 203);
                        Timber.d("Empty Input Stream");
                    }
                } else {
                    // A false result only shows a toast; takePhotoPath is not read on this path.
                    Toast.makeText(uploadImageActivity, "Failed to take a photo", 0).show();
                }
                return;
            }
            // The camera permission is requested whenever it is missing, whatever obj holds. The
            // storage result only decides whether a toast follows, so one call can do both.
            case 13: {
                PhotoUploadFragment photoUploadFragment = (PhotoUploadFragment) this.host;
                Boolean bool = (Boolean) obj;
                if (!AppUtils.hasCameraPermission(photoUploadFragment.requireActivity())) {
                    ActivityResultLauncher<String> cameraLauncher = photoUploadFragment.cameraPermission;
                    if (cameraLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                    cameraLauncher.launch("android.permission.CAMERA");
                }
                if (!bool.booleanValue()) {
                    Toast.makeText(photoUploadFragment.requireContext(), "Need Storage Permission to upload images", 0)
                            .show();
                }
                return;
            }
            // Mirrors kind 3 for the checkout fragment, but passes the fragment's stored context
            // to generateDynamicLink. The toast takes its context from getContext(), which is null
            // once the fragment is detached.
            case 15: {
                CheckoutFragment2 baseFragment = (CheckoutFragment2) this.host;
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    DynamicLinkModel dynamicLinkModel = baseFragment.pendingDynamicLink;
                    if (dynamicLinkModel != null) {
                        baseFragment.dynamicLinksViewModel.generateDynamicLink(baseFragment.context, dynamicLinkModel);
                    }
                } else {
                    Toast.makeText(baseFragment.getContext(), AppUtils.getAppString(R.string.storage_premisison_req), 0)
                            .show();
                }
                return;
            }
            // Handles a picked file. Its size comes from the provider's _size column, and anything
            // over 5,242,880 bytes (5 × 1024 × 1024) is refused. An accepted file shows its
            // display name and is kept in selectedImageUri. A null result Intent does nothing, and
            // a null data Uri shows a toast.
            case 17: {
                CustomDoubtsFragment customDoubtsFragment = (CustomDoubtsFragment) this.host;
                ActivityResult activityResult = (ActivityResult) obj;
                Intent intent = activityResult.getData();
                if (intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        Context context = customDoubtsFragment.context;
                        Cursor cursor = null;
                        String string2;
                        // The first query asks only for the size column. The catch block closes
                        // the cursor and rethrows any error to the caller; the success path closes
                        // it after reading.
                        try {
                            cursor = context.getContentResolver().query(data,
                                    new String[]{"_size"}, null, null, null);
                            // If the provider returns no cursor, checkNotNull throws, and the
                            // catch block passes that on with nothing to close.
                            Intrinsics.checkNotNull(cursor);
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_size");
                            cursor.moveToFirst();
                            string2 = cursor.getString(columnIndexOrThrow);
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                        cursor.close();
                        // parseInt throws NumberFormatException if the size value is null or not
                        // an integer. For example, 3,145,728 bytes logs 3072 KB and is accepted.
                        // 6,000,000 bytes logs 5859 KB (integer division), is over the limit,
                        // shows only a toast and leaves selectedImageUri unchanged.
                        int parseInt = Integer.parseInt(string2);
                        StringBuilder sb2 = new StringBuilder("Size : ");
                        sb2.append(parseInt / 1024);
                        sb2.append(" KB");
                        Timber.d(sb2.toString());
                        if (parseInt > 5242880) {
                            Toast.makeText(customDoubtsFragment.requireContext(), "Please select a file below 5 MB", 0)
                                    .show();
                        } else {
                            // binding is late-initialized; reading it before the fragment's view
                            // is set up throws UninitializedPropertyAccessException.
                            FormBinding formBinding = customDoubtsFragment.binding;
                            if (formBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            formBinding.selectedFileLayout.setVisibility(View.VISIBLE);
                            FormBinding formBinding2 = customDoubtsFragment.binding;
                            if (formBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = formBinding2.selectedFileTV;
                            Context context2 = customDoubtsFragment.context;
                            // A second query, asking for all columns, supplies the display name.
                            // If it returns null, the label's text is set to null.
                            Cursor query = context2.getContentResolver().query(data, null, null, null, null);
                            if (query != null) {
                                query.moveToFirst();
                            }
                            String string = query != null ? query.getString(query.getColumnIndex("_display_name"))
                                    : null;
                            if (query != null) {
                                query.close();
                            }
                            textView.setText(string);
                            customDoubtsFragment.selectedImageUri = data;
                        }
                    } else {
                        Toast.makeText(customDoubtsFragment.requireContext(), "Failed to get the audio", 0).show();
                    }
                }
                return;
            }
            // Every kind not listed above lands here as the second photo-upload fragment's capture
            // result. A true result with a non-empty takePhotoPath follows kind 9's crop flow,
            // except that no orientation fix is applied and compression uses quality instead of
            // maxPixels.
            default: {
                PhotoUploadFragment2 photoUploadFragment2 = (PhotoUploadFragment2) this.host;
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    String str = photoUploadFragment2.takePhotoPath;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    // An empty path is treated like a failed capture and falls through to the
                    // toast at the end.
                    if (str.length() > 0) {
                        StringBuilder sb = new StringBuilder("Take Photo - ");
                        String str2 = photoUploadFragment2.takePhotoPath;
                        if (str2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        sb.append(str2);
                        Timber.d(sb.toString());
                        String str3 = photoUploadFragment2.takePhotoPath;
                        if (str3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        Bitmap decodeFile = BitmapFactory.decodeFile(str3);
                        Pair pair = PhotoUploadFragment2.compressToBase64(photoUploadFragment2, decodeFile,
                                photoUploadFragment2.quality);
                        try {
                            Uri saveBitmapToGallery = photoUploadFragment2.saveBitmapToGallery((Bitmap) pair.getFirst());
                            CropImageOptions cropImageOptions = new CropImageOptions();
                            cropImageOptions.autoZoomEnabled = true;
                            cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                            // The crop Intent is addressed from the fragment's activity but
                            // started through the fragment, so the request-code 203 result is
                            // delivered to the fragment.
                            FragmentActivity requireActivity = photoUploadFragment2.requireActivity();
                            cropImageOptions.validate();
                            Intent intent = new Intent();
                            intent.setClass(requireActivity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", saveBitmapToGallery);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            photoUploadFragment2.startActivityForResult(intent, 203);
                            // Both crop paths return, so the final toast runs only for a false
                            // result or an empty path.
                            return;
                        } catch (Exception unused) {
                            String str4 = photoUploadFragment2.takePhotoPath;
                            if (str4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                                throw null;
                            }
                            Uri fromFile = Uri.fromFile(new File(str4));
                            CropImageOptions cropImageOptions2 = new CropImageOptions();
                            cropImageOptions2.autoZoomEnabled = true;
                            cropImageOptions2.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity requireActivity2 = photoUploadFragment2.requireActivity();
                            cropImageOptions2.validate();
                            Intent intent = new Intent();
                            intent.setClass(requireActivity2, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions2);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            photoUploadFragment2.startActivityForResult(intent, 203);
                            Timber.d("Empty Input Stream");
                            return;
                        }
                    }
                }
                Toast.makeText(photoUploadFragment2.requireActivity(), "Failed to take a photo", 0).show();
                return;
            }
        }
    }

    /**
     * Switches the stream source from the quality spinner. The label is looked up by position in
     * qualityLabels rather than taken from obj. Only an exact "Low Quality" match picks
     * lowQualityUrl, and every other label picks highQualityUrl. Kind is not checked, so the host
     * must be a StreamingActivity.
     */
    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int i, long j, Object obj) {
        StreamingActivity streamingActivity = (StreamingActivity) this.host;
        String str = (String) obj;
        String storedQuality = (String) streamingActivity.qualityLabels.get(i);
        if (storedQuality.equals("Low Quality")) {
            streamingActivity.switchSource(streamingActivity.lowQualityUrl);
        } else {
            streamingActivity.switchSource(streamingActivity.highQualityUrl);
        }
    }

    /**
     * Pull-to-refresh handler: each kind reloads its host screen, mostly by asking the screen's
     * view model to fetch again with ids the screen already stores.
     */
    @Override
    public final void onRefresh() {
        // Fallback id passed by kinds 18, 24 and 25 when no course or subject id is available.
        String str = "-1";
        switch (this.kind) {
            case 5: {
                FreeCourseTopicActivity freeCourseTopicActivity = (FreeCourseTopicActivity) this.host;
                freeCourseTopicActivity.loadTopics();
                return;
            }
            case 6: {
                // Kind 6 fetches topics again for the stored course and subject ids, passing the
                // activity itself as the last argument.
                PaidCourseTopicActivity paidCourseTopicActivity = (PaidCourseTopicActivity) this.host;
                paidCourseTopicActivity.viewModel.getAllTopics(paidCourseTopicActivity.courseId,
                        paidCourseTopicActivity.subjectId, paidCourseTopicActivity);
                return;
            }
            // Kinds 10, 11, 16, 19 and 22 only ask their fragment's view model to fetch again with
            // the fragment's stored ids and types; nothing here clears the list already shown.
            case 10: {
                AllCourseFragment allCourseFragment = (AllCourseFragment) this.host;
                allCourseFragment.viewModel.fetchAllCoursesByClass(allCourseFragment.classId,
                        allCourseFragment.courseType);
                return;
            }
            case 11: {
                AllTestSeriesFragment allTestSeriesFragment = (AllTestSeriesFragment) this.host;
                allTestSeriesFragment.viewModel.fetchAllTestSeries(allTestSeriesFragment);
                return;
            }
            case 12: {
                CourseFragment2 courseFragment2 = (CourseFragment2) this.host;
                // Kind 12 reads the category's courses straight from the view model and shows
                // them, with no separate fetch call here.
                courseFragment2.showCourses(courseFragment2.viewModel.getStudyPassCategoryCourses(courseFragment2.category));
                return;
            }
            case 14: {
                CourseTestSeriesFragment courseTestSeriesFragment = (CourseTestSeriesFragment) this.host;
                TestSeriesViewModel testSeriesViewModel = courseTestSeriesFragment.viewModel;
                // This fragment's viewModel is late-initialized, so a refresh before it is
                // assigned throws.
                if (testSeriesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                testSeriesViewModel.fetchTestSeriesByCourseID(courseTestSeriesFragment,
                        courseTestSeriesFragment.courseId, courseTestSeriesFragment.courseType);
                return;
            }
            case 16: {
                FreeContentFragment freeContentFragment = (FreeContentFragment) this.host;
                freeContentFragment.viewModel.getFreeContent(freeContentFragment.courseId, freeContentFragment,
                        freeContentFragment.contentType);
                return;
            }
            case 18: {
                // Kind 18 empties the adapter's list and redraws before fetching, so the old items
                // disappear during the reload. A blank courseId sends "-1" with the flag true,
                // otherwise the real id with false, and 0 is always the fourth argument.
                FeedFragment feedFragment = (FeedFragment) this.host;
                FeedAdapter feedAdapter = feedFragment.feedAdapter;
                feedAdapter.feedList.clear();
                feedAdapter.notifyDataSetChanged();
                feedFragment.feedViewModel.getFeed(!AppUtils.isBlank(feedFragment.courseId) ? feedFragment.courseId : str,
                        feedFragment, AppUtils.isBlank(feedFragment.courseId), 0, feedFragment.feedType);
                return;
            }
            case 19: {
                FreeTestSeriesFragment freeTestSeriesFragment = (FreeTestSeriesFragment) this.host;
                freeTestSeriesFragment.viewModel.fetchFreeTestSeries(freeTestSeriesFragment.testSeriesListener);
                return;
            }
            case 20:
                ((CourseFragment) this.host).viewModel.getAllGDCourses(true);
                return;
            case 22: {
                MyCourseFragment myCourseFragment = (MyCourseFragment) this.host;
                myCourseFragment.viewModel.fetchMyCoursesByClass(myCourseFragment.classId, myCourseFragment.courseType);
                return;
            }
            case 23: {
                // Kind 23 marks the fragment as refreshing and resets askedOffset to 0, then
                // fetches with 0, so the live-class list is requested from its start again.
                NavigationLiveClassFragment liveClassFragment = (NavigationLiveClassFragment) this.host;
                liveClassFragment.refreshing = true;
                liveClassFragment.askedOffset = 0;
                liveClassFragment.viewModel.fetchNavigationLiveClasses(liveClassFragment.courseId, 0);
                return;
            }
            case 24: {
                if (this.host instanceof QuizTestPdfFragment) { // a quiz series' PDF page refreshes under this kind too
                    QuizTestPdfFragment pdfFragment = (QuizTestPdfFragment) this.host;
                    pdfFragment.getTestSeriesViewModel().getSelectedQuizTestSeries(pdfFragment);
                    return;
                }
                QuizTestTitleFragment quizTestFragment = (QuizTestTitleFragment) this.host;
                // Both the view model and the test series model are late-initialized; if either is
                // unset, the branch throws before any fetch.
                TestSeriesViewModel testSeriesViewModel = quizTestFragment.testSeriesViewModel;
                if (testSeriesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                QuizTestSeriesDataModel testSeriesModel = quizTestFragment.testSeriesModel;
                if (testSeriesModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String id = testSeriesModel.getId();
                String subjectId = quizTestFragment.subjectId;
                // A null subjectId is replaced by "-1". Kind 25 does the same for
                // QuizTestTitleFragment.
                testSeriesViewModel.fetchQuizTestTitles(quizTestFragment, id, subjectId != null ? subjectId : str);
                return;
            }
            // Kind 25 runs the same title fetch as kind 24's title-fragment path but without the
            // PDF check, so a QuizTestPdfFragment host here fails the cast.
            case 25: {
                QuizTestTitleFragment quizTestListFragment = (QuizTestTitleFragment) this.host;
                TestSeriesViewModel testSeriesViewModel = quizTestListFragment.testSeriesViewModel;
                if (testSeriesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                QuizTestSeriesDataModel testSeriesModel = quizTestListFragment.testSeriesModel;
                if (testSeriesModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String id = testSeriesModel.getId();
                String subjectId = quizTestListFragment.subjectId;
                testSeriesViewModel.fetchQuizTestTitles(quizTestListFragment, id, subjectId != null ? subjectId : str);
                return;
            }
            case 26: {
                RecordedUpcomingFragment recordedUpcomingFragment = (RecordedUpcomingFragment) this.host;
                recordedUpcomingFragment.refreshData();
                return;
            }
            // Kind 27 always requests study-material type "5" for its fragment and passes the
            // fragment itself as the second argument.
            case 27:
                ((StudyMaterialFragment2) this.host).viewModel.getStudyMaterialsByType(
                        String.valueOf(5), ((StudyMaterialFragment2) this.host));
                return;
            // Every kind not listed above, including kinds used only by the other methods, reloads
            // the mock test fragment.
            default: {
                MockTestFragment mockTestFragment = (MockTestFragment) this.host;
                mockTestFragment.loadData();
                return;
            }
        }
    }

    /**
     * Opens the clicked Telegram entry's link through AppUtils with the host fragment's stored
     * context; kind is not checked here.
     */
    @Override
    public final void onItemClick(TelegramModel telegramModel) {
        CheckoutFragment2 telegramTestFragment = (TelegramTestFragment) this.host;
        AppUtils.openTelegram(telegramModel.getLink(), telegramTestFragment.context);
    }

    /**
     * Takes the host first and the kind second; both fields are final, so one instance serves one
     * host and one kind for its whole life.
     */
    public ActivityCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.host = obj;
    }

    /**
     * Calls the host's onSubmit and returns null. obj must be a RatingResult or the cast throws,
     * and the host must be a SubmitListener whatever the kind.
     */
    @Override
    public final Object apply(Object obj) {
        SubmitListener submitListener = (SubmitListener) this.host;
        RatingResult ratingResult = (RatingResult) obj;
        submitListener.onSubmit();
        return null;
    }
}
