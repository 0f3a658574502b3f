/*
 * Lists the subjects of a course in a three-column grid and sends the user on to topic, concept or
 * record screens. onViewCreated shows a please-wait message and asks RecordedViewModel for the
 * course subjects. The answer comes back through the RecordListView callbacks, which switch
 * between the list, a no-data message and an info message. onTopicsLoaded and onConceptsLoaded
 * skip any level with exactly one entry, so a subject with one topic and one concept opens the
 * record screen directly. courseId and purchased come from the arguments, and they are passed as
 * extras to each screen together with subjectId and topicId.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SubjectAdapter;
import app.dispatch.CallbackDispatcher;
import util.AppUtils;

import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import app.listeners.RecordListView;

import java.util.List;

public class StudyCourseFragment extends CheckoutFragment2 implements
        RecordListView, SubjectAdapter.SubjectListener {

    public RecyclerView recyclerView;
    public SubjectAdapter adapter;
    /**
     * topicId is set only on the single-topic path, so screens opened otherwise receive its
     * earlier value, which is null at first.
     */
    public String courseId, subjectId, topicId, purchased;
    public RecordedViewModel recordedViewModel;
    // recordedViewModel under the name the subject click uses.
    public RecordedViewModel viewModel;
    public TextView noDataView, noInternetView;
    public TextView titleView;
    public Resources resources;
    public SwipeRefreshLayout swipeRefresh;
    public FragmentActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must exist. 'isPurchased' is carried as a string and passed on unchanged.
        courseId = getArguments().getString("courseid");
        purchased = getArguments().getString("isPurchased");
        return inflater.inflate(com.examo.android.R.layout.studymycoursefragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        resources = activity.getResources();
        recyclerView = view.findViewById(com.examo.android.R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetView = view.findViewById(com.examo.android.R.id.ebookNoInternet);
        noDataView = view.findViewById(com.examo.android.R.id.ebookNoData);
        titleView = view.findViewById(com.examo.android.R.id.title);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        viewModel = recordedViewModel;
        // Three subjects per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        titleView.setVisibility(View.VISIBLE);
        swipeRefresh = view.findViewById(com.examo.android.R.id.ebookRefresh);
        // Until the subjects arrive, only noDataView is visible, showing the please-wait text.
        noDataView.setText(getActivity().getResources().getString(com.examo.android.R.string.please_wait_));
        titleView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        // This fragment is the callback, and the result arrives in onCourseStudiesLoaded or
        // onInfoMessage.
        recordedViewModel.getCourseSubjects(courseId, this);
        // Pull-to-refresh goes through CallbackDispatcher, with code 23 choosing this fragment's
        // refresh action.
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 23));
    }

    @Override
    public void onCourseStudiesLoaded(List<MyCourseStudyModel> myCourseStudyModels) {
        // A non-empty list gets a new adapter that replaces any earlier one. An empty list
        // switches to the no_data_available text.
        if (!AppUtils.isEmptyList(myCourseStudyModels)) {
            adapter = new SubjectAdapter(getActivity(), myCourseStudyModels, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            noDataView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setText(resources.getString(com.examo.android.R.string.no_data_available));
            noDataView.setVisibility(View.VISIBLE);
            noInternetView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInfoMessage(String message) {
        // Stops the refresh spinner and replaces the list with the given message.
        swipeRefresh.setRefreshing(false);
        noInternetView.setText(message);
        noDataView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> list) {
        try {
            // For example, a subject with one topic stores that topic's id and requests its
            // concepts, so onConceptsLoaded picks the next screen. Two or more topics, no topics,
            // or an exception open the topic screen.
            if (!AppUtils.isEmptyList(list)) {
                if (list.size() == 1) {
                    topicId = list.get(0).getTopicid();
                    recordedViewModel.getAllConcepts(courseId, subjectId, list.get(0).getTopicid(), this);
                } else {
                    openTopicScreen();
                }
            } else {
                openTopicScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            openTopicScreen();
        }
    }

    public void openConceptScreen() {
        // Uses the topicId stored by onTopicsLoaded.
        Intent intent = new Intent(activity, PaidCourseConceptActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("topicid", topicId);
        intent.putExtra("isPurchased", purchased);
        activity.startActivity(intent);
    }

    public void openTopicScreen() {
        // Sends no topicId, because no single topic was chosen.
        Intent intent = new Intent(activity, PaidCourseTopicActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("isPurchased", purchased);
        activity.startActivity(intent);
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> list) {
        try {
            // Exactly one concept opens the record screen and several open the concept screen. An
            // empty list or an exception also leads to the record screen.
            if (!AppUtils.isEmptyList(list)) {
                if (list.size() == 1) {
                    openRecordScreen();
                } else {
                    openConceptScreen();
                }
            } else {
                openRecordScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            openRecordScreen();
        }
    }

    public void openRecordScreen() {
        // The record screen receives the topic id, not a concept id.
        Intent intent = new Intent(activity, PaidCourseRecordActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("topicid", topicId);
        intent.putExtra("isPurchased", purchased);
        activity.startActivity(intent);
    }

    /**
     * Required by RecordListView. This screen does nothing with record lists.
     */
    @Override
    public void onRecordsLoaded(List<AllRecordModel> list) {
    }

    @Override
    public void onRecordsRefreshed(List<AllRecordModel> list) {
    }
}
