/*
 * Lists study materials of one fixed type in a swipe-to-refresh list. onCreateView inflates the
 * layout and binds each required child view, failing at once when one is missing. onViewCreated
 * asks the view model for the materials with this fragment as callback. The answer arrives in
 * showStudyMaterials, which builds a fresh StudyAdapter and toggles the no-item layout, or in
 * showEmpty, which hides the list and shows a no-data message.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter;
import app.binding.TabsLayoutBinding;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.examo.android.R;
import app.dispatch.ActivityCallbackDispatcher;
import app.listener.StudyMaterialCallback;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class StudyMaterialFragment2 extends CheckoutFragment2 implements StudyMaterialCallback {
    public TabsLayoutBinding binding;
    public StudyMaterialViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        View inflate = layoutInflater.inflate(R.layout.fragment_table, (ViewGroup) null, false);
        // Ends as the id of the first required view found missing; the views are checked in a
        // fixed order and the first null one stops the chain, so the exception names only that
        // view.
        int str;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.eBook_rcv);
        if (recyclerView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ebookNoData);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ebookNoInternet);
                if (textView2 != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.ebookRefresh);
                    if (swipeRefreshLayout != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.no_corse_image);
                        if (imageView != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_item);
                            if (textView3 != null) {
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.no_item_layout);
                                if (linearLayout != null) {
                                    // The binding's field names differ from the view ids:
                                    // listContainer is the refresh layout, inputField the list and
                                    // container the no-item layout, as their casts below require.
                                    TabsLayoutBinding tabsLayoutBinding = new TabsLayoutBinding((ConstraintLayout) inflate, recyclerView, textView, textView2, swipeRefreshLayout, imageView, textView3, linearLayout);
                                    binding = tabsLayoutBinding;
                                    return (ConstraintLayout) inflate;
                                }
                                str = R.id.no_item_layout;
                            } else {
                                str = R.id.no_item;
                            }
                        } else {
                            str = R.id.no_corse_image;
                        }
                    } else {
                        str = R.id.ebookRefresh;
                    }
                } else {
                    str = R.id.ebookNoInternet;
                }
            } else {
                str = R.id.ebookNoData;
            }
        } else {
            str = R.id.eBook_rcv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(str)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        StudyMaterialViewModel studyMaterialViewModel = (StudyMaterialViewModel) new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        viewModel = studyMaterialViewModel;
        // Asks for the materials as soon as the view exists, passing the type as the string "5"
        // and this fragment as the callback.
        studyMaterialViewModel.getStudyMaterialsByType(String.valueOf(5), this);
        ((SwipeRefreshLayout) binding.listContainer).setOnRefreshListener(new ActivityCallbackDispatcher(this, 27));
    }

    @Override
    public void showStudyMaterials(List<StudyModel> list) {
        ((SwipeRefreshLayout) binding.listContainer).setRefreshing(false);
        // Each delivery builds and sets a new adapter, so the list starts again from the top.
        StudyAdapter studyAdapter = new StudyAdapter(getActivity(), list, false);
        ((RecyclerView) binding.inputField).setHasFixedSize(true);
        ((RecyclerView) binding.inputField).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.inputField).setAdapter(studyAdapter);
        studyAdapter.notifyDataSetChanged();
        binding.titleText.setVisibility(View.GONE);
        ((TextView) binding.subtitleText).setVisibility(View.GONE);
        ((RecyclerView) binding.inputField).setVisibility(View.VISIBLE);
        // An empty list keeps the list view visible and also shows the no-item layout over it.
        if (list.isEmpty()) {
            ((LinearLayout) binding.container).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.container).setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        ((SwipeRefreshLayout) binding.listContainer).setRefreshing(false);
        // Leaves the no-item layout as it was; only the message, the other text view and the list
        // change.
        binding.titleText.setText(AppUtils.getAppString(R.string.no_data_available));
        binding.titleText.setVisibility(View.VISIBLE);
        ((TextView) binding.subtitleText).setVisibility(View.GONE);
        ((RecyclerView) binding.inputField).setVisibility(View.GONE);
    }
}
