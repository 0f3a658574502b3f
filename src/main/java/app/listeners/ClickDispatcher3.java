/*
 * Turns a click into one of 29 numbered screen actions, or a default one, using the action code
 * and the object given to the constructor. The constructor stores the target object and the action
 * code. onClick casts the target to the type its case expects, so a code paired with a target of
 * another type fails with a ClassCastException. Each case then reads or changes that object's
 * fields directly. The cases dismiss dialogs, pass the click on to another view, upload an image,
 * post a comment, open screens or build a checkout order. Apart from the two final fields, nothing
 * is kept between clicks.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.BlogAdapter;
import app.adapter.CourseAdapter5;
import app.adapter.CourseAdapter6;
import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialCallback;
import app.adapter.LiveRecordAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoAdapter2;
import app.adapter.MaterialListFragment;
import app.binding.CardLayoutBinding;
import app.binding.FormBinding;
import app.binding.NoDataBinding;
import app.binding.PopUpBinding;
import app.binding.ScoreBinding;
import app.binding.StudyMaterialBinding;
import app.binding.TabsLayoutBinding;
import billing.BillingFlow;
import config.ApiKeyHolder;
import dispatch.RunnableDispatcher;
import v4.FragmentUtils;
import app.network.ApiClient;
import app.ui.BlogFragment;
import app.ui.CheckoutFragment;
import app.ui.CourseRecordFragment;
import app.ui.CourseTabsFragment2;
import app.ui.CustomDoubtsFragment;
import app.ui.DismissDialogListener;
import app.ui.DoubtCommentFragment;
import app.ui.FolderCoursesFragment;
import app.ui.GeneralFragment;
import app.ui.GeneralFragment.UpdateNameCallback;
import app.ui.GoogleDriveCourseFragment;
import app.ui.HomeFragment5;
import app.ui.InstructorFragment;
import app.ui.RequestFormFragment;
import app.ui.PhotoUploadFragment;
import app.ui.PhotoUploadFragment2;
import app.ui.ProductInfoFragment;
import app.ui.WebViewFragment;
import util.AppUtils;

import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.FolderCourseChatRoomsActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.MediaModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.InstantDoubtsViewModel;
import com.examo.android.R;
import com.google.firebase.database.ServerValue;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.appcompat.app.AppCompatDialog;

// Click handler shared by several screens; the action selects the behaviour.
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases. Every other
     * value falls to the default case.
     */
    public final int action;
    /**
     * The object the chosen case acts on, such as an activity, fragment, adapter, view holder or
     * view binding. Its type must match the one the action's case casts to.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        // Every case ends with break, so exactly one branch runs per click.
        switch (action) {
            case 0: { UpTeacherDetailsActivity activity=(UpTeacherDetailsActivity)target; activity.dialog.dismiss(); break; }
            case 1: {
                // Reads the display name and size of the picked image, then hands its stream to
                // the view model with a file extension taken from that name.
                UploadImageActivity activity=(UploadImageActivity)target;
                Intrinsics.checkNotNullParameter(activity,"this$0");
                Uri uri = activity.imageUri;
                Intrinsics.checkNotNull(uri);
                MediaModel model = null;
                // These are the standard OpenableColumns names for a content URI's display name
                // and byte size.
                String[] projection = {"_display_name", "_size"};
                Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null, null);
                if (cursor != null) {
                    try {
                        int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                        int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                        // If several rows come back, the model keeps the last one. If the cursor
                        // is null or has no rows, the model stays null and the upload falls back
                        // to ".png".
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            int size = cursor.getInt(sizeIndex);
                            Timber.d(name + " - " + size);
                            Intrinsics.checkNotNullExpressionValue(name,"name");
                            model = new MediaModel(name,size);
                        }
                    } catch (Throwable t) { CloseableKt.closeFinally(cursor, t); throw t; }
                    // Closes the cursor on the normal path. The catch above closes it before
                    // rethrowing when reading a row fails.
                    CloseableKt.closeFinally(cursor, null);
                }
                InstantDoubtsViewModel viewModel = activity.viewModel;
                // A Kotlin lateinit field that was never set throws
                // UninitializedPropertyAccessException. The throw null after it cannot be reached.
                if (viewModel==null){ Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null; }
                InputStream inputStream = activity.imageStream;
                Intrinsics.checkNotNull(inputStream);
                // 46 is the character code of '.', so "photo.jpg" gives ".jpg". A name without a
                // dot gives index 0 and uses the whole name, so "photo" stays "photo".
                String extension = (null==model)?".png": model.getName().substring(model.getName().lastIndexOf(46)!=-1? model.getName().lastIndexOf(46):0);
                Intrinsics.checkNotNullExpressionValue(extension,"if (null == model) \".png\u2026.getExtension(model.name)");
                viewModel.uploadImage(activity,inputStream,extension);
                break;
            }
            case 2: {
                VideoDownloadActivity activity=(VideoDownloadActivity)target;
                // Posting a comment has three gates in this order: the user is not blocked, the
                // input is not empty, and the cooldown flag allows a post. Each failed gate only
                // shows a short toast, since a duration of 0 is Toast.LENGTH_SHORT.
                String text = activity.binding.commentInput.getText().toString();
                if(activity.userManager.isUserBlocked()){ Toast.makeText(activity,activity.getResources().getString(R.string.comment_disabled),0).show(); }
                else if(text.length()>0){
                    if(activity.canPostComment){
                        // The flag is cleared before sending, so a second tap during the cooldown
                        // gets the wait toast. The delayed task below runs after
                        // ApiKeyHolder.commentWaitMillis.
                        activity.canPostComment=false;
                        new Handler().postDelayed(new RunnableDispatcher(activity,12), ApiKeyHolder.commentWaitMillis);
                        // ServerValue.TIMESTAMP asks the Firebase database to fill in its own time
                        // when the comment is written.
                        RecordedCommentModel model = new RecordedCommentModel(activity.loginHelper.getUserId(), activity.loginHelper.getName(), text, ServerValue.TIMESTAMP, new ArrayList());
                        activity.commentViewModel.sendRecordedComment(model, activity.videoId);
                        // The copy shown in the list gets the device's current time right away,
                        // because the server time is only set on the database side.
                        model.setPostedAt(System.currentTimeMillis());
                        ArrayMap<String, RecordedCommentModel> map = new ArrayMap<>();
                        // The new comment goes to the top of the list, wrapped in a one-entry map
                        // under an empty key to fit the list's element type.
                        map.put("", model);
                        activity.comments.add(0, map);
                        activity.commentAdapter.updateList(activity.comments);
                        activity.binding.commentInput.setText("");
                    } else { Toast.makeText(activity,String.format(activity.getResources().getString(R.string.wait_30secs), ApiKeyHolder.commentWaitMillis/1000),0).show(); }
                } else { Toast.makeText(activity,activity.getResources().getString(R.string.enter_comment_first),0).show(); }
                break;
            }
            case 3: {
                YoutubePlayerActivity activity=(YoutubePlayerActivity)target;
                // For a YouTube video the link is built from the watch URL prefix and the video
                // id. Otherwise the stored video URL is used as it is.
                String link = activity.isYoutubeVideo ? androidx.activity.k_2.g("https://www.youtube.com/watch?v=", activity.videoId) : activity.videoUrl;
                AppUtils.shareText(activity, activity.getApplication().getResources().getString(R.string.share_video_l,"Learnix")+" \""+activity.videoTitle+"\" "+activity.getApplication().getResources().getString(R.string.share_video_r)+"\n"+activity.getApplication().getResources().getString(R.string.share_video_watch)+" "+link+"\n"+activity.getApplication().getResources().getString(R.string.download_the));
                break;
            }
            case 4: {
                BlogAdapter.CourseViewHolder holder=(BlogAdapter.CourseViewHolder)target;
                // The view is disabled at once, and a task built from the holder is posted to run
                // 2500 ms later. This keeps rapid repeated taps from opening the page more than
                // once.
                holder.clickView.setEnabled(false);
                new Handler().postDelayed(new androidx.activity.c_2(holder,18),2500L);
                // The item is looked up only when holder.getAdapterPosition() is not -1 and a listener is set.
                if(holder.adapter.listener!=null && holder.getAdapterPosition()!=-1){
                    BlogAdapter adapter = holder.adapter;
                    BlogAdapter.ClickListener listener = adapter.listener;
                    CaModel model = adapter.items.get(holder.getAdapterPosition());
                    // The listener is cast to BlogFragment, so any other listener type fails here.
                    // The item's PDF link opens in a WebViewFragment inside
                    // R.id.fragment_container.
                    BlogFragment fragment = (BlogFragment)listener;
                    Objects.requireNonNull(fragment);
                    Timber.d("onViewClick");
                    FragmentUtils.loadFragment(fragment.getContext(), R.id.fragment_container, WebViewFragment.newInstance(model.getPdfLink()), "WebViewFragment");
                }
                break;
            }
            case 5: {
                MaterialListFragment.MaterialViewHolder holder=(MaterialListFragment.MaterialViewHolder)target;
                holder.clickView.setEnabled(false);
                new Handler().postDelayed(new androidx.activity.c_2(holder,19),2500L);
                // This uses the same 2500 ms guard as case 4. The item is passed on only when a
                // listener is set and the holder still has an adapter position other than -1.
                if(holder.adapter.listener!=null && holder.getAdapterPosition()!=-1){ MaterialListFragment adapter = holder.adapter; adapter.listener.onMaterialClick(adapter.items.get(holder.getAdapterPosition())); }
                break;
            }
            case 6: {
                ExamSpecialAdapter.ExamSpecialViewHolder holder=(ExamSpecialAdapter.ExamSpecialViewHolder)target;
                ExamSpecialAdapter examSpecialAdapter = holder.adapter;
                // The callback is the adapter's paginationHelper field. When it is null the click
                // does nothing.
                ExamSpecialCallback callback = examSpecialAdapter.paginationHelper;
                if(null!=callback){
                    ExamSpecialModel model = (ExamSpecialModel)examSpecialAdapter.items.get(holder.getAdapterPosition());
                    callback.onExamSpecialClick(model);
                }
                break;
            }
            // Cases 7, 8, 10 to 13, 15 and 16 only pass the click on to another view of the same
            // holder or binding, so that view's own listener handles it.
            case 7: { CourseAdapter6.CourseViewHolder holder=(CourseAdapter6.CourseViewHolder)target; holder.courseBinding.rootView.callOnClick(); break; }
            case 8: { ScoreBinding binding=(ScoreBinding)target; Intrinsics.checkNotNullParameter(binding,"$this_apply"); ((TextView)binding.footerView).callOnClick(); break; }
            // The request form of the course whose tabs are shown opens over them; back returns to the tabs.
            case 9: { CourseTabsFragment2 fragment=(CourseTabsFragment2)target; RequestFormFragment form=new RequestFormFragment(); Bundle bundle=new Bundle(); bundle.putString("courseid", fragment.courseId); form.setArguments(bundle); fragment.getParentFragmentManager().beginTransaction().replace(((View) fragment.requireView().getParent()).getId(), form).addToBackStack(null).commit(); break; }
            case 10: { CardLayoutBinding binding=(CardLayoutBinding)target; Intrinsics.checkNotNullParameter(binding,"$this_apply"); binding.actionButton.callOnClick(); break; }
            // performClick also plays the click sound and sends accessibility events, which
            // callOnClick in the neighbouring cases does not.
            case 11: { PopUpBinding binding=(PopUpBinding)target; Intrinsics.checkNotNullParameter(binding,"$this_apply"); binding.getCardView().performClick(); break; }
            case 12: { NoDataBinding binding=(NoDataBinding)target; Intrinsics.checkNotNullParameter(binding,"$this_apply"); binding.getContent().performClick(); break; }
            case 13: { TabsLayoutBinding binding=(TabsLayoutBinding)target; Intrinsics.checkNotNullParameter(binding,"$this_apply"); ((CardView)binding.container).callOnClick(); break; }
            // Cases 0, 14 and 17 only dismiss the dialog held by their target.
            case 14: { LiveRecordAdapter adapter=(LiveRecordAdapter)target; Intrinsics.checkNotNullParameter(adapter,"this$0"); adapter.dialog.dismiss(); break; }
            case 15: { CourseAdapter5.CourseViewHolder holder=(CourseAdapter5.CourseViewHolder)target; ((CardView)holder.binding.card).performClick(); break; }
            case 16: { LiveVideoAdapter.LiveVideoHolder holder=(LiveVideoAdapter.LiveVideoHolder)target; holder.itemCard.performClick(); break; }
            case 17: { LiveVideoAdapter2 adapter=(LiveVideoAdapter2)target; adapter.dialog.dismiss(); break; }
            // Opens the chat rooms screen with isFolder set to false, so it treats the course as
            // one that is not a folder course.
            case 18: { CourseTabsFragment2 fragment=(CourseTabsFragment2)target; Objects.requireNonNull(fragment); Intent intent=new Intent(fragment.requireContext(), FolderCourseChatRoomsActivity.class); intent.putExtra("isFolder", false); fragment.startActivity(intent); break; }
            case 19: { PhotoUploadFragment fragment=(PhotoUploadFragment)target; Intrinsics.checkNotNullParameter(fragment,"this$0");
                // Three outcomes: a toast if the course is not purchased, the gallery chooser if
                // storage permission is held, and otherwise a request for that permission.
                if(fragment.isNotPurchased()){ Toast.makeText(fragment.context,"You have to purchase the course to post doubts",0).show(); }
                else if(AppUtils.hasStoragePermission(fragment.getActivity())){ Intent intent=new Intent(); intent.setType("image/*"); intent.setAction("android.intent.action.PICK"); ActivityResultLauncher<Intent> galleryLauncher=fragment.galleryLauncher; if(galleryLauncher==null){ Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher"); throw null;} galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image))); }
                else { ActivityResultLauncher<String> readStoragePermission=fragment.readStoragePermission; if(readStoragePermission==null){ Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission"); throw null;} AppUtils.requestPermission(readStoragePermission); }
                break; }
            // Folder courses open the folder detail screen with only the id. Other courses open
            // the slider screen with the id and fromCourse set to true.
            case 20: { CourseRecordFragment fragment=(CourseRecordFragment)target; Intent intent; if(!fragment.folderCourse){ intent=new Intent(fragment.context, SliderCourseActivity.class); intent.putExtra("id",fragment.courseId); intent.putExtra("fromCourse",true); } else { intent=new Intent(fragment.context, FolderNewCourseDetailActivity.class); intent.putExtra("id",fragment.courseId);} fragment.startActivity(intent); break; }
            // With no image picked, an empty comment is posted through postComment. With an image,
            // its stream is opened and sent through uploadAudio with an empty string, and a
            // missing file rethrows FileNotFoundException unchecked through sneakyThrow.
            case 21: { DoubtCommentFragment fragment=(DoubtCommentFragment)target; Intrinsics.checkNotNullParameter(fragment,"this$0"); if(fragment.imageUri==null){ fragment.postComment(""); } else { CustomDoubtsViewModel viewModel=fragment.viewModel; if(viewModel==null){ Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null;} DoubtCommentFragment currentFragment=fragment.fragment; if(currentFragment==null){ Intrinsics.throwUninitializedPropertyAccessException("fragment"); throw null;} ContentResolver contentResolver=fragment.requireActivity().getContentResolver(); Uri uri=fragment.imageUri; Intrinsics.checkNotNull(uri); InputStream inputStream; try { inputStream=contentResolver.openInputStream(uri); } catch (FileNotFoundException e) { throw sneakyThrow(e); } Intrinsics.checkNotNull(inputStream); viewModel.uploadAudio(currentFragment,"",inputStream); } break; }
            // Hides the image preview (visibility 8 is View.GONE) and forgets the picked image, so
            // nothing is attached to the next doubt.
            case 22: { CustomDoubtsFragment fragment=(CustomDoubtsFragment)target; Intrinsics.checkNotNullParameter(fragment,"this$0"); FormBinding binding=fragment.binding; if(binding==null){ Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null;} binding.imageLayout.setVisibility(8); fragment.selectedImageUri=null; break; }
            // The purchase flow is launched before the payment dialog is dismissed. Both fields
            // must already be set, or an UninitializedPropertyAccessException is thrown.
            case 23: { FolderCoursesFragment fragment=(FolderCoursesFragment)target; Intrinsics.checkNotNullParameter(fragment,"this$0"); BillingFlow playBillingHelper=fragment.playBillingHelper; if(playBillingHelper==null){ Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper"); throw null;} playBillingHelper.launchPurchaseFlow(); AppCompatDialog paymentDialog=fragment.paymentDialog; if(paymentDialog==null){ Intrinsics.throwUninitializedPropertyAccessException("paymentDialog"); throw null;} paymentDialog.dismiss(); break; }
            // With no network, only an alert is shown. With a network, a blank name gives a toast.
            // Otherwise the API request is sent, and the progress dialog is handed to
            // UpdateNameCallback, which receives the result.
            case 24: { GeneralFragment fragment=(GeneralFragment)target; if(fragment.isNetworkAvailable()){ fragment.binding.nameEditText.setCursorVisible(false); if(fragment.binding.nameEditText.getText().toString().isEmpty()){ Toast.makeText(fragment.getActivity(),"Your Name cannot be blank",0).show(); } else { ProgressDialog progressDialog=new ProgressDialog(fragment.getActivity()); progressDialog.setTitle("Updating Name"); progressDialog.setMessage("Please wait..."); progressDialog.show(); ApiClient.getInstance().getApi().updateName(fragment.userId, fragment.binding.nameEditText.getText().toString()).enqueue(new UpdateNameCallback(fragment, progressDialog)); } }
                else { new AlertDialog.Builder(fragment.getActivity()).setMessage("No Internet Connection").setCancelable(true).setPositiveButton("Ok", DismissDialogListener.INSTANCE).create().show(); }
                break; }
            // The first check on the number field shows a long toast (duration 1 is
            // Toast.LENGTH_LONG). The demo is requested, and the dialog closed, only when k_2.b
            // returns 10. Any other value shows the 10-digit toast.
            case 25: { GoogleDriveCourseFragment fragment=(GoogleDriveCourseFragment)target; if(androidx.appcompat.widget.a_2.v(fragment.demoNumberEditText)){ Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.please_enter_your_phone_number_to_continue),1).show(); } else if(androidx.activity.k_2.b(fragment.demoNumberEditText)==10){ fragment.demoDialog.dismiss(); fragment.courseViewModel.requestDemo(fragment.fragment, fragment.courseModel.getId(), fragment.demoNumberEditText.getText().toString()); } else { Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.please_enter_10_digit_number),1).show(); } break; }
            case 26: { HomeFragment5 fragment=(HomeFragment5)target; Objects.requireNonNull(fragment); fragment.startActivity(new Intent(fragment.getActivity(), FreeClassActivity.class)); break; }
            // Resets the instructor search by clearing the input and reloading that teacher's
            // courses. It then shows the course views (0 is View.VISIBLE) and hides the no-data
            // layout.
            case 27: { InstructorFragment fragment=(InstructorFragment)target; ((EditText)fragment.binding.searchInput).setText(""); fragment.courseViewModel.getInstructorCourses(fragment, fragment.teacherId); ((FrameLayout)fragment.binding.coursesLayout).setVisibility(0); ((FrameLayout)fragment.binding.noDataLayout).setVisibility(8); fragment.courseRecycler.setVisibility(0); break; }
            // Opens the live doubts screen with isVideoDoubt set to false. It then resets the form
            // to its empty state: preview hidden, upload area shown, image cleared and the
            // placeholder shown again.
            case 28: { PhotoUploadFragment2 fragment=(PhotoUploadFragment2)target; Intrinsics.checkNotNullParameter(fragment,"this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), CourseLiveDoubtsActivity.class).putExtra("isVideoDoubt",false));
                StudyMaterialBinding previewBinding=fragment.binding; if(previewBinding==null){ Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null;} ((RelativeLayout)previewBinding.previewLayout).setVisibility(8);
                StudyMaterialBinding uploadBinding=fragment.binding; if(uploadBinding==null){ Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null;} ((LinearLayout)uploadBinding.uploadLayout).setVisibility(0);
                fragment.imageUri=null; StudyMaterialBinding imageBinding=fragment.binding; if(imageBinding==null){ Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null;} ((ImageView)imageBinding.imageView).setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.sample_image_placeholder, fragment.getResources().newTheme())); break; }
            // Any action code outside 0 to 28 lands here. It copies the chosen colour, size,
            // quantity, total price, installment amount and id into an order. The order and the
            // product go into the bundle, and CheckoutFragment replaces R.id.frame with no back
            // stack entry.
            default: { ProductInfoFragment fragment=(ProductInfoFragment)target; Objects.requireNonNull(fragment); ProductDataItem order=new ProductDataItem(); CheckoutFragment checkoutFragment=new CheckoutFragment(); Bundle bundle=new Bundle(); order.setColors(fragment.selectedColor); order.setSizes(fragment.selectedSize); order.setPrice(fragment.totalPrice); order.setInstallmentAmount(fragment.product.getInstallmentAmount()); order.setId(fragment.product.getId()); order.setStatus(fragment.selectedQuantity); bundle.putSerializable("order", order); bundle.putSerializable("originalProduct", fragment.product); checkoutFragment.setArguments(bundle); FragmentManager supportFragmentManager=fragment.getActivity().getSupportFragmentManager(); FragmentTransaction transaction=supportFragmentManager.beginTransaction(); transaction.replace(R.id.frame, checkoutFragment, null); transaction.commit(); break; }
        }
    }

    /**
     * The target comes first and the action code second. The code alone decides how onClick casts
     * and uses the target.
     */
    public ClickDispatcher3(Object target, int action) {
        this.action = action; this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the checked exception as unchecked, so the
        // original exception is thrown unchanged. The RuntimeException return type lets callers
        // write throw sneakyThrow(e), and the method never returns.
        throw (T) thrown;
    }
}
