package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PurchaseHolder;
import app.network.ApiClient;
import util.AppUtils;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's purchases, hosted by MyPurchaseActivity. A purchased course opens in MyCourseActivity
 * with the course selected in viewModel; one with extended validity on offer opens the activity's
 * payment sheet.
 */
public class MyPurchaseFragment extends CheckoutFragment2 implements CourseDetailView {
    public CourseViewModel viewModel;
    public FragmentActivity activity;
    public PurchaseHolder purchaseAdapter;
    public RecyclerView contentLayout;
    public View loadingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_purchase, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        contentLayout = view.findViewById(R.id.content_layout);
        loadingLayout = view.findViewById(R.id.loading_layout);
        contentLayout.setLayoutManager(new LinearLayoutManager(activity));
        purchaseAdapter = new PurchaseHolder(activity, this);
        contentLayout.setAdapter(purchaseAdapter);
        loadPurchases();
    }

    public final void loadPurchases() {
        showProgress();
        ApiClient.getInstance().getApi().fetchAllPurchases(sessionManager.getUserId()).enqueue(new Callback<MyPurchaseResponse>() {
            @Override
            public void onResponse(Call<MyPurchaseResponse> call, Response<MyPurchaseResponse> response) {
                dismissProgress();
                if (response.code() == 401) {
                    refreshHost();
                    return;
                }
                showPurchases(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<MyPurchaseResponse> call, Throwable t) {
                dismissProgress();
                showPurchases(null);
            }
        });
    }

    /**
     * A null or empty list shows the empty layout in place of the list.
     */
    public final void showPurchases(List<MyPurchaseModel> purchases) {
        if (!isAdded()) {
            return;
        }
        boolean empty = AppUtils.isEmptyList(purchases);
        loadingLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            purchaseAdapter.items = purchases;
            purchaseAdapter.notifyDataSetChanged();
        }
    }
}
