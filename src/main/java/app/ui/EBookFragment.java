/*
 * Shows a refreshable list of study materials loaded through StudyMaterialViewModel. onViewCreated
 * binds the views and starts the first load, and every pull-to-refresh repeats that load. When
 * online, loadStudyMaterials shows a wait message and asks the view model, which answers through
 * this fragment's StudyMaterialCallback methods; when offline it shows the no-internet text. Those
 * callbacks stop the refresh spinner and switch between the message text and the list.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyMaterialAdapter;
import app.listener.StudyMaterialCallback;
import util.AppUtils;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.examo.android.R;

import java.util.List;

import timber.log.Timber;

public class EBookFragment extends CheckoutFragment2 implements StudyMaterialCallback {

    public StudyMaterialViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView ebookList;
    public TextView noInternetText, noDataText;
    /**
     * A new adapter is built on every successful load instead of updating the old one.
     */
    public StudyMaterialAdapter adapter;
    public List<StudyModel> studyMaterials;
    public LinearLayout noItemLayout;
    public final static int DEFAULT_TYPE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ebook, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ebookList = view.findViewById(R.id.eBook_rcv);
        ebookList.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        ebookList.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout = view.findViewById(R.id.ebookRefresh);

        noItemLayout = view.findViewById(R.id.no_item_layout);
        // Stays hidden until a loaded result turns out to be empty.
        noItemLayout.setVisibility(View.GONE);

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        // Runs before the refresh listener is set, so the spinner for this first load is turned on
        // in code, not by a swipe.
        loadStudyMaterials();

        refreshLayout.setOnRefreshListener(() -> {
            loadStudyMaterials();
        });
    }

    public void loadStudyMaterials() {
        // When offline no request is made, and the spinner is stopped so a swipe-started refresh
        // does not keep spinning.
        if (AppUtils.isNetworkConnected(getActivity())) {
            refreshLayout.setRefreshing(true);
            noDataText.setText(AppUtils.getAppString(R.string.please_wait_));
            ebookList.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);

            // This fragment is passed as the callback, so the answer arrives in
            // onStudyMaterialsLoaded or showEmptyState.
            viewModel.getStudyMaterialsByType(String.valueOf(4), this);
        } else {
            refreshLayout.setRefreshing(false);
            noInternetText.setText(AppUtils.getAppString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            ebookList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyState() {
        refreshLayout.setRefreshing(false);
        noDataText.setText(AppUtils.getAppString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        ebookList.setVisibility(View.GONE);
    }

    @Override
    public void onStudyMaterialsLoaded(List<StudyModel> studyMaterials) {
        refreshLayout.setRefreshing(false);
        this.studyMaterials = studyMaterials;
        // The list must be non-null here, because toString is called on it before the adapter is
        // built.
        Timber.d(studyMaterials.toString());

        adapter = new StudyMaterialAdapter(getActivity(), this.studyMaterials);
        // The new adapter replaces the previous one, so the notifyDataSetChanged that follows only
        // redraws the data just attached.
        ebookList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        ebookList.setVisibility(View.VISIBLE);

        // An empty list still leaves the list view visible, and noItemLayout covers that case
        // instead of noDataText.
        if (studyMaterials.isEmpty()) {
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            noItemLayout.setVisibility(View.GONE);
        }
    }
}
