/*
 * Loads a list of study material through the view model and shows it in a swipe-to-refresh list.
 * onViewCreated looks up the views, creates the view model and starts the first fetch;
 * fetchMockTestPdf either shows a wait message and requests data with the fragment as callback, or
 * shows a no-internet message. The callback answers through showStudyMaterials or showNoData,
 * which switch between the message text views and the list. noDataView serves as both the wait
 * message and the no-data message.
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

import app.adapter.StudyAdapter;
import app.listener.StudyMaterialCallback;
import app.dispatch.RefreshDispatcher;
import util.AppUtils;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.examo.android.R;

import java.util.List;

public class StudyMaterialPdfFragment extends CheckoutFragment2 implements StudyMaterialCallback {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_TAB = 0;
    public StudyAdapter adapter;
    public TextView noDataView;
    public TextView noInternetView;
    public LinearLayout noItemLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Holds the list last passed to showStudyMaterials; each new list replaces it along with a new
     * adapter.
     */
    public List<StudyModel> studyList;
    public StudyMaterialViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_mock_test_pdf, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views are found by id, so a missing id gives null here and a NullPointerException on
        // first use.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.eBook_rcv);
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        this.noInternetView = (TextView) view.findViewById(R.id.ebookNoInternet);
        this.noDataView = (TextView) view.findViewById(R.id.ebookNoData);
        this.viewModel = (StudyMaterialViewModel) new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ebookRefresh);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        this.noItemLayout = linearLayout;
        // Hidden at start; only showStudyMaterials with an empty list makes it visible.
        linearLayout.setVisibility(8);
        // Called after every view and the view model are assigned, since fetchMockTestPdf uses all
        // of them.
        fetchMockTestPdf();
        this.refreshLayout.setOnRefreshListener(new RefreshDispatcher(this, 20));
    }

    public void fetchMockTestPdf() {
        // The connectivity check decides whether any request is made; offline, nothing is fetched
        // and the spinner is turned off.
        if (AppUtils.isNetworkConnected(getContext())) {
            this.refreshLayout.setRefreshing(true);
            // noDataView is reused to show the wait text while the request runs; showNoData or
            // showStudyMaterials later replace or hide it.
            this.noDataView.setText(getContext().getResources().getString(R.string.please_wait_));
            this.recyclerView.setVisibility(8);
            this.noInternetView.setVisibility(8);
            this.noDataView.setVisibility(0);
            this.viewModel.getMockTestPdf("7", this);
            return;
        }
        this.refreshLayout.setRefreshing(false);
        this.noInternetView.setText(getContext().getResources().getString(R.string.no_internet_));
        this.noDataView.setVisibility(8);
        this.noInternetView.setVisibility(0);
        this.recyclerView.setVisibility(8);
    }

    /**
     * Stops the spinner and shows the no-data text with the list hidden; noItemLayout is left as
     * it was.
     */
    @Override
    public void showNoData() {
        this.refreshLayout.setRefreshing(false);
        this.noDataView.setText(getContext().getResources().getString(R.string.no_data_available));
        this.noDataView.setVisibility(0);
        this.noInternetView.setVisibility(8);
        this.recyclerView.setVisibility(8);
    }

    @Override
    public void showStudyMaterials(List<StudyModel> list) {
        this.refreshLayout.setRefreshing(false);
        // A null list is treated like no data; a non-null list, even an empty one, gets a fresh
        // adapter and a visible list.
        if (list != null) {
            this.studyList = list;
            StudyAdapter studyAdapter = new StudyAdapter(getActivity(), this.studyList, false);
            this.adapter = studyAdapter;
            this.recyclerView.setAdapter(studyAdapter);
            this.adapter.notifyDataSetChanged();
            this.noDataView.setVisibility(8);
            this.noInternetView.setVisibility(8);
            this.recyclerView.setVisibility(0);
            // An empty list still shows the empty recycler, with noItemLayout on top as the empty
            // marker.
            if (this.studyList.isEmpty()) {
                this.noItemLayout.setVisibility(0);
                return;
            }
            this.noItemLayout.setVisibility(8);
            return;
        }
        // This null branch does not change noItemLayout, so it keeps whatever visibility it had
        // before.
        this.noDataView.setText(getContext().getResources().getString(R.string.no_data_available));
        this.noDataView.setVisibility(0);
        this.noInternetView.setVisibility(8);
        this.recyclerView.setVisibility(8);
    }
}
