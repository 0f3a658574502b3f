/*
 * Shows a list of Telegram entries in a fragment and falls back to an empty-state layout when
 * there is nothing to show. onCreateView inflates the layout and wraps its required child views in
 * a PopUpBinding. onViewCreated then asks a fragment-scoped TelegramViewModel to fetch, passing
 * this fragment as the TelegramView. The showEmptyState and showTelegramModels callbacks switch
 * between the list and the content layout through that binding, so they depend on onCreateView
 * having run. Clicking an entry opens its link through AppUtils.openTelegram.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TelegramAdapter;
import app.binding.PopUpBinding;
import app.refresh.FreeClassRefreshListener;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.views.TelegramView;

import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.examo.android.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class TestSeriesFragment5 extends CheckoutFragment2 implements TelegramView, TelegramAdapter.OnTelegramClickListener {

    public static final int NONE = 0;
    /**
     * Created empty with the fragment and cleared each time its view is destroyed.
     */
    public LinkedHashMap<Object, Object> itemCache;
    public PopUpBinding binding;
    public TelegramAdapter telegramAdapter;

    public TestSeriesFragment5() {
        this.itemCache = new LinkedHashMap();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.itemCache.clear();
    }

    @Override
    public final void showEmptyState() {
        ((RecyclerView) this.binding.listView).setVisibility(View.GONE);
        ((LinearLayout) this.binding.contentLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showTelegramModels(List<? extends TelegramModel> telegramModelList) {
        ((LinearLayout) this.binding.contentLayout).setVisibility(View.GONE);
        ((RecyclerView) this.binding.listView).setVisibility(View.VISIBLE);

        // Each call builds a new adapter that replaces any earlier one, with a
        // FreeClassRefreshListener bound to this fragment under action 26; orientation 1 makes the
        // list vertical.
        this.telegramAdapter = new TelegramAdapter(getContext(), (List<TelegramModel>) telegramModelList, new FreeClassRefreshListener(this, 26));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        ((RecyclerView) this.binding.listView).setLayoutManager(layoutManager);
        ((RecyclerView) this.binding.listView).setAdapter(this.telegramAdapter);
    }

    @Override
    public final void onItemClick(TelegramModel model) {
        AppUtils.openTelegram(model.getLink(), this.context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int viewId;

        // Inflated without a parent, so no container layout params apply and nothing is attached
        // here.
        View view = inflater.inflate(R.layout.fragment_telegram_test_series, null, false);
        // The lookups run in order of image, layout, text and recycler, and the first one that is
        // missing ends the chain; viewId always holds the last ID tried, so the exception below
        // names exactly the missing view.
        viewId = R.id.no_data_image;
        View view2 = view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, viewId);
        if (imageView != null) {
            viewId = R.id.no_data_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view2, viewId);
            if (linearLayout != null) {
                viewId = R.id.no_data_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view2, viewId);
                if (textView != null) {
                    viewId = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view2, viewId);
                    if (recyclerView != null) {
                        this.binding = new PopUpBinding((RelativeLayout) view, imageView, linearLayout, textView, recyclerView, 5);
                        RelativeLayout root = this.binding.getHeaderLayout();

                        return root;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TelegramViewModel telegramViewModel = (TelegramViewModel) ((new ViewModelProvider(this)).get(TelegramViewModel.class));
        // This runs after onCreateView has set binding, so the callbacks that use it have views to
        // update.
        telegramViewModel.fetch(this, "-1", "3");
    }
}
