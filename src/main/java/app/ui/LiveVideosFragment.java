/*
 * Lists exam-special videos fetched page by page from the API into a RecyclerView. onCreateView
 * binds the views, onViewCreated wires the adapter and asks for the first page at offset 0, and
 * the adapter's load-more step later asks for more through loadPage. Each answer clears the
 * progress bar and any loading row; a good page replaces the static liveVideos list and is
 * appended to the adapter, while a failed one clears the loading flag and rolls the offset back.
 * Choosing a video records a lead and opens the player.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialCallback;
import app.binding.CartItemBinding;
import app.refresh.FreeClassRefreshListener;
import util.AppUtils;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

public class LiveVideosFragment extends CheckoutFragment2 implements ExamSpecialCallback {
    /**
     * Set in onCreateView; every later method reaches the views through it.
     */
    public CartItemBinding binding;

    public ExamSpecialAdapter adapter;
    /**
     * Data of the latest response; replaced on each status 200 answer.
     */
    public List<ExamSpecialModel> videos = new ArrayList<>();
    /**
     * Stays 0 in this code and is used as the first request's offset.
     */
    public int courseId = 0;
    /**
     * Parsed from the total field of each status 200 response.
     */
    public int totalCount = 0;
    /**
     * Static, so shared by every instance; it holds only the latest non-empty page, not all loaded
     * videos.
     */
    public static ArrayList liveVideos = new ArrayList<>();
    // The adapter's load-more step reads the latest page, the list it appends its loading row to
    // and the offset of the next request under these names.
    public static ArrayList lastPage = liveVideos;
    /**
     * Same list object as adapter.items, so changes through either show in both.
     */
    public List<ExamSpecialModel> specialList;
    /**
     * Offset of the next page; retryPage moves it back after a failed next page.
     */
    public int offset = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ExamSpecialAdapter((RecyclerView) binding.recyclerView);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        specialList = adapter.items;
        // The first page request; retryPage leaves offset alone when the failed offset is 0.
        loadVideos(courseId);

        // The load-more callback and pagination helper are attached after the first request is
        // queued; this fragment serves as the helper.
        adapter.loadMoreCallback = new FreeClassRefreshListener(this, 14);
        adapter.paginationHelper = this;
    }

    public void loadVideos(int offset) {
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);

        // Retrofit delivers both callbacks on the main thread, so the views can be touched
        // directly.
        ApiClient.getInstance().getApi().getEpSpecial(String.valueOf(offset)).enqueue(new Callback<EPSpecialResponse>() {
            @Override
            public void onResponse(Call<EPSpecialResponse> call, Response<EPSpecialResponse> response) {
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                // The loading row of a next page goes as its answer arrives.
                removeLoadingRow();
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        totalCount = Integer.parseInt(response.body().getTotal());
                        videos = response.body().getData();
                        if (videos.size() > 0) {
                            // A non-empty page replaces liveVideos and is appended to
                            // adapter.items, so earlier pages stay shown: after pages of 10 and 10
                            // the adapter holds 20 items and liveVideos 10.
                            LiveVideosFragment.liveVideos.clear();
                            LiveVideosFragment.liveVideos.addAll(videos);
                            setEmptyVisible(LiveVideosFragment.liveVideos.size() > 0 ? false : true);
                            ((RecyclerView) binding.recyclerView).getRecycledViewPool().clear();
                            adapter.items.addAll(liveVideos);
                            adapter.notifyDataSetChanged();
                        } else {
                            setEmptyVisible(true);
                        }
                        // Cleared here for a body with status 200; retryPage clears it otherwise.
                        adapter.isLoading = false;
                    } else {
                        // A body whose status is not 200 counts as a failed page and shows the
                        // server's message.
                        retryPage(offset);
                        if (getActivity() != null) Toast.makeText(requireContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No parsed body, as with an HTTP error, counts as a failed page and shows the
                    // HTTP status message.
                    retryPage(offset);
                    if (getActivity() != null) Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
                // Checked on every response, whatever the body. A 401 shows a session-timeout
                // toast and calls refreshHost, while the fragment is attached.
                if (401 == response.code() && getActivity() != null) {
                    Toast.makeText(context, AppUtils.getAppString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    refreshHost();
                }
            }

            @Override
            public void onFailure(Call<EPSpecialResponse> call, Throwable t) {
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                removeLoadingRow();
                // A network or conversion failure rolls back the same way as a bad response.
                retryPage(offset);
                if (getActivity() != null) {
                    Toast.makeText(requireContext(), getActivity().getResources().getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                }
                Timber.d(t, "onFailure: ");
            }
        });
    }

    /**
     * Entry point for the next page; it only forwards the offset to loadVideos.
     */
    public void loadPage(int offset) {
        loadVideos(offset);
    }

    /** Removes the loading row (a null entry) that the adapter appends while it asks for a page. */
    public void removeLoadingRow() {
        // remove(null) drops the first null; the removed row was last, so its old index equals the
        // new size: 11 rows becoming 10 notifies position 10.
        if (adapter.items.remove(null)) adapter.notifyItemRemoved(adapter.items.size());
    }

    /**
     * A page that did not come: the loading flag is cleared and, for a next page, the offset goes
     * back by the last page's size, so the next scroll asks for the same page again.
     */
    public void retryPage(int failedOffset) {
        // lastPage is the same list object as liveVideos, so its size is the last non-empty page:
        // a failed offset of 20 after a page of 10 sets offset to 10.
        if (failedOffset > 0) this.offset = failedOffset - lastPage.size();
        adapter.isLoading = false;
    }

    public void setEmptyVisible(boolean visible) {
        if (visible) {
            ((TextView) binding.noDataText).setText("No Videos");
            ((RelativeLayout) binding.noDataLayout).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) binding.noDataLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onExamSpecialSelected(ExamSpecialModel video) {
        // Records a "Viewed" lead for the video's numeric id before the player opens; a
        // non-numeric id throws here.
        saveLead("Viewed", Integer.parseInt(video.getId()), 6);
        Intent intent = new Intent(requireActivity(), YoutubePlayerActivity.class);
        intent.putExtra("url", video.getLink());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("is_notification", false);
        intent.putExtra("is_current_affair", true);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, null, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.no_data_image;
        ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image);
        if (noDataImage != null) {
            missingId = R.id.no_data_layout;
            RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
            if (noDataLayout != null) {
                missingId = R.id.no_data_text;
                TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
                if (noDataText != null) {
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.rv_live;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_live);
                        if (recyclerView != null) {
                            binding = new CartItemBinding((FrameLayout) view, noDataImage, noDataLayout, noDataText, progressBar, recyclerView);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Names the first view missing from the layout, following the order of the lookups above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
