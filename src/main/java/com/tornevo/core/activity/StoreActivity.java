package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.binding.PaymentsDialogBinding;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import app.ui.ProductInfoFragment;
import app.ui.StoreFragment;
import util.AppUtils;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The book store: the product of the "id" extra (get/product_by_id) in ProductInfoFragment, or,
 * without one, the product list of StoreFragment. Product, checkout and order steps replace each
 * other in R.id.frame. CheckoutFragment builds the payment sheet into paymentsDialog and points the
 * coupon fields below at its views; the coupon answer comes back here.
 */
public final class StoreActivity extends CheckoutActivity implements ActionHost {
    public ProgressBar loading;
    // The payment sheet of the order being checked out, and its coupon views.
    public BottomSheetDialog paymentsDialog;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponText;
    public EditText couponCode;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    public StoreOrderModel storeOrderModel;
    public int purchaseType;
    // The coupon checks answer to this screen.
    public StoreActivity context;
    public PaymentViewModel discountViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Store");
        loading = findViewById(R.id.loading);
        context = this;
        discountViewModel = paymentViewModel;
        if (savedInstanceState == null) {
            String productId = getIntent().getStringExtra("id");
            if (AppUtils.isBlank(productId)) {
                showFragment(new StoreFragment());
            } else {
                fetchProduct(productId);
            }
        }
    }

    /**
     * A book listed on another screen opens here by its id, since the checkout pays through this
     * screen's payment sheet; in the store itself it opens in place (false).
     */
    public static boolean openProduct(Context context, ProductDataItem product) {
        if (context instanceof StoreActivity) {
            return false;
        }
        context.startActivity(new Intent(context, StoreActivity.class).putExtra("id", product.getId()));
        return true;
    }

    public void fetchProduct(String productId) {
        loading.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getApi().fetchProductById(productId).enqueue(new Callback<ProductByIdResponse>() {
            @Override
            public void onResponse(Call<ProductByIdResponse> call, Response<ProductByIdResponse> response) {
                loading.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())) {
                    ProductInfoFragment fragment = new ProductInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", response.body().getData().get(0));
                    fragment.setArguments(bundle);
                    showFragment(fragment);
                } else if (response.code() == 401) {
                    signOut();
                } else {
                    Toast.makeText(StoreActivity.this, "Product not available", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ProductByIdResponse> call, Throwable t) {
                Timber.d("fetchProduct: %s", t.getMessage());
                loading.setVisibility(View.GONE);
                Toast.makeText(StoreActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void showFragment(Fragment fragment) {
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, fragment, fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * ActionClickListener2 kind 25, the sheet's "apply coupon" link, shows this view: the coupon
     * entry of the sheet CheckoutFragment built. The entry is also what the coupon submit
     * (CouponApplyClickListener) reads, as couponCode.
     */
    public View getLoadingView() {
        couponCode = couponText;
        return couponLayout;
    }

    /**
     * The coupon typed in the payment sheet was checked; null means it was rejected. An accepted one
     * shows its discount and the total on the sheet, as a course's sheet does.
     */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentsDialog == null) {
            return;
        }
        showCouponResult(PaymentsDialogBinding.bind((View) couponLayout.getParent()), discountModel);
    }

    @Override
    public void onBackPressed() {
        // The product and checkout steps opened from the list go back one at a time.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
