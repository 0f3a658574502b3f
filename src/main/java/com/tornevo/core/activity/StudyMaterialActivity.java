package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.BharatXViewModel;

import app.binding.PaymentsDialogBinding;
import app.examo.util.UserSession;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.CourseDiscountPaymentClickListener;
import app.listeners.InstallmentPaymentClickListener;
import app.listeners.StudyMaterialPaymentCallback;
import app.network.ApiClient;
import app.ui.CategorizedBookFragment;
import app.ui.EbookFragment;
import app.ui.OnlyBooksFragment;
import app.ui.StudyMaterialFragment3;
import util.AppUtils;

/**
 * Study material, e-books and books (home tiles 5, 12, 17, 19, 37; slider flags 10 and 20). The
 * extras pick the page: isEBook shows the e-books, onlyBook the book store, categorizedBook the
 * books by category, none of them the study material tabs. Paid material is bought from here
 * through the payment sheet (coupon, pay, installments). The screens of the other study material
 * lists (mock-test PDFs, syllabus, timetable, current affairs) are this screen showing their own
 * list (showScreen), so that their paid items are bought here too.
 */
public class StudyMaterialActivity extends CheckoutActivity implements ActionHost {
    // The item type study material is bought with: the notes' type, as the PDF category screens buy it.
    public static final int STUDY_MATERIAL_ITEM_TYPE = PurchaseType.DynamicNotes.getKey();

    public ActivityStudyMaterialBinding binding;
    // The context and coupon listener the shared click listeners use for this screen.
    public StudyMaterialActivity activity;
    // The payment sheet of the item being bought; the click listeners read it under both names.
    public PaymentsDialogBinding paymentBinding;
    public PaymentsDialogBinding paymentsBinding;
    public BottomSheetDialog paymentDialog;
    public BottomSheetDialog dialog;
    // Pays in installments (pay later).
    public BharatXViewModel paymentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        paymentManager = bharatXViewModel;
        showScreen(savedInstanceState);
    }

    /** The screen's layout, toolbar and list. */
    void showScreen(Bundle savedInstanceState) {
        binding = ActivityStudyMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        boolean isEBook = intent.getBooleanExtra("isEBook", false);
        boolean isBook = intent.getBooleanExtra("isBook", false);
        boolean onlyBook = intent.getBooleanExtra("onlyBook", false);
        boolean categorizedBook = intent.getBooleanExtra("categorizedBook", false);
        String title = intent.getStringExtra("title");
        if (AppUtils.isBlank(title)) {
            title = isEBook ? "E-Books" : (isBook || onlyBook) ? "Books" : "Study Material";
        }
        getSupportActionBar().setTitle(title);
        if (savedInstanceState == null) {
            Fragment fragment;
            if (isEBook) {
                fragment = new EbookFragment(false);
            } else if (onlyBook) {
                fragment = new OnlyBooksFragment();
            } else if (categorizedBook) {
                fragment = new CategorizedBookFragment();
            } else {
                fragment = new StudyMaterialFragment3();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
        // A product opened from a list goes into R.id.frame, over the list; the list is hidden
        // while it is shown.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> binding.fragmentContainer.setVisibility(
                getSupportFragmentManager().findFragmentById(R.id.frame) == null ? View.VISIBLE : View.GONE));
    }

    /** A study material that is not free: opened when bought, otherwise offered for sale. */
    public void openPaidStudyMaterial(int id, String title, StudyModel model) {
        if ("1".equals(model.getPurchasedStatus())) {
            Intent intent = new Intent(this, PdfViewerActivity.class);
            intent.putExtra("url", model.getPdfLink());
            intent.putExtra("title", title);
            intent.putExtra("save_flag", model.getSaveFlag());
            startActivity(intent);
        } else {
            purchaseStudyMaterial(id, title, model);
        }
    }

    /**
     * Opens the payment sheet of the material: its price, a coupon field, pay now and, when the
     * material has an installment amount, pay in installments.
     */
    public void purchaseStudyMaterial(int id, String title, StudyModel model) {
        paymentViewModel.resetDiscountModel();
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentsBinding = paymentBinding;
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentBinding.root);
        dialog = paymentDialog;
        AppUtils.setPaymentDetails(paymentBinding, new PaymentDetailsModel(null, model.getImage()), title, amount(model.getPrice()));
        AppUtils.setCouponEntry(paymentBinding, paymentViewModel.isDiscountEnabled());
        paymentBinding.submitCoupon.setOnClickListener(new CourseDiscountPaymentClickListener(this, STUDY_MATERIAL_ITEM_TYPE, id, 6));
        paymentBinding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            startPayment(id, title, model.getPrice());
        });
        String installmentAmount = model.getInstallmentAmount();
        boolean hasInstallments = !AppUtils.isBlank(installmentAmount) && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount);
        paymentBinding.bharatxLayout.setVisibility(hasInstallments ? View.VISIBLE : View.GONE);
        paymentBinding.bharatxLayout.setOnClickListener(new InstallmentPaymentClickListener(this, model, STUDY_MATERIAL_ITEM_TYPE, id, 1));
        // Shown once the tap that asked for it has been handled.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 11));
    }

    /** The amount after any applied coupon and credits: the order is created, then the gateway opens. */
    public void startPayment(int id, String title, String price) {
        String amount = paymentViewModel.getTransactionPrice(price);
        ApiClient.getInstance().getApi().postLeadData(UserSession.getInstance().getUserId(), id, STUDY_MATERIAL_ITEM_TYPE, amount)
                .enqueue(new StudyMaterialPaymentCallback(this));
        courseViewModel.callPaymentApi(this, id, STUDY_MATERIAL_ITEM_TYPE, title, amount, this, 0, 0, 0);
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentBinding != null) {
            showCouponResult(paymentBinding, discountModel);
        }
    }

    private static double amount(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** A category, book list or product opened over the list closes first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }

    /** Views of activity_study_material. */
    public static final class ActivityStudyMaterialBinding {
        public final LinearLayout root;
        public final Toolbar toolbar;
        public final ProgressBar loading;
        public final View fragmentContainer;

        private ActivityStudyMaterialBinding(View root) {
            this.root = (LinearLayout) root;
            this.toolbar = root.findViewById(R.id.toolbar);
            this.loading = root.findViewById(R.id.loading);
            this.fragmentContainer = root.findViewById(R.id.fragment_container);
        }

        public static ActivityStudyMaterialBinding inflate(LayoutInflater inflater) {
            return new ActivityStudyMaterialBinding(inflater.inflate(R.layout.activity_study_material, null, false));
        }
    }
}
