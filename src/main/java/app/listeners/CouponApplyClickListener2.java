/*
 * Handles taps for many screens through one listener; the kind picks a branch that casts target,
 * and item where needed, to the types it uses. Branches apply a teacher-course coupon, replay a
 * row's own button or play a recorded class. Others validate a delivery address before ordering or
 * paying, open the course chat rooms, dismiss dialogs, switch the app language or share a test
 * score. Each case returns after its work, and unknown kinds fall to the default share branch. The
 * address checks run in a fixed order, so only the first failing one is reported.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.LiveClassAdapter;
import app.adapter.LiveVideoAdapter2;
import app.adapter.PdfVideoAdapter;
import app.ui.BookOrderDetailFragment;
import app.ui.CheckoutFragment;
import app.ui.CourseDetailFragment;
import app.ui.CourseTabsFragment2;
import app.ui.GoogleDriveCourseFragment;
import app.ui.HomeFragment2;
import app.ui.HomeFragment4;
import app.ui.TestOverviewFragment;
import util.AppUtils;

import com.tornevo.core.activity.FolderCourseChatRoomsActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.examo.android.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Click handler shared by several screens. The kind picks the branch and target is the screen,
 * dialog or view holder that branch casts it to; the three- and four-argument forms also carry
 * the row's model or the ids of the item being paid for.
 */
public final class CouponApplyClickListener2 implements View.OnClickListener {
    /**
     * The screen, dialog, fragment, adapter or view holder that the branch casts to; only kind 15
     * checks its type before casting.
     */
    public final Object target;
    public final Object item;
    /**
     * Set only by the four-argument constructor; the other forms leave itemType and itemId at 0,
     * and only kind 5 reads them.
     */
    public final int itemType;
    public final int itemId;
    public final int kind;

    public CouponApplyClickListener2(Object target, int kind) {
        // Passes a null item, so kinds that read item must use the three-argument form.
        this(target, null, kind);
    }

    public CouponApplyClickListener2(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.itemType = 0;
        this.itemId = 0;
        this.kind = kind;
    }

