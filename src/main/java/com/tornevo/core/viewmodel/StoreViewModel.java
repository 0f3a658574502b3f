/*
 * Serves store screens from two sources. The first is a product list mirrored as JSON under
 * STORE_LIST_DATA, which outlives this view model and is also read by
 * StudyMaterialViewModel.isWebStoreEmpty. The second is teacherProducts, held only in this
 * instance. Each get method shows what is cached without any network call, and the matching fetch
 * method refreshes it from the API, saving the new list before showing it. Category, pin code and
 * search calls keep nothing and report straight to their screen.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import app.network.ApiClient;
import app.ui.BookOrderDetailFragment;
import app.ui.CategorizedBookFragment;
import app.ui.CheckoutFragment2;
import app.ui.CheckoutFragment;
import app.ui.StoreFragment2;
import app.ui.StoreFragment;
import app.ui.SubCategoryFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * The book store: products (get/productlist, kept under STORE_LIST_DATA so a screen can show them
 * before the next load answers), a teacher's products, book categories and sub-categories, and the
 * delivery pin code check.
 */
public class StoreViewModel extends AndroidViewModel {

    /**
     * Replaced whole by a successful teacher fetch. Unlike the main product list it is not saved,
     * so it starts empty in each new instance.
     */
    private List<ProductDataItem> teacherProducts = new ArrayList<>();

    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    /** True only once a load has answered an empty product list. */
    public boolean isStoreEmpty() {
        // The raw string is read to tell never loaded (blank, so false) from loaded empty ("[]",
        // so true). cachedProducts alone maps both cases to an empty list.
        String json = AppUtils.getAppPreferences(getApplication()).getString("STORE_LIST_DATA", null);
        return !AppUtils.isBlank(json) && AppUtils.isEmptyList(cachedProducts());
    }

