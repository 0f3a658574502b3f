/*
 * Shows the counselling sessions fetched with the shared API client in a list, with a spinner
 * while loading and a text in place of an empty or failed list. Buying a session stores it and its
 * ids in fields, then builds a fresh payment sheet whose buttons go to shared click handlers that
 * read those fields. Coupon results and Play billing messages come back through the overridden
 * callbacks.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CounsellingAdapter;
import app.binding.PaymentsDialogBinding;
import app.callbacks.FolderCourseErrorListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.CounsellingClickListener;
import app.network.ApiClient;
import billing.BillingFlow;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.c_2;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CounsellingViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Counselling (home tile 45): the sessions of get/counsellinglist. A free one opens its page in
 * CounsellingWebViewActivity; a priced one opens the payment sheet: gateway (ActionClickListener2
 * kind 4), Play billing (c_2 kind 7), pay-later (CounsellingClickListener 1) and coupon
 * (CounsellingClickListener 0, a_2 kind 5).
 */
public final class CounsellingActivity extends CheckoutActivity implements ActionHost, FolderCourseErrorListener {
    public RecyclerView recyclerView;
    public TextView noData;
    public ProgressBar loading;
    public CounsellingAdapter adapter;
    public CounsellingViewModel viewModel;
    /**
     * Receives this activity for both of its arguments.
     */
    public BillingFlow playBillingHelper;
    // The payment sheet of the session being bought.
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    /**
     * The session being bought; its id is also kept as itemId and counsellingId for the payment
     * handlers.
     */
    public CounsellingDataModel selectedModel;
    public int itemId;
    public int itemType;
    public int counsellingId;
    // Counselling has no pricing plans: -1, as for an item bought without one.
    public int planId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Counselling");
        viewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        playBillingHelper = new BillingFlow(this, this);
        recyclerView = findViewById(R.id.recycler_view);
        noData = findViewById(R.id.no_data);
        loading = findViewById(R.id.loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CounsellingAdapter(this);
        recyclerView.setAdapter(adapter);
        // Loaded as soon as the list view is set up.
        fetchCounselling();
    }

    public void fetchCounselling() {
        // The spinner is hidden again on every outcome: a list, an error code or a failure.
        loading.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getApi().fetchCounsellingList().enqueue(new Callback<CounsellingResponseModel>() {
            @Override
            public void onResponse(Call<CounsellingResponseModel> call, Response<CounsellingResponseModel> response) {
                loading.setVisibility(View.GONE);
                // Only a successful, non-empty list replaces the adapter's items; an empty one
                // falls through to the no-data text unless the code is 401.
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())) {
                    adapter.items.clear();
                    adapter.items.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    noData.setVisibility(View.GONE);
                } else if (response.code() == 401) {
                    signOut();
                } else {
                    noData.setText(getResources().getString(R.string.no_data_available));
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CounsellingResponseModel> call, Throwable t) {
                Timber.d("fetchCounselling: %s", t.getMessage());
                loading.setVisibility(View.GONE);
                // A network failure shows the server error text instead of the no-data text.
                noData.setText(getResources().getString(R.string.server_error));
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The "Buy" button of a priced session (CommentImageClickListener kind 9). */
    public void showPaymentDialog(CounsellingDataModel model) {
        selectedModel = model;
        // The session id must be numeric; a non-numeric id throws NumberFormatException before the
        // sheet is built.
        itemId = Integer.parseInt(model.getCId());
        itemType = PurchaseType.Counselling.getKey();
        counsellingId = itemId;
        // Clears any discount held from an earlier sheet before this one opens.
        paymentViewModel.resetDiscountModel();
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        // A new sheet and binding are made on every call, so the fields always refer to the latest
        // sheet.
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.root);
        paymentDialog.setCanceledOnTouchOutside(true);
        // Pay-later needs the session's instalment amount.
        paymentsBinding.bharatxLayout.setVisibility(AppUtils.isBlank(model.getInstallmentAmount()) ? View.GONE : View.VISIBLE);
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        // Play billing appears only when the user session enables it.
        paymentsBinding.playBilling.setVisibility(AppUtils.isGooglePlayBillingEnabled(userSession) ? View.VISIBLE : View.GONE);
        // The price must parse as a double, or NumberFormatException is thrown here.
        AppUtils.bindPriceDetails(paymentsBinding, new PaymentDetailsModel("0", ""), model.getCTitle(), Double.parseDouble(model.getCPrice()));
        paymentsBinding.razorpayLayout.setOnClickListener(new ActionClickListener2(this, 4));
        paymentsBinding.playBilling.setOnClickListener(new c_2(this, 7));
        paymentsBinding.bharatxLayout.setOnClickListener(new CounsellingClickListener(this, 1));
        // With discounts on, the coupon message, text and message row are cleared each time the
        // sheet opens.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentsBinding.couponMessage.setText("");
            paymentsBinding.couponText.setText("");
            paymentsBinding.couponMessageLayout.setVisibility(View.GONE);
            paymentsBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            paymentsBinding.applyCoupon.setVisibility(View.GONE);
        }
        // The coupon listeners are attached even when the coupon button is hidden.
        paymentsBinding.applyCoupon.setOnClickListener(new CounsellingClickListener(this, 0));
        paymentsBinding.submitCoupon.setOnClickListener(new a_2(this, 5));
        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    /** The coupon typed in the payment sheet was checked; null means it was rejected. */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // Before any sheet has been built there is no binding, and the result is ignored.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    // Play billing reports its errors and messages here.
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
