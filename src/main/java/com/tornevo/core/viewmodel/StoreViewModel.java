package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.model.SubCategoryResponseModel;

import java.util.ArrayList;
import java.util.List;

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

    private List<ProductDataItem> teacherProducts = new ArrayList<>();

    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    /** True only once a load has answered an empty product list. */
    public boolean isStoreEmpty() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("STORE_LIST_DATA", null);
        return !AppUtils.isBlank(json) && AppUtils.isEmptyList(cachedProducts());
    }

    private List<ProductDataItem> cachedProducts() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("STORE_LIST_DATA", null);
        List<ProductDataItem> list = AppUtils.isBlank(json) ? null
                : new Gson().<List<ProductDataItem>>fromJson(json, new TypeToken<List<ProductDataItem>>() {
                }.getType());
        return list != null ? list : new ArrayList<ProductDataItem>();
    }

    /** Shows the products kept from the last load, if any. */
    public void getProducts(StoreFragment2 fragment) {
        List<ProductDataItem> products = cachedProducts();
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
        ApiClient.getInstance().getApi().fetchProducts().enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    List<ProductDataItem> products = keepProducts(response.body().getData());
                    fragment.showEmptyState(products.isEmpty());
                    fragment.showProducts(products);
                } else if (response.code() == 401) {
                    sessionExpired(fragment);
                } else {
                    fragment.showEmptyState(cachedProducts().isEmpty());
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                Timber.d("fetchProducts: %s", t.getMessage());
                fragment.showEmptyState(cachedProducts().isEmpty());
            }
        });
    }

    public void fetchProducts(final StoreFragment fragment) {
        if (cachedProducts().isEmpty()) {
            fragment.setLoading(true);
        }
        ApiClient.getInstance().getApi().fetchProducts().enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    List<ProductDataItem> products = keepProducts(response.body().getData());
                    fragment.setLoading(products.isEmpty());
                    fragment.showProducts(products);
                } else if (response.code() == 401) {
                    sessionExpired(fragment);
                } else {
                    fragment.setLoading(cachedProducts().isEmpty());
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                Timber.d("fetchProducts: %s", t.getMessage());
                fragment.setLoading(cachedProducts().isEmpty());
            }
        });
    }

    private List<ProductDataItem> keepProducts(List<ProductDataItem> products) {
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
        ApiClient.getInstance().getApi().fetchProductsByTeacher(teacherId).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    teacherProducts = response.body().getData();
                    fragment.showEmptyState(teacherProducts.isEmpty());
                    fragment.showProducts(teacherProducts);
                } else if (response.code() == 401) {
                    sessionExpired(fragment);
                } else {
                    fragment.showEmptyState(teacherProducts.isEmpty());
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                Timber.d("fetchProductsByTeacherId: %s", t.getMessage());
                fragment.showEmptyState(teacherProducts.isEmpty());
            }
        });
    }

    /** Books of one category and sub-category (get/getallproductbycatandsubcat). */
    public void getNewBooks(final StoreFragment fragment, String category, String subCategory) {
        fragment.setLoading(true);
        ApiClient.getInstance().getApi().fetchProductsByCategory(category, subCategory).enqueue(new Callback<NewBookResponseModel>() {
            @Override
            public void onResponse(Call<NewBookResponseModel> call, Response<NewBookResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    fragment.setLoading(response.body().getData().isEmpty());
                    fragment.showProducts(response.body().getData());
                } else if (response.code() == 401) {
                    sessionExpired(fragment);
                }
            }

            @Override
            public void onFailure(Call<NewBookResponseModel> call, Throwable t) {
                Timber.d("getNewBooks: %s", t.getMessage());
            }
        });
    }

    public void getCategorizedBooks(final CategorizedBookFragment fragment) {
        ApiClient.getInstance().getApi().fetchProductCategories().enqueue(new Callback<CategorizedBookResponseModel>() {
            @Override
            public void onResponse(Call<CategorizedBookResponseModel> call, Response<CategorizedBookResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    fragment.showCategorizedBooks(response.body().getData());
                } else if (response.code() == 401) {
                    sessionExpired(fragment);
                } else {
                    fragment.showCategorizedBooks(new ArrayList<CategorizedBookDataModel>());
                }
            }

            @Override
            public void onFailure(Call<CategorizedBookResponseModel> call, Throwable t) {
                Timber.d("getCategorizedBooks: %s", t.getMessage());
                fragment.showCategorizedBooks(new ArrayList<CategorizedBookDataModel>());
            }
        });
    }

    public void getSubCategoryBooks(final SubCategoryFragment fragment, String category) {
        ApiClient.getInstance().getApi().fetchProductSubCategories(category).enqueue(new Callback<SubCategoryResponseModel>() {
            @Override
            public void onResponse(Call<SubCategoryResponseModel> call, Response<SubCategoryResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    fragment.showSubCategories(response.body().getData());
                } else if (response.code() == 401) {
                    sessionExpired(fragment);
                } else {
                    fragment.showSubCategories(new ArrayList<SubCategoryDataModel>());
                }
            }

            @Override
            public void onFailure(Call<SubCategoryResponseModel> call, Throwable t) {
                Timber.d("getSubCategoryBooks: %s", t.getMessage());
                fragment.showSubCategories(new ArrayList<SubCategoryDataModel>());
            }
        });
    }

    /** Whether books can be delivered to the pin code (get/verify_pincode), with the server's message. */
    public void verifyPincode(String pincode, final BookOrderDetailFragment fragment) {
        fragment.showProgress();
        ApiClient.getInstance().getApi().verifyPincode(pincode).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                fragment.dismissProgress();
                if (response.code() == 401) {
                    sessionExpired(fragment);
                    return;
                }
                CustomResponse body = response.body();
                fragment.updateButtonState(response.isSuccessful() && body != null && body.getStatus() == 200,
                        body != null ? body.getMessage() : "");
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                Timber.d("verifyPincode: %s", t.getMessage());
                fragment.dismissProgress();
                fragment.updateButtonState(false, getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    public void verifyPincode(String pincode, final CheckoutFragment fragment) {
        fragment.showProgress();
        ApiClient.getInstance().getApi().verifyPincode(pincode).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                fragment.dismissProgress();
                if (response.code() == 401) {
                    sessionExpired(fragment);
                    return;
                }
                CustomResponse body = response.body();
                fragment.setButtonState(response.isSuccessful() && body != null && body.getStatus() == 200,
                        body != null ? body.getMessage() : "");
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                Timber.d("verifyPincode: %s", t.getMessage());
                fragment.dismissProgress();
                fragment.setButtonState(false, getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    private static void sessionExpired(CheckoutFragment2 fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
        }
        fragment.refreshHost();
    }

    /** Store products matching a search (get/search), from offset start. */
    public void searchProducts(final StoreSearchActivity activity, SearchRequestModel request, final int start) {
        ApiClient.getInstance().getApi().searchStore(request).enqueue(new Callback<StoreSearchResponseModel>() {
            @Override
            public void onResponse(Call<StoreSearchResponseModel> call, Response<StoreSearchResponseModel> response) {
                if (response.code() == 401) {
                    activity.dismissProgress();
                    PaymentViewModel.sessionExpired(activity);
                    return;
                }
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
