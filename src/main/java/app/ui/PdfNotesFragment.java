/*
 * Shows a course's PDF notes as a list that grows page by page. onCreateView binds the layout and
 * asks the view model for the first page at offset 0. It also installs a scroll listener that asks
 * for the next page whenever the last row becomes visible, passing the current row count as the
 * offset. The view model answers through the PdfNotesDynamicView callbacks: showLoading drives the
 * progress bar, onInfoMessage switches to the no-data layout, and showPdfNotes appends rows.
 * requestedOffset, used only inside the scroll listener, keeps one offset from being requested
 * twice.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PdfNotesAdapter2;
import app.binding.FragmentPdfNotesDynamicBinding;
import app.dispatch.RefreshDispatcher;
import app.listener.PdfNotesDynamicView;
import util.AppUtils;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.examo.android.R;

import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public class PdfNotesFragment extends CheckoutFragment2 implements PdfNotesDynamicView {

    /**
     * Replaced in onCreateView by the courseId argument when arguments are present.
     */
    public String courseId = "";
    public FragmentPdfNotesDynamicBinding binding;
    public PDFNotesDynamicViewModel pdfNotesViewModel;
    public PdfNotesAdapter2 notesAdapter;
    // The offset last asked for by scrolling: the same one is not asked for again.
    public int requestedOffset;

    public PdfNotesFragment() {
    }

    /**
     * courseId is kept in the arguments too, so a fragment that the system re-creates through the
     * no-argument constructor gets it back.
     */
    public PdfNotesFragment(String courseId) {
        this.courseId = courseId;
        Bundle arguments = new Bundle();
        arguments.putString("courseId", courseId);
        setArguments(arguments);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_notes_dynamic, container, false);
        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // exception below names exactly that view.
        int missingId = R.id.no_data_layout;
        RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
        if (noDataLayout != null) {
            missingId = R.id.no_live_course_image;
            ImageView noLiveCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
            if (noLiveCourseImage != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            // The root view is cast to FrameLayout, so the layout's root must be
                            // one.
                            binding = new FragmentPdfNotesDynamicBinding((FrameLayout) view, noDataLayout, noLiveCourseImage,
                                    progressBar, recyclerView, swipeRefresh);

                            // ViewModelProvider(this) scopes the view model to this fragment, so
                            // each call with this fragment returns the same instance.
                            pdfNotesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);

                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                            notesAdapter = new PdfNotesAdapter2(getActivity());
                            ((RecyclerView) binding.recyclerView).setAdapter(notesAdapter);

                            // The argument wins over the field; with no "courseId" key, the
                            // field's current value is kept as the default.
                            if (getArguments() != null) courseId = getArguments().getString("courseId", courseId);
                            // First page, offset 0. This fragment is passed as the view that
                            // receives the result callbacks.
                            pdfNotesViewModel.getPDFNotesDynamicList(this, courseId, 0);

                            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new RefreshDispatcher(this, 24));

                            // Loads the next page once the last item becomes visible
                            ((RecyclerView) binding.recyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    boolean isLastItemVisible = false;
                                    RecyclerView pdfNotesRecycler = (RecyclerView) binding.recyclerView;
                                    // An empty list never counts as scrolled to the end, so no
                                    // paging request goes out before the first rows arrive.
                                    if (pdfNotesRecycler.getAdapter().getItemCount() != 0) {
                                        int lastVisible = ((LinearLayoutManager) Objects.requireNonNull(pdfNotesRecycler.getLayoutManager())).findLastVisibleItemPosition();
                                        // With 20 rows at positions 0 to 19, a last visible
                                        // position of 19 gives true. NO_POSITION, which is -1,
                                        // never matches.
                                        isLastItemVisible = (lastVisible != RecyclerView.NO_POSITION) && (lastVisible == pdfNotesRecycler.getAdapter().getItemCount() - 1);
                                    }

                                    if (isLastItemVisible && notesAdapter.getItemCount() != requestedOffset) {
                                        // The offset is the number of rows already shown. With 20
                                        // rows, the next request starts at 20, once; a page that
                                        // adds no rows ends the paging.
                                        requestedOffset = notesAdapter.getItemCount();
                                        pdfNotesViewModel.getPDFNotesDynamicList(PdfNotesFragment.this, courseId, notesAdapter.getItemCount());
                                    }
                                }

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
                            });

                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The progress bar is set to GONE when not loading, so it takes no space in the layout.
     */
    @Override
    public final void showLoading(boolean loading) {
        ((ProgressBar) binding.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * The message text is ignored; only the no-data layout is shown and the list is hidden.
     */
    @Override
    public final void onInfoMessage(String message) {
        ((RelativeLayout) binding.noDataLayout).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
    }

    @Override
    public final void showPdfNotes(List<PDFNotesDynamicListDataModel> list) {
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.swipeRefresh;
        // Stops a pull-to-refresh spinner once a page arrives, whether or not the page holds rows.
        if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);

        // An empty page with no rows yet shows the no-data layout. An empty page after earlier
        // pages changes nothing, so the rows already shown stay.
        if (notesAdapter.getItemCount() == 0 && AppUtils.isEmptyList(list)) {
            onInfoMessage(getString(R.string.no_data_available));
        } else if (!AppUtils.isEmptyList(list)) {
            ((RelativeLayout) binding.noDataLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);

            // Taken before addAll: with 20 rows and 10 new ones, rows 20 to 29 are reported as
            // inserted.
            int startPosition = notesAdapter.getItemCount();
            // Rows are added straight into the adapter's items list, which is why the range
            // notification below is needed.
            notesAdapter.items.addAll(list);
            notesAdapter.notifyItemRangeInserted(startPosition, list.size());
        }
    }

    @Override
    public final void showStudyModels(List<StudyModel> list) {
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.swipeRefresh;
        if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        throw null;
    }
}
