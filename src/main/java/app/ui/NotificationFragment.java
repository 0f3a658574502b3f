/*
 * Lists the stored notifications in the reverse of the order the view model returns them, showing
 * an empty-state layout when there are none. When hosted by MainActivity it also hides the bottom
 * navigation and writes 0 as the unread notification count in the default shared preferences.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.viewmodel.NotificationViewModel;
import com.examo.android.R;

import app.adapter.NotificationAdapter;

import java.util.Collections;
import java.util.List;

public class NotificationFragment extends CheckoutFragment2 {

    public NotificationViewModel viewModel;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        this.viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);

        this.emptyLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        // Starts hidden; onViewCreated shows it only when the list is empty.
        emptyLayout.setVisibility(View.GONE);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            // hide the bottom navigation bar
            mainActivity.bottomNavigation.setVisibility(View.GONE);
            // The unread count is set to 0 every time this view is created inside MainActivity.
            PreferenceManager.getDefaultSharedPreferences(mainActivity.appSession.context).edit().putInt("unreadNotification", 0).apply();
        }
        List notificationEntityList = this.viewModel.getNotificationEntityList();
        // Reverses the returned list in place before it reaches the adapter, so the adapter shows
        // the reversed order.
        Collections.reverse(notificationEntityList);

        // The recycler is still set up below with the empty list in that case.
        if (notificationEntityList.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);


        this.recyclerView = (RecyclerView) view.findViewById(R.id.notification_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        NotificationAdapter notificationAdapter = new NotificationAdapter(getActivity(), notificationEntityList);
        recyclerView.setAdapter(notificationAdapter);

    }
}
