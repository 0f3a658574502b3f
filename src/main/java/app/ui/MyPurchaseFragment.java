/*
 * Shows the signed-in user's purchases and opens a bought course. onViewCreated binds the layout,
 * attaches a PurchaseHolder that reports clicks back to this fragment, then calls loadPurchases.
 * That request runs asynchronously and hands its reply to a MyPurchaseCallback holding this
 * fragment. On a click, the chosen course goes into the CourseViewModel and MyCourseActivity
 * starts with the course's ids.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PurchaseHolder;
import app.binding.MyPurchaseBinding;
import app.network.ApiClient;

import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;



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
    public MyPurchaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_purchase, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        // The view model is scoped to this fragment, so the course selected later lives in this
        // fragment's view model instance.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        binding = MyPurchaseBinding.bind(view);
        contentLayout = binding.contentLayout;
        loadingLayout = binding.loadingLayout;
        contentLayout.setLayoutManager(new LinearLayoutManager(activity));
        // The list and its adapter are in place before the first request is sent.
        purchaseAdapter = new PurchaseHolder(activity, this);
        contentLayout.setAdapter(purchaseAdapter);
        loadPurchases();
    }

    /** View (or the thumbnail) on a purchased course opens the course, already bought. */
    @Override
    public void onPurchaseClick(MyPurchaseModel purchase) {
        // Only the first course of the purchase is used; an empty course list throws
        // IndexOutOfBoundsException here.
        PurchasedCourseModel course = purchase.getCourse().get(0);
        viewModel.setSelectedCourse(new CourseModel(course));
        Intent intent = new Intent(activity, MyCourseActivity.class);
        intent.putExtra("courseid", course.getId());
        intent.putExtra("testid", course.getTestid());
        // Sent as the string "1", not as a boolean.
        intent.putExtra("isPurchased", "1");
        startActivity(intent);
    }

    public final void loadPurchases() {
        // sessionManager is inherited from CheckoutFragment2. enqueue returns at once and the
        // reply reaches MyPurchaseCallback later. The method is public, so it can be called again
        // to reload.
        ApiClient.getInstance().getApi().fetchAllPurchases(sessionManager.getUserId()).enqueue(new MyPurchaseCallback(this));
    }
}
