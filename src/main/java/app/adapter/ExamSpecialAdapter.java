/*
 * Lists exam special videos with YouTube thumbnails and requests further pages as the user
 * scrolls. A null entry in items is a loading row: getItemViewType maps it to type 0, which gets a
 * progress-bar holder, and real models to type 1, which are bound through data binding. The scroll
 * listener added in the constructor works on the hosting LiveVideosFragment through the
 * FreeClassRefreshListener's owner. It adds a null row, advances the fragment's offset, then
 * either loads the next page or removes the row, and isLoading holds back repeated triggers.
 * Paging is wired only if the RecyclerView already has a LinearLayoutManager when the adapter is
 * built.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SpecialLiveListItemBinding;
import app.refresh.FreeClassRefreshListener;
import app.listeners.ClickDispatcher3;
import app.ui.LiveVideosFragment;
import util.AppUtils;

import com.tornevo.core.model.ExamSpecialModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.ArrayList;

public final class ExamSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean isLoading;
    public int visibleThreshold = 2;
    public int lastVisibleItem, firstVisibleItem;
    public FreeClassRefreshListener loadMoreCallback;
    public ArrayList<ExamSpecialModel> items = new ArrayList<>();
    public ExamSpecialCallback paginationHelper;

    public ExamSpecialAdapter(RecyclerView recyclerView) {
        // The layout manager must be set before this adapter is built; otherwise no scroll
        // listener is added and no further pages are ever requested.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                    firstVisibleItem = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Fires when the item count is no more than the last visible position plus the
                    // threshold. Example: with 10 items and a threshold of 2, last visible
                    // position 7 gives 10 <= 9 and does nothing, while position 8 gives 10 <= 10
                    // and triggers.
                    if (!isLoading && firstVisibleItem <= lastVisibleItem + visibleThreshold) {
                        FreeClassRefreshListener listener = loadMoreCallback;
                        if (listener != null) {
                            // Append a loading row and ask the hosting fragment for the next page
                            LiveVideosFragment fragment = (LiveVideosFragment) listener.owner;
                            // The null added here is the loading row that getItemViewType maps to
                            // type 0; the owner cast just above throws ClassCastException for any
                            // owner that is not a LiveVideosFragment.
                            fragment.specialList.add(null);
                            fragment.adapter.notifyItemInserted(fragment.specialList.size() - 1);
                            // Example: offset 0 and a last page of 10 items give 10; if totalCount
                            // is 10 every page is in, otherwise loadPage(10) is called.
                            int nextOffset = LiveVideosFragment.lastPage.size() + fragment.offset;
                            fragment.offset = nextOffset;
                            if (nextOffset >= fragment.totalCount) {
                                fragment.adapter.isLoading = false;
                                // Every page is loaded: the loading row goes again.
                                fragment.removeLoadingRow();
                            } else {
                                fragment.loadPage(nextOffset);
                            }
                        }
                        // Set after the callback, whether or not a listener is present, so later
                        // scrolls do nothing while it stays true.
                        isLoading = true;
                    }
                }
            });
        }
    }

    public final class ExamSpecialViewHolder extends RecyclerView.ViewHolder {
        public final ExamSpecialAdapter adapter = ExamSpecialAdapter.this;
        public final ExamSpecialAdapter outer = ExamSpecialAdapter.this;
        public SpecialLiveListItemBinding binding;

        /**
         * Both click listeners are attached once, when the holder is created, and not again on
         * each bind.
         */
        public ExamSpecialViewHolder(SpecialLiveListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.card.setOnClickListener(new ClickDispatcher3(this, 6));
            binding.button.setOnClickListener(new ExamSpecialClickListener(this, 0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            SpecialLiveListItemBinding binding = (SpecialLiveListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.special_live_list_item, parent, false);
            return new ExamSpecialViewHolder(binding);
        } else {
            View view = androidx.appcompat.widget.a_2.e(parent, R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExamSpecialViewHolder) {
            ExamSpecialViewHolder viewHolder = (ExamSpecialViewHolder) holder;
            ExamSpecialModel examSpecialModel = items.get(position);
            Glide.with(viewHolder.binding.getRoot()).load(AppUtils.getYoutubeMaxThumbnailUrl(examSpecialModel.getLink())).into(viewHolder.binding.thumbnail);
            viewHolder.binding.bind(examSpecialModel);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // items starts as an empty list but is a public field, so this check returns 0 if the
        // field is replaced by null.
        return items == null ? 0 : items.size();
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
