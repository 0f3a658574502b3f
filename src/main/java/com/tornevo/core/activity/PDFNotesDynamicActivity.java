package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import app.adapter.StudyMaterialCategoryAdapter;
import app.binding.PaymentsDialogBinding;
import app.config.AppConfig;
import app.examo.util.UserSession;
import app.listeners.CheckoutActivity;
import app.listeners.CourseDiscountPaymentClickListener;
import app.listeners.PdfNotesPaymentCallback;
import app.listeners.PdfNotesPaymentClickListener;
import app.network.ApiClient;
import app.ui.PdfNotesFragment;
import util.AppUtils;

/**
 * PDF notes (home tile 35, PDF_DYNAMIC tile, a notes category of the home screen): the notes of
 * PDFNotesDynamicViewModel in PdfNotesFragment, of the category in the "id" extra or of all
 * categories; where the platform lists notes by category (PDF_NOTES_CATEGORIZED), the study
 * material's categories, each opening PDFDynamicCategoryActivity. Notes that are not free are bought
 * from here through the payment sheet.
 */
public final class PDFNotesDynamicActivity extends CheckoutActivity {
    public PaymentsDialogBinding paymentsBinding;
    public BottomSheetDialog paymentDialog;
    // The coupon field of the payment sheet.
    public EditText couponInput;
    public ProgressBar progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_notes_dynamic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressView = findViewById(R.id.progress_view);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "PDF Notes" : title);
        String categoryId = getIntent().getStringExtra("id");
        // Where the platform lists notes by category, the categories come first; one opens its notes.
        if (AppConfig.isPdfNotesCategorized() && AppUtils.isBlank(categoryId)) {
            RecyclerView categories = new RecyclerView(this);
            categories.setLayoutManager(new LinearLayoutManager(this));
            ((ViewGroup) findViewById(R.id.content)).addView(categories);
            progressView.setVisibility(View.VISIBLE);
            new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class).getCategories(this, list -> {
                progressView.setVisibility(View.GONE);
                categories.setAdapter(new StudyMaterialCategoryAdapter(list, this));
            });
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new PdfNotesFragment(AppUtils.isBlank(categoryId) ? "" : categoryId))
                    .commit();
        }
    }

    public void purchaseNotes(int itemId, int itemType, String title, String priceLabel) {
        showPurchaseDialog(itemId, itemType, title, priceLabel);
    }

    public void startPurchase(int itemId, int itemType, String title, String priceLabel) {
        showPurchaseDialog(itemId, itemType, title, priceLabel);
    }

    /**
     * The payment sheet of one note: its price ("EMI - " and the installment amount for notes sold
     * in installments), a coupon field and pay now.
     */
    public void showPurchaseDialog(int itemId, int itemType, String title, String priceLabel) {
        paymentViewModel.resetDiscountModel();
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        couponInput = paymentsBinding.couponText;
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.root);
        AppUtils.setPaymentDetails(paymentsBinding, new PaymentDetailsModel(), title, amount(priceLabel));
        AppUtils.setCouponEntry(paymentsBinding, paymentViewModel.isDiscountEnabled());
        paymentsBinding.submitCoupon.setOnClickListener(new CourseDiscountPaymentClickListener(this, itemType, itemId, 5));
        paymentsBinding.razorpayLayout.setOnClickListener(new PdfNotesPaymentClickListener(this, itemId, itemType, title, priceLabel));
        paymentDialog.show();
    }

    /** Creates the order for the amount after any applied coupon and credits, then opens the gateway. */
    public void startPayment(int itemId, int itemType, String title, String price) {
        String amount = paymentViewModel.getTransactionPrice(price);
        ApiClient.getInstance().getApi().postLeadData(UserSession.getInstance().getUserId(), itemId, itemType, amount)
                .enqueue(new PdfNotesPaymentCallback(this));
        courseViewModel.callPaymentApi(this, itemId, itemType, title, amount, this, 0, 0, 0);
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    private static double amount(String priceLabel) {
        try {
            return Double.parseDouble(priceLabel.replace("EMI - ", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
