/*
 * Lists the Telegram groups of one course. onCreateView inflates the layout and gives the recycler
 * a vertical LinearLayoutManager. onViewCreated asks a fragment-scoped TelegramViewModel to fetch,
 * passing this fragment as the TelegramView. showEmptyState and showTelegramList then swap which
 * of the two layouts is visible, and a row tap arrives in onItemClick.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TelegramViewModel;

import java.util.List;

import app.adapter.TelegramAdapter;
import app.views.TelegramView;
import util.AppUtils;

/**
 * A bought course's Telegram tab: the course's Telegram groups (get/telegram, item type 1 for a
 * course), each opening its link.
 */
public class MyCoursesFragment extends CheckoutFragment2 implements TelegramView, TelegramAdapter.OnTelegramClickListener {
    public RecyclerView recycler;
    public View noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telegram_test_series, container, false);
        recycler = view.findViewById(R.id.recycler);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments may be absent. A missing, null or blank courseid is sent as "-1", so with no
        // arguments the call is fetch(this, "-1", "1").
        String courseId = getArguments() == null ? null : getArguments().getString("courseid");
        new ViewModelProvider(this).get(TelegramViewModel.class).fetch(this, AppUtils.isBlank(courseId) ? "-1" : courseId, "1");
    }

    @Override
    public void showEmptyState() {
        recycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTelegramList(List<? extends TelegramModel> telegramModels) {
        noDataLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        // Each result builds a fresh adapter that replaces any earlier one. The cast only drops
        // the wildcard, since every element is already a TelegramModel.
        recycler.setAdapter(new TelegramAdapter(getContext(), (List<TelegramModel>) telegramModels, this));
    }

    @Override
    public void onItemClick(TelegramModel model) {
        AppUtils.openTelegram(model.getLink(), getContext());
    }
}
