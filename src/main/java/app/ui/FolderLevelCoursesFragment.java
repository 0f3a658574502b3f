/*
 * Browses folders and courses one level at a time in a single list. openFolders holds the path:
 * opening a folder pushes its id and loads its rows, goUp pops the innermost id and loads that
 * folder's parent level, and refresh reloads the id on top, or the top level when none is open.
 * Every load ends in showRows, which replaces the adapter's items and toggles the empty view.
 * Buying and opening a course both store it on the fragment's FolderCourseViewModel before
 * starting the next screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FolderCourseAdapter;

import com.examo.android.R;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The folders and courses of one folder in FolderCourseAdapter, the top level ("-1") first
 * (get/folder_courses). A folder opens its own rows; goUp shows the level above the open folder
 * (get/parent_folder_courses). A course not bought opens its detail, where it is bought; a bought
 * one opens its contents.
 */
public class FolderLevelCoursesFragment extends CheckoutFragment2 implements FolderCourseAdapter.FolderCourseListener {
    /**
     * The id sent for the top level; it is never pushed onto openFolders.
     */
    private static final String TOP_LEVEL = "-1";

    // The folders opened from the top level, the innermost first.
    private final Deque<String> openFolders = new ArrayDeque<>();
    private FolderCourseViewModel folderCourseViewModel;
    private FolderCourseAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private View noDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_all_courses, container, false);
        noDataView = view.findViewById(R.id.no_data);
        refreshLayout = view.findViewById(R.id.refresh);
        // peek returns the folder pushed last, so refresh reloads the innermost open folder.
        refreshLayout.setOnRefreshListener(() -> showFolder(openFolders.isEmpty() ? TOP_LEVEL : openFolders.peek()));
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        adapter = new FolderCourseAdapter(this, this);
        RecyclerView recyclerView = view.findViewById(R.id.course_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        showFolder(TOP_LEVEL);
        return view;
    }

    private void showFolder(String folderId) {
        // The observer passes null when the response is null; showRows turns that into an empty
        // list.
        folderCourseViewModel.getFolderLevelCourses(folderId).observe(getViewLifecycleOwner(),
                response -> showRows(response == null ? null : response.getData()));
    }

    private void showRows(List<CourseModel> rows) {
        refreshLayout.setRefreshing(false);
        // The rows are copied into a new list, so the adapter does not share the response's list;
        // null becomes empty.
        adapter.items = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        adapter.notifyDataSetChanged();
        // Checked after the swap, so an empty level shows the no-data view instead of a blank
        // list.
        noDataView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the level above the open folder; false at the top level. */
    public boolean goUp() {
        if (openFolders.isEmpty()) {
            // Returns false so the caller can handle back itself when no folder is open.
            return false;
        }
        // Example: opening A and then B leaves [B, A]; goUp pops B and loads B's parent level, the
        // contents of A, and leaves A on top, so a refresh reloads the same rows.
        folderCourseViewModel.getParentFolderCourses(openFolders.pop()).observe(getViewLifecycleOwner(),
                response -> showRows(response == null ? null : response.getData()));
        return true;
    }

    @Override
    public void onFolderCourseSelected(CourseModel folder) {
        // Pushed before the load, so refresh and goUp already treat this folder as the open one.
        openFolders.push(folder.getId());
        showFolder(folder.getId());
    }

    @Override
    public void onCourseBuy(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(getActivity(), FolderCourseDetailActivity.class));
    }

    @Override
    public void onCourseOpen(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(getActivity(), FolderCourseTabContentsActivity.class));
    }
}
