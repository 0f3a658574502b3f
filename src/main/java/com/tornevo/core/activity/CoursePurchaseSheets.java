package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CoursePricingAdapter;
import app.adapter.UpSellAdapter;
import app.binding.CourseUpsellDialogBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.StudyMaterialBinding;
import app.callbacks.FolderCourseErrorListener;
import app.listeners.CheckoutActivity;
import billing.BillingFlow;
import util.AppUtils;

import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PaymentDetailsModel;

import java.util.Map;

/**
 * The sheets the course screens show while a course is bought: the add-on choice, the list of
 * upsells, the pricing plans, and the payment sheet with its EMI and Play billing options.
 */
final class CoursePurchaseSheets {

    private CoursePurchaseSheets() {
    }

    /** Shows the plans of a course to choose from; the chosen one goes to the activity. */
    static <T extends Activity & CoursePricingAdapter.PricingPlanListener> BottomSheetDialog showPricingPlans(T activity, CourseModel course) {
        RecyclerView plans = new RecyclerView(activity);
        plans.setLayoutManager(new LinearLayoutManager(activity));
        plans.setAdapter(new CoursePricingAdapter(course, activity));
        BottomSheetDialog pricingDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        pricingDialog.setContentView(plans);
        pricingDialog.show();
        return pricingDialog;
    }

    /** A plan was chosen: its sheet closes and the plan is kept for the purchase. */
    static void keepPricingPlan(CheckoutActivity activity, Dialog pricingDialog, CoursePricingPlansModel plan) {
        if (pricingDialog != null && pricingDialog.isShowing()) {
            pricingDialog.dismiss();
        }
        activity.prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
    }

    /** A course purchase starts with the chosen plan ("-1" for none) and no instalment plan. */
    static void startCoursePurchase(CheckoutActivity activity, String pricePlanId) {
        activity.prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId).apply();
        activity.prefs.edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
    }

    /**
     * Shows the sheet offering an add-on: its picture, price and offer price, with take and skip
     * as its two buttons.
     */
    static void offerUpSell(Activity activity, BottomSheetDialog choice, CourseUpSellModel item,
                            View.OnClickListener take, View.OnClickListener skip) {
        StudyMaterialBinding choiceBinding = StudyMaterialBinding.inflate(activity.getLayoutInflater());
        choice.setContentView(choiceBinding.getRoot());
        choiceBinding.title.setText(item.getTitle());
        choiceBinding.price.setText(item.getPrice());
        choiceBinding.price.setPaintFlags(choiceBinding.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        choiceBinding.discountPrice.setText(item.getDiscountPrice());
        Glide.with(activity).load(item.getImage()).placeholder(R.drawable.sample_image_placeholder).into(choiceBinding.image);
        choiceBinding.buy.setOnClickListener(take);
        choiceBinding.skipButton.setOnClickListener(skip);
        choice.show();
    }

    /**
     * The payment sheet of an item with its picture and price; an applied coupon is forgotten
     * first. The caller adds the payment options and shows it.
     */
    static <T extends BottomSheetDialog> T paymentSheet(CheckoutActivity activity, T sheet, PaymentsDialogBinding binding,
                                                        PaymentDetailsModel details, String title, double amount) {
        activity.paymentViewModel.resetDiscountModel();
        sheet.setContentView(binding.root);
        sheet.setCanceledOnTouchOutside(true);
        AppUtils.setPaymentDetails(binding, details, title, amount);
        return sheet;
    }

    /** Whether a course can be paid in instalments: an amount other than blank, "-1" or "0". */
    static boolean hasInstallment(String installment) {
        return !AppUtils.isBlank(installment) && !"-1".equals(installment) && !"0".equals(installment);
    }

    /**
     * Shows the Play billing option where it is enabled and returns the billing flow for it, made
     * once (its errors are shown as toasts).
     */
    static BillingFlow playBilling(CheckoutActivity activity, PaymentsDialogBinding binding, BillingFlow playBillingHelper) {
        boolean playBilling = AppUtils.isPlayBillingEnabled(activity.userSession);
        binding.playBilling.setVisibility(playBilling ? View.VISIBLE : View.GONE);
        if (playBilling && playBillingHelper == null) {
            return new BillingFlow(activity, new FolderCourseErrorListener() {
                @Override
                public void onPaymentError(String message) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return playBillingHelper;
    }

    /** The sheet listing the upsells of a course to tick, with the total price. */
    static <T extends Activity & UpSellAdapter.CourseSelectionListener> void upSellList(T activity, BottomSheetDialog sheet,
            CourseUpsellDialogBinding binding, CourseModel course, Map<String, String> selectedItems) {
        sheet.setContentView(binding.rootView);
        sheet.setCanceledOnTouchOutside(true);
        UpSellAdapter adapter = new UpSellAdapter(activity, course, selectedItems);
        RecyclerView list = (RecyclerView) binding.contentView;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        ((TextView) binding.labelView).setText("Total Price : ₹ " + course.getPrice());
    }

    /** An upsell is ticked or unticked: the total shown follows the chosen ones' offer prices. */
    static void upSellChecked(CourseUpsellDialogBinding binding, Map<String, String> selectedItems, CourseUpSellModel item,
                              boolean isChecked, CourseModel course) {
        if (isChecked) {
            selectedItems.put(item.getId(), item.getDiscountPrice());
        } else {
            selectedItems.remove(item.getId());
        }
        double total = CourseActivity.amount(course.getPrice());
        for (String price : selectedItems.values()) {
            total += CourseActivity.amount(price);
        }
        ((TextView) binding.labelView).setText("Total Price : ₹ " + (total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total)));
    }

    /** The order is created: the gateway opens for it at the price the server charges. */
    static void startOrder(CheckoutActivity activity, CustomOrderModel order) {
        activity.startCoursePayment(activity, order.getItemId(), order.getItemType(), order.getItemName(),
                CourseActivity.amount(order.getPrice()),
                Integer.parseInt(order.isStudyMaterialSelected()), Integer.parseInt(order.isBookSelected()));
    }
}
