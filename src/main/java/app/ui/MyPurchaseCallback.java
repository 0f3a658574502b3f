/*
 * Handles the reply to the purchases request made for a MyPurchaseFragment, writing straight into
 * that fragment's binding and adapter. A successful reply with at least one purchase shows the
 * content list and gives the adapter every purchase in server order, after marking repeat course
 * purchases. A 401 reply calls b_2.m with the session timeout string and logs out; any other
 * reply, including a successful one with a null body or no data, shows the loading layout and
 * hides the content. A network failure is only logged.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.PurchasedCourseModel;
import com.examo.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.PurchaseHolder;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class MyPurchaseCallback implements Callback<MyPurchaseResponse> {

    /**
     * Fragment whose views and adapter this callback updates; its binding is used without a null
     * check.
     */
    public final MyPurchaseFragment owner;

    public MyPurchaseCallback(final MyPurchaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(final Call<MyPurchaseResponse> apiCall, final Response<MyPurchaseResponse> retrofitResponse) {
        if (retrofitResponse.isSuccessful()) {
            MyPurchaseResponse  myPurchaseResponse = retrofitResponse.body();
            if (myPurchaseResponse != null) {
                if (retrofitResponse.body().getData().size() > 0) {
                    Timber.d("Size : " + retrofitResponse.body().getData().size());
                    owner.binding.loadingLayout.setVisibility(View.GONE);
                    owner.binding.contentLayout.setVisibility(View.VISIBLE);
                    final PurchaseHolder purchaseHolder = owner.purchaseAdapter;
                    final List<MyPurchaseModel> cleanPurchase = retrofitResponse.body().getData();
                    final ArrayList cleanedPurchases = new ArrayList();
                    Timber.d(cleanPurchase.size() + " ");
                    // Every purchase is kept. When an earlier kept purchase has the same item id
                    // and item type and the type is "1", the first course of the last such earlier
                    // purchase gets extended validity price "-1". Example: A(item 5, type 1), B,
                    // A(item 5, type 1) keeps all three and marks only the first A's course.
                    for (final MyPurchaseModel myPurchaseModel : cleanPurchase) {
                        // Find the last earlier purchase of the same item and item type
                        int cleanedPurchasesPosition = -1;
                        MyPurchaseModel existingPurchase = null;
                        for (int i2 = 0; i2 < cleanedPurchases.size(); ++i2) {
                            final MyPurchaseModel myPurchaseModel2 = (MyPurchaseModel) cleanedPurchases.get(i2);
                            if (myPurchaseModel2.getItemid().equals(myPurchaseModel.getItemid()) && myPurchaseModel2.getItemtypeid().equals(myPurchaseModel.getItemtypeid())) {
                                cleanedPurchasesPosition = i2;
                                existingPurchase = myPurchaseModel2;
                            }
                        }
                        // The size check keeps get(0) from running on an empty course list.
                        if (existingPurchase != null && "1".equals(myPurchaseModel.getItemtypeid()) && ((MyPurchaseModel) cleanedPurchases.get(cleanedPurchasesPosition)).getCourse().size() > 0) {
                            ((PurchasedCourseModel) ((MyPurchaseModel) cleanedPurchases.get(cleanedPurchasesPosition)).getCourse().get(0)).setExtendedValidityPrice("-1");
                        }
                        cleanedPurchases.add(myPurchaseModel);
                    }
                    // The adapter's list is replaced, then it is set on the list view and notified
                    // so the rows redraw.
                    purchaseHolder.items = cleanedPurchases;
                    owner.binding.contentLayout.setAdapter(owner.purchaseAdapter);
                    owner.purchaseAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        // Also reached for successful replies with no body or no data; only a 401 logs out.
        if (401 == retrofitResponse.code()) {
            final FragmentActivity activity = owner.activity;
            androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, Toast.LENGTH_SHORT);
            owner.logout();
            return;
        }
        owner.binding.loadingLayout.setVisibility(View.VISIBLE);
        owner.binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(final Call<MyPurchaseResponse> apiCall, final Throwable t) {
        // No views change on failure, so the screen keeps its current state.
        Timber.d("onFailure: " + t);
    }
}
