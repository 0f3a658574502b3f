/*
 * Shows quiz titles for one exam filter as a paged list and opens a tapped quiz in a fragment
 * container. onViewCreated creates the view model and adapter and loads the first page from offset
 * 0: the latest quizzes when the filter is "latest" in any case, otherwise the titles for that
 * exam; a null filter loads nothing. Near the list end, a scroll listener appends a null loading
 * row and asks for the next page. isLoadingMore blocks a second request until showQuizTitles or
 * appendQuizTitles removes that row and adds the page.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizTitleAdapter;
import app.binding.NoDataBinding;
import app.binding.QuizListBinding;
import app.listeners.QuizCategoryView;
import util.AppUtils;
import v4.FragmentUtils;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.examo.android.R;
import com.google.gson.Gson;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public class QuizListFragment extends CheckoutFragment2 implements QuizCategoryView, QuizTitleAdapter.QuizItemListener {
    public String examFilter;
    public QuizListBinding binding;
    public FragmentActivity hostActivity;
    public QuizListFragment listener;
    public int containerId;

    public QuizTitleAdapter adapter;
    public QuizMainViewModel viewModel;
    public boolean isLoadingMore;

    /**
     * Leaves examFilter null, so nothing loads unless newInstance sets it; containerId -1 makes
     * openQuiz use dq_fragment_container.
     */
    public QuizListFragment() {
        super();
        this.containerId = -1;
        this.isLoadingMore = false;
    }

    /**
     * This form sets the filter to "current affairs" and opens quizzes in the given container.
     */
    public QuizListFragment(int containerViewId) {
        super();
        this.containerId = containerViewId;
        this.isLoadingMore = false;
        this.examFilter = "current affairs";
    }

    /**
     * The exam is stored both in the arguments and in the field, but the code here reads only the
     * field, so a fragment the system re-creates starts with a null filter.
     */
    public static QuizListFragment newInstance(String exam) {
        QuizListFragment fragment = new QuizListFragment();
        Bundle args = new Bundle();
        args.putString("exam", exam);
        args.putSerializable("serialize", null);
        fragment.setArguments(args);
        fragment.examFilter = exam;
        return fragment;
    }

    @Override
    public final void onExamsLoaded(List<? extends QuizExam> items) {
    }

    @Override
    public final void appendQuizTitles(List<? extends QuizTitleModel> items) {
        // The empty view shows only when this page is empty and adapter.getItemCount() is 0, so an empty
        // later page keeps the current list visible.
        updateEmptyState(AppUtils.isEmptyList(items) && adapter.getItemCount() == 0);
        if (isLoadingMore) {
            adapter.removeLoadingItem();
            isLoadingMore = false;
        }
        if (items != null) adapter.addItems((List) items);
    }

    @Override
    public final void openQuiz(QuizTitleModel quiz) {
        // -1 means no container was given. For example, the no-argument constructor leads here to
        // R.id.dq_fragment_container.
        int containerId = this.containerId;
        if (containerId == -1) containerId = R.id.dq_fragment_container;
        QuizFragment fragment = new QuizFragment(quiz, containerId, false);
        FragmentUtils.loadFragment(hostActivity, containerId, fragment, "QuizFragment");
    }

    @Override
    public final void onQuizAttempted(QuizTitleModel quiz) {
        // The quiz id must be a decimal integer string, or parseInt throws NumberFormatException.
        int id = Integer.parseInt(quiz.getId());
        saveLead("Attempted", 5, id);
    }

    /**
     * The no-data text is set again on every call, whichever view ends up visible.
     */
    public final void updateEmptyState(boolean isEmpty) {
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.noData.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ((TextView) binding.noData.text).setText(AppUtils.getAppString(R.string.no_quiz_available));
    }

    @Override
    public final void saveCurrentQuiz(QuizTitleModel quiz) {
        preferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quiz)).apply();
    }

    @Override
    public final void showQuizTitles(List<? extends QuizTitleModel> items) {
        // Evaluated before the loading row is removed. During a load-more that row counts, so
        // getItemCount() is at least 1 and an empty page never shows the empty view.
        boolean isEmpty = AppUtils.isEmptyList(items) && adapter.getItemCount() == 0;
        updateEmptyState(isEmpty);
        if (isLoadingMore) {
            adapter.removeLoadingItem();
            isLoadingMore = false;
        }
        // Unlike appendQuizTitles, items are handed to the adapter without a null check.
        adapter.addItems((List) items);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Inflated with a null parent, so the root's layout params are not taken from container.
        View root = inflater.inflate(R.layout.fragment_quiz_list, null, false);

        // id tracks the view being looked up, so the exception names the first one missing:
        // no_data_layout if absent, otherwise quiz_list_recycler.
        int id = R.id.no_data_layout;
        View noDataView = ViewBindings.findChildViewById(root, R.id.no_data_layout);
        if (noDataView != null) {
            NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
            id = R.id.quiz_list_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.quiz_list_recycler);
            if (recyclerView != null) {
                this.binding = new QuizListBinding((LinearLayout) root, noDataBinding, recyclerView, 1);
                return (LinearLayout) root;
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        this.hostActivity = getActivity();
        // listener must be set before the adapter and the scroll listener receive it.
        this.listener = this;
        this.viewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        this.adapter = new QuizTitleAdapter(this.listener, this);
        RecyclerView recyclerView = this.binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        // The comparison ignores case, so "Latest" and "LATEST" also load the latest quizzes.
        if (this.examFilter != null) {
            if (this.examFilter.equalsIgnoreCase("latest")) {
                QuizMainViewModel viewModel = this.viewModel;
                viewModel.getLatestQuiz(0, this);
            } else {
                QuizMainViewModel viewModel = this.viewModel;
                viewModel.getQuizTitles(0, this.examFilter, this);
            }
        }
        // Adds a loading row and requests the next page once the list end is reached
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (examFilter != null && AppUtils.isNearListEnd(binding.recyclerView) && !isLoadingMore) {
                    // The null item is the loading row, which removeLoadingItem in the result
                    // callbacks takes out again.
                    adapter.items.add(null);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    isLoadingMore = true;
                    if (examFilter.equalsIgnoreCase("Latest")) {
                        QuizMainViewModel viewModel = QuizListFragment.this.viewModel;
                        // The first load passes 0. Later loads pass adapter.getItemCount() - 1, read after
                        // the loading row was added.
                        viewModel.getLatestQuiz(adapter.getItemCount() - 1, listener);
                    } else {
                        QuizMainViewModel viewModel = QuizListFragment.this.viewModel;
                        // For example, with 20 titles shown the loading row makes 21 items, so
                        // offset 20 is requested, which equals the number of titles already
                        // loaded.
                        viewModel.getQuizTitles(adapter.getItemCount() - 1, examFilter, listener);
                    }
                }
            }

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        };
        this.binding.recyclerView.addOnScrollListener(scrollListener);
    }

}