    private List<ProductDataItem> cachedProducts() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("STORE_LIST_DATA", null);
        List<ProductDataItem> list = AppUtils.isBlank(json) ? null
                : new Gson().<List<ProductDataItem>>fromJson(json, new TypeToken<List<ProductDataItem>>() {
                }.getType());
        // Never returns null: an absent key, a blank string or JSON that parses to null all give a
        // new empty list, so callers can call isEmpty directly.
        return list != null ? list : new ArrayList<ProductDataItem>();
    }

    /** Shows the products kept from the last load, if any. */
    public void getProducts(StoreFragment2 fragment) {
        List<ProductDataItem> products = cachedProducts();
        // With nothing cached the fragment is left untouched, so its own initial state stays until
        // fetchProducts answers.
        if (!products.isEmpty()) {
            fragment.showEmptyState(false);
            fragment.showProducts(products);
        }
    }

    public void getProducts(StoreFragment fragment) {
        List<ProductDataItem> products = cachedProducts();
        if (!products.isEmpty()) {
            fragment.setLoading(false);
            fragment.showProducts(products);
        }
    }

    public void fetchProducts(final StoreFragment2 fragment) {
        ApiClient.getInstance().getApi().fetchProducts().enqueue(Reply.of(fragment, body -> body.getData() != null, body -> {
            List<ProductDataItem> products = keepProducts(body.getData());
            fragment.showEmptyState(products.isEmpty());
            fragment.showProducts(products);
        }, () -> fragment.showEmptyState(cachedProducts().isEmpty())));
    }

    public void fetchProducts(final StoreFragment fragment) {
        // Loading is switched on only when no cached list is available to show while the request
        // runs.
        if (cachedProducts().isEmpty()) {
            fragment.setLoading(true);
        }
        ApiClient.getInstance().getApi().fetchProducts().enqueue(Reply.of(fragment, body -> body.getData() != null, body -> {
            List<ProductDataItem> products = keepProducts(body.getData());
            fragment.setLoading(products.isEmpty());
            fragment.showProducts(products);
        }, () -> fragment.setLoading(cachedProducts().isEmpty())));
    }

    private List<ProductDataItem> keepProducts(List<ProductDataItem> products) {
        // The list is saved before it is shown. apply() updates the in-memory preferences at once,
        // so cachedProducts and isStoreEmpty see the new list straight after.
        AppUtils.getAppPreferences(getApplication()).edit().putString("STORE_LIST_DATA", new Gson().toJson(products)).apply();
        return products;
    }

    /** Shows the teacher's products already loaded by this (activity-wide) view model. */
    public void getProductsByTeacherId(StoreFragment2 fragment) {
        if (!teacherProducts.isEmpty()) {
            fragment.showEmptyState(false);
            fragment.showProducts(teacherProducts);
        }
    }

    public void fetchProductsByTeacherId(final StoreFragment2 fragment, String teacherId) {
        ApiClient.getInstance().getApi().fetchProductsByTeacher(teacherId).enqueue(Reply.of(fragment, body -> body.getData() != null, body -> {
            teacherProducts = body.getData();
            fragment.showEmptyState(teacherProducts.isEmpty());
            fragment.showProducts(teacherProducts);
        }, () -> fragment.showEmptyState(teacherProducts.isEmpty())));
    }

    /** Books of one category and sub-category (get/getallproductbycatandsubcat). */
    public void getNewBooks(final StoreFragment fragment, String category, String subCategory) {
        // Loading is turned on before the request, and the success handler then sets it from
        // whether the answered list is empty.
        fragment.setLoading(true);
        ApiClient.getInstance().getApi().fetchProductsByCategory(category, subCategory).enqueue(Reply.of(fragment, null,
                body -> body.getData() != null, body -> {
                    fragment.setLoading(body.getData().isEmpty());
                    fragment.showProducts(body.getData());
                }, null, null));
    }

    public void getCategorizedBooks(final CategorizedBookFragment fragment) {
        ApiClient.getInstance().getApi().fetchProductCategories().enqueue(Reply.of(fragment, body -> body.getData() != null,
                body -> fragment.showCategorizedBooks(body.getData()),
                () -> fragment.showCategorizedBooks(new ArrayList<CategorizedBookDataModel>())));
    }

    public void getSubCategoryBooks(final SubCategoryFragment fragment, String category) {
        ApiClient.getInstance().getApi().fetchProductSubCategories(category).enqueue(Reply.of(fragment, body -> body.getData() != null,
                body -> fragment.showSubCategories(body.getData()), () -> fragment.showSubCategories(new ArrayList<SubCategoryDataModel>())));
    }

    /** Whether books can be delivered to the pin code (get/verify_pincode), with the server's message. */
    public void verifyPincode(String pincode, final BookOrderDetailFragment fragment) {
        fragment.showProgress();
        // Both pin code overloads share pincodeCallback and differ only in which button-state
        // method of the fragment receives the result.
        ApiClient.getInstance().getApi().verifyPincode(pincode).enqueue(pincodeCallback(fragment, fragment::updateButtonState));
    }

    public void verifyPincode(String pincode, final CheckoutFragment fragment) {
        fragment.showProgress();
        ApiClient.getInstance().getApi().verifyPincode(pincode).enqueue(pincodeCallback(fragment, fragment::setButtonState));
    }

    /** Dismisses the progress, then the pin code's state: whether it is served, with the server's message. */
    private Reply<CustomResponse> pincodeCallback(final CheckoutFragment2 fragment, final BiConsumer<Boolean, String> state) {
        // Because the accept test is body -> true, the body's own status decides. Status 200 gives
        // (true, message), and any other, such as 404, gives (false, message). The next handler
        // passes the message of a possibly null body, or "" without one. The last passes
        // server_not_responding. Progress is dismissed through the first lambda.
        return Reply.of(fragment, () -> fragment.dismissProgress(), body -> true,
                body -> state.accept(body.getStatus() == 200, body.getMessage()),
                body -> state.accept(false, body != null ? body.getMessage() : ""),
                () -> state.accept(false, getApplication().getString(R.string.server_not_responding)));
    }

    /** Store products matching a search (get/search), from offset start. */
    public void searchProducts(final StoreSearchActivity activity, SearchRequestModel request, final int start) {
        ApiClient.getInstance().getApi().searchStore(request).enqueue(new Callback<StoreSearchResponseModel>() {
            @Override
            public void onResponse(Call<StoreSearchResponseModel> call, Response<StoreSearchResponseModel> response) {
                // On 401 only progress is dismissed and the session is handed to
                // PaymentViewModel.sessionExpired; showProducts is not called for this offset.
                if (response.code() == 401) {
                    activity.dismissProgress();
                    PaymentViewModel.sessionExpired(activity);
                    return;
                }
                // start is passed back with every list, including the empty ones from a bodyless
                // reply or a failure.
                activity.showProducts(response.isSuccessful() && response.body() != null
                        ? response.body().getData() : new ArrayList<ProductDataItem>(), start);
            }

            @Override
            public void onFailure(Call<StoreSearchResponseModel> call, Throwable t) {
                Timber.d("searchProducts: %s", t.getMessage());
                activity.showProducts(new ArrayList<ProductDataItem>(), start);
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
