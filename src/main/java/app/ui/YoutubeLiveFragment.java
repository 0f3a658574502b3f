/*
 * Shows classes for one exam in a swipe-to-refresh list. onAttach keeps the context so that
 * onViewCreated can take its resources. onViewCreated reads the examid argument, sets up the list
 * and asks the view model for the classes with this fragment as the view. showFreeClasses fills a
 * new FreeClassAdapter or passes an empty result to showEmpty, and both stop the progress
 * indicator and the refresh spinner.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FreeClassAdapter;
import app.binding.ScoreBinding;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.examo.android.R;
import app.callbacks.FreeClassView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class YoutubeLiveFragment extends CheckoutFragment2 implements FreeClassView {
    public FreeClassAdapter adapter;

    /**
     * Set only between onAttach and onDetach; null outside that span.
     */
    public Context attachedContext;
    public String examId;

    public ScoreBinding binding;
    /**
     * Taken in onViewCreated so that showEmpty can read strings without going back to the context.
     */
    public Resources resources;

    public FreeCoursesViewModel viewModel;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onAttach(Context context) {
        attachedContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        attachedContext = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        View inflate = layoutInflater.inflate(R.layout.youtubelivefragment, (ViewGroup) null, false);
        // Ends as the id of the first required view found missing; the checks run in a fixed
        // order, so the exception names only the first missing view.
        int str;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.eBook_rcv);
        if (recyclerView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ebookNoData);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ebookNoInternet);
                if (textView2 != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.ebookRefresh);
                    if (swipeRefreshLayout != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.no_data_image);
                        if (imageView != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.no_data_layout);
                            if (relativeLayout != null) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_data_text);
                                if (textView3 != null) {
                                    // The binding's field names differ from the view ids:
                                    // actionView is the refresh layout, secondaryLayout the list
                                    // and thumbnailView the no-data layout, as their casts below
                                    // require.
                                    ScoreBinding scoreBinding = new ScoreBinding((ConstraintLayout) inflate, recyclerView, textView, textView2, swipeRefreshLayout, imageView, relativeLayout, textView3);
                                    binding = scoreBinding;
                                    return scoreBinding.getRoot();
                                }
                                str = R.id.no_data_text;
                            } else {
                                str = R.id.no_data_layout;
                            }
                        } else {
                            str = R.id.no_data_image;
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
        // Requires arguments to be set, since getArguments() is null otherwise; a missing examid
        // key leaves examId null.
        examId = getArguments().getString("examid");
        // onAttach runs before this callback, so attachedContext is already set.
        resources = attachedContext.getResources();
        ((RecyclerView) binding.secondaryLayout).setHasFixedSize(true);
        ((RecyclerView) binding.secondaryLayout).setLayoutManager(new LinearLayoutManager(getActivity()));
        FreeCoursesViewModel freeCoursesViewModel = (FreeCoursesViewModel) new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        viewModel = freeCoursesViewModel;
        ((SwipeRefreshLayout) binding.actionView).setOnRefreshListener(new FragmentRefreshDispatcher(this, 3));
        // The progress shown here is stopped by showFreeClasses or showEmpty, whichever the result
        // reaches.
        showProgress();
        freeCoursesViewModel.getLive(examId, "1", this);
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> list) {
        // An empty result goes to showEmpty, which also dismisses the progress and stops the
        // spinner, so no adapter is set.
        if (list.isEmpty()) {
            showEmpty();
            return;
        }
        dismissProgress();
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(false);
        // Each delivery replaces the adapter, so a refresh redraws the list from the top.
        adapter = new FreeClassAdapter(getActivity(), 1, (List) list);
        ((RecyclerView) binding.secondaryLayout).setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((TextView) binding.footerView).setVisibility(View.GONE);
        ((RelativeLayout) binding.thumbnailView).setVisibility(View.GONE);
        ((TextView) binding.subtitleView).setVisibility(View.GONE);
        ((RecyclerView) binding.secondaryLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        dismissProgress();
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(false);
        ((TextView) binding.footerView).setText(resources.getString(R.string.no_data_available));
        ((TextView) binding.footerView).setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.thumbnailView).setVisibility(View.VISIBLE);
        ((TextView) binding.subtitleView).setVisibility(View.GONE);
        ((RecyclerView) binding.secondaryLayout).setVisibility(View.GONE);

    }

    @Override
    public void onExamListLoaded(List<? extends YoutubeClassExamListModel> list) {

    }

    @Override
    public void onStudyListLoaded(List<? extends YoutubeClassStudyModel> list) {

    }
}
