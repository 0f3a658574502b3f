/*
 * Loads the category's study materials through StudyMaterialViewModel, with this activity as the
 * StudyMaterialCallback. The screen switches among three states: the list, an empty message or a
 * no-network message. loadMaterials runs on create and on each swipe refresh, and it checks
 * connectivity first. showPurchaseDialog rebuilds the payment sheet for each item and keeps its
 * binding, so coupon results land in the sheet opened last. Choosing pay now dismisses the sheet,
 * and startPayment posts lead data before calling the payment API with the transaction price.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.PdfCategoryFragment;
import app.binding.PaymentsDialogBinding;
import app.examo.util.UserSession;
import app.listener.StudyMaterialCallback;
import app.listeners.ActivityActionClickListener;
import app.listeners.CheckoutActivity;
import app.listeners.EmiPaymentClickListener;
import app.listeners.PdfPaymentCallback;
import app.network.ApiClient;
import util.AppUtils;

/**
 * The study material PDFs of one category (a category of the home screen, "category" extra). Free
 * and bought PDFs open in the viewer; the others are bought from here through the payment sheet,
 * in installments when the PDF has an installment amount.
 */
public final class PDFDynamicCategoryActivity extends CheckoutActivity implements StudyMaterialCallback {
    public String category;
    public StudyMaterialViewModel studyMaterialViewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noDataText;
    // Covers the list while it loads.
    public FrameLayout overlayLayout;
    public PaymentsDialogBinding paymentsBinding;
    // The payment sheet; dialog is the same sheet, shown once the tap that asked for it is handled.
    public BottomSheetDialog paymentDialog;
    public BottomSheetDialog dialog;
    // The coupon field of the payment sheet.
    public EditText couponInput;
    // Pays in installments (pay later).
    public BharatXViewModel installmentViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_dynamic_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When the extra is absent, the title falls back to "PDF" but the null category is still
        // passed to the view model.
        category = getIntent().getStringExtra("category");
        getSupportActionBar().setTitle(AppUtils.isBlank(category) ? "PDF" : category);
        // This is the same instance as bharatXViewModel, under the name this screen uses.
        installmentViewModel = bharatXViewModel;
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh = findViewById(R.id.swipe_refresh);
        noDataText = findViewById(R.id.no_data_text);
        overlayLayout = findViewById(R.id.overlay_layout);
        // A refresh re-runs loadMaterials, and the refresh spinner is stopped by whichever state
        // method the result reaches.
        swipeRefresh.setOnRefreshListener(this::loadMaterials);
        // The overlay is raised only for the first load; refreshes show only the swipe indicator.
        overlayLayout.setVisibility(View.VISIBLE);
        loadMaterials();
    }

    public void loadMaterials() {
        // Offline, no request is made and the message state shows at once, which also stops a
        // refresh spinner that is running.
        if (!AppUtils.isNetworkConnected(this)) {
            showNoNetwork();
            return;
        }
        studyMaterialViewModel.getStudyMaterialsByCategory(category, this);
    }

    @Override
    public void showStudyMaterials(List<StudyModel> list) {
        overlayLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        noDataText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is set on every result, replacing the previous list whole.
        recyclerView.setAdapter(new PdfCategoryFragment(this, list));
    }

    @Override
    public void showEmptyState() {
        showMessageState(getResources().getString(R.string.no_data_available));
    }

    @Override
    public void showNoNetwork() {
        showMessageState(getResources().getString(R.string.no_internet_connection));
    }

    /**
     * This is shared by the empty and no-network states. It clears the overlay and the refresh
     * spinner as well, so neither stays up after a failed load.
     */
    private void showMessageState(String message) {
        overlayLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }

    /**
     * Both purchase entry points forward unchanged to showPurchaseDialog.
     */
    public void purchaseCategoryNotes(int itemId, int itemType, String title, String priceLabel) {
        showPurchaseDialog(itemId, itemType, title, priceLabel);
    }

    public void startPurchase(int itemId, int itemType, String title, String priceLabel) {
        showPurchaseDialog(itemId, itemType, title, priceLabel);
    }

    /**
     * The payment sheet of one PDF: its price, a coupon field, pay now and, for a label of the form
     * "EMI - amount", pay that amount in installments.
     */
    public void showPurchaseDialog(int itemId, int itemType, String title, String priceLabel) {
        // The view model's discount state is cleared before a new sheet is built, since
        // getTransactionPrice reads it when paying.
        paymentViewModel.resetDiscountModel();
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        couponInput = paymentsBinding.couponText;
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.root);
        // dialog and paymentDialog now point to the same sheet object.
        dialog = paymentDialog;
        // Only the exact prefix counts. "EMI - 499" enables installments, while "499", "EMI-499"
        // and null do not.
        boolean installments = priceLabel != null && priceLabel.startsWith("EMI - ");
        // The shown amount is parsed from the label. A label that is not numeric after the prefix
        // shows 0.
        AppUtils.setPaymentDetails(paymentsBinding, new PaymentDetailsModel(), title, amount(priceLabel));
        AppUtils.setCouponEntry(paymentsBinding, paymentViewModel.isDiscountEnabled());
        paymentsBinding.submitCoupon.setOnClickListener(new ActivityActionClickListener(this, itemType, itemId, 4));
        paymentsBinding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            // Pay now strips the prefix, so for "EMI - 499" the order is created for 499.
            startPayment(itemId, itemType, title, priceLabel.replace("EMI - ", ""));
        });
        paymentsBinding.bharatxLayout.setVisibility(installments ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new EmiPaymentClickListener(this, priceLabel, itemType, itemId));
        // Posting to the main looper defers the task until after this method and the current event
        // have returned.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 13));
    }

    /** Creates the order for the amount after any applied coupon and credits, then opens the gateway. */
    public void startPayment(int itemId, int itemType, String title, String price) {
        String amount = paymentViewModel.getTransactionPrice(price);
        // enqueue is asynchronous. callPaymentApi runs right after it, without waiting for the
        // lead response.
        ApiClient.getInstance().getApi().postLeadData(UserSession.getInstance().getUserId(), itemId, itemType, amount)
                .enqueue(new PdfPaymentCallback(this));
        courseViewModel.callPaymentApi(this, itemId, itemType, title, amount, this, 0, 0, 0);
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    /**
     * For example, "EMI - 499.50" gives 499.5. A null label or a non-numeric one such as "Free" is
     * caught and gives 0.
     */
    private static double amount(String priceLabel) {
        try {
            return Double.parseDouble(priceLabel.replace("EMI - ", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