    /** The coupon of a teacher course: the activity, the item type and the course id. */
    public CouponApplyClickListener2(UpTeacherDetailsActivity activity, int itemType, int itemId, int kind) {
        // The item is null here, since kind 5 reads only the activity and the two ids.
        this.target = activity;
        this.item = null;
        this.itemType = itemType;
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                UpTeacherDetailsActivity activity = (UpTeacherDetailsActivity) target;
                // The code is trimmed, so spaces alone count as empty and show the coupon alert
                // instead of sending a request.
                String code = activity.couponText.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    // The request carries the code, an empty string, and the type and id as
                    // decimal text; for example, itemType 2 and itemId 57 give "2" and "57".
                    activity.paymentViewModel.discount(activity.activity,
                            new DiscountRequestModel(code, "", String.valueOf(itemType), String.valueOf(itemId)));
                }
                return;
            }
            case 6: {
                // The whole row plays the class, as its watch button does.
                ((LiveClassAdapter.YoutubeLiveViewHolder) target).binding.watchLayout.performClick();
                return;
            }
            case 14: {
                ((View) ((LiveVideoAdapter2.LiveViewHolder) target).binding.videoButton).performClick();
                return;
            }
            case 15: {
                // Kind 15 serves two owners, told apart by type: a PdfVideoAdapter plays a record,
                // and anything else is taken as a BookOrderDetailFragment.
                if (target instanceof PdfVideoAdapter) {
                    // "Player 1" of the player choice: the in-app YouTube player.
                    PdfVideoAdapter adapter = (PdfVideoAdapter) target;
                    AllRecordYoutubeClassModel record = (AllRecordYoutubeClassModel) item;
                    Intent intent = new Intent(adapter.activity, YoutubePlayerActivity.class);
                    intent.putExtra("videoId", record.getFile_link());
                    intent.putExtra("title", record.getTitle());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("chat_status", record.getChatStatus());
                    adapter.activity.startActivity(intent);
                    // The adapter's player choice dialog is closed once the player has started.
                    adapter.dialog.dismiss();
                } else {
                    BookOrderDetailFragment fragment = (BookOrderDetailFragment) target;
                    // buttonEnabled gates the order on a valid pincode; while it is false the form
                    // is not read or checked.
                    if (!fragment.buttonEnabled) {
                        Snackbar.make(fragment.binding.rootLayout, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // The trimmed values are stored on the fragment before any check, so they stay
                    // there even when a check below fails.
                    fragment.userName = fragment.binding.userNameEt.getText().toString().trim();
                    fragment.userAddress = fragment.binding.userAddress.getText().toString().trim();
                    fragment.careOf = fragment.binding.userCareOf.getText().toString().trim();
                    fragment.city = fragment.binding.userCity.getText().toString().trim();
                    fragment.landmark = fragment.binding.landMarkEt.getText().toString().trim();
                    fragment.pinCode = fragment.binding.userPinCode.getText().toString().trim();
                    fragment.postOffice = fragment.binding.userPost.getText().toString().trim();
                    fragment.phone = fragment.binding.userPhone.getText().toString().trim();
                    fragment.phone2 = fragment.binding.userPhone2.getText().toString().trim();
                    // Name, address, city and post office must be non-blank and a state chosen,
                    // with position 0 counting as none; care-of, landmark and the second phone are
                    // not checked.
                    if (AppUtils.isBlank(fragment.userName) || AppUtils.isBlank(fragment.userAddress) || AppUtils.isBlank(fragment.city)
                            || AppUtils.isBlank(fragment.postOffice) || fragment.binding.userState.getSelectedItemPosition() == 0) {
                        Snackbar.make(fragment.binding.rootLayout, R.string.all_fields_are_mandatory, Snackbar.LENGTH_LONG).show();
                    } else if (fragment.phone.length() != 10) {
                        Snackbar.make(fragment.binding.rootLayout, R.string.enter_10_digits, Snackbar.LENGTH_LONG).show();
                    } else {
                        fragment.placeOrder();
                    }
                }
                return;
            }
            case 18: {
                CourseTabsFragment2 fragment = (CourseTabsFragment2) target;
                // The chat rooms screen is opened with isFolder set to false as its only extra.
                Intent intent = new Intent(fragment.requireContext(), FolderCourseChatRoomsActivity.class);
                intent.putExtra("isFolder", false);
                fragment.startActivity(intent);
                return;
            }
            case 19: {
                ((Dialog) target).dismiss();
                return;
            }
            case 21: {
                ((GoogleDriveCourseFragment) target).demoDialog.dismiss();
                return;
            }
            case 22: {
                HomeFragment4 fragment = (HomeFragment4) target;
                // Both home fragments share switchLanguage, each passing its own settings view
                // model.
                switchLanguage(fragment, fragment.settingViewModel);
                return;
            }
            case 24: {
                HomeFragment2 fragment = (HomeFragment2) target;
                switchLanguage(fragment, fragment.settingViewModel);
                return;
            }
            case 26: {
                CheckoutFragment fragment = (CheckoutFragment) target;
                // Same gate and checks as the order form of kind 15, except that the fields land
                // in address and post, and success opens the payment sheet instead of placing an
                // order.
                if (!fragment.buttonEnabled) {
                    Snackbar.make(fragment.binding.rootLayout, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
                    return;
                }
                fragment.userName = fragment.binding.userNameEt.getText().toString().trim();
                fragment.address = fragment.binding.userAddress.getText().toString().trim();
                fragment.careOf = fragment.binding.userCareOf.getText().toString().trim();
                fragment.city = fragment.binding.userCity.getText().toString().trim();
                fragment.landmark = fragment.binding.landMarkEt.getText().toString().trim();
                fragment.pinCode = fragment.binding.userPinCode.getText().toString().trim();
                fragment.post = fragment.binding.userPost.getText().toString().trim();
                fragment.phone = fragment.binding.userPhone.getText().toString().trim();
                fragment.phone2 = fragment.binding.userPhone2.getText().toString().trim();
                if (AppUtils.isBlank(fragment.userName) || AppUtils.isBlank(fragment.address) || AppUtils.isBlank(fragment.city)
                        || AppUtils.isBlank(fragment.post) || fragment.binding.userState.getSelectedItemPosition() == 0) {
                    Snackbar.make(fragment.binding.rootLayout, R.string.all_fields_are_mandatory, Snackbar.LENGTH_LONG).show();
                } else if (fragment.phone.length() != 10) {
                    Snackbar.make(fragment.binding.rootLayout, R.string.enter_10_digits, Snackbar.LENGTH_LONG).show();
                } else {
                    fragment.showPaymentSheet();
                }
                return;
            }
            case 28: {
                ((CourseDetailFragment) target).demoRequestDialog.dismiss();
                return;
            }
            default: {
                // 29: shares the score of the test.
                TestOverviewFragment fragment = (TestOverviewFragment) target;
                // The selected test may be null; the title then drops out, leaving a single space
                // before the closing text.
                TestTitleModel test = fragment.viewModel.getSelectedTestTitle();
                Activity activity = fragment.requireActivity();
                // The lines are joined with "\n"; for example, score 7 and total 10 insert "7/10"
                // between the share phrase and the score phrase.
                String text = activity.getString(R.string.hi) + "\n"
                        + activity.getString(R.string.quiz_share_l) + " "
                        + fragment.overviewEntity.score + "/" + fragment.overviewEntity.total + " "
                        + activity.getString(R.string.quiz_share_score)
                        + (test != null ? " \"" + test.getTitle() + "\" " : " ")
                        + activity.getString(R.string.quiz_share_end, activity.getString(R.string.app_name)) + "\n"
                        + activity.getString(R.string.download_the);
                AppUtils.shareText(activity, text);
            }
        }
    }

    /** Swaps the app language between English and Hindi and restarts the host activity. */
    private static void switchLanguage(Fragment fragment, SettingViewModel settings) {
        // Only "en" and "hi" swap; any other language stays as it is, yet the activity still
        // restarts.
        if ("en".equals(settings.getLanguage())) {
            settings.setLanguage("hi");
        } else if ("hi".equals(settings.getLanguage())) {
            settings.setLanguage("en");
        }
        Activity activity = fragment.requireActivity();
        // Reuses the activity's own intent, so the relaunched screen gets the same extras it
        // started with.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
