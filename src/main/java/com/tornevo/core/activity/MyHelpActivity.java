/*
 * Lists the signed-in user's help requests from the server, with a message line for the empty and
 * failed cases. onCreate builds the views, attaches the button's listener and starts
 * fetchUserHelp. The Retrofit callback then either fills the RecyclerView, signs out on a 401, or
 * shows the message. onBackPressed closes the form fragment tagged "HelpFragment" when there is
 * one, shows the list views again and fetches once more.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UserHelpAdapter;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tornevo.core.model.UserHelpResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Help and support (drawer): the user's help requests and the answers to them (get/userhelp). The
 * button (a_2 kind 15) hides the list and opens HelpFragment, the form for a new request, in
 * fragmentContainer; Back returns to the list, loaded again.
 */
public final class MyHelpActivity extends CheckoutActivity {

    /** The views of activity_my_help. */
    public static final class MyHelpBinding {
        public final View root;
        public final View headerLayout;
        public final TextView noData;
        public final RecyclerView recyclerView;
        public final FrameLayout fragmentContainer;
        public final FloatingActionButton fab;

        /**
         * Looks each view up by id under root; findViewById gives null for an absent id, so a
         * missing view leaves its field null rather than throwing.
         */
        public MyHelpBinding(View root) {
            this.root = root;
            this.headerLayout = root.findViewById(R.id.header_layout);
            this.noData = root.findViewById(R.id.no_data);
            this.recyclerView = root.findViewById(R.id.recycler_view);
            this.fragmentContainer = root.findViewById(R.id.fragmentContainer);
            this.fab = root.findViewById(R.id.fab);
        }
    }

    /**
     * Set in onCreate before the first fetch; the Retrofit callbacks write to its views.
     */
    public MyHelpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root is attached once, by
        // setContentView on the next line.
        binding = new MyHelpBinding(getLayoutInflater().inflate(R.layout.activity_my_help, null, false));
        setContentView(binding.root);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Help & Support");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.fab.setOnClickListener(new a_2(this, 15));
        // First load; onBackPressed calls this again each time the form closes.
        fetchUserHelp();
    }

    /**
     * Shows progress, then queues a request for page 0 of this user's requests; each callback
     * branch dismisses the progress first. The user id must be numeric text, or parseInt throws
     * before anything is queued.
     */
    public void fetchUserHelp() {
        showProgress();
        ApiClient.getInstance().getApi().fetchUserHelp(0, Integer.parseInt(userSession.getUserId()))
                .enqueue(new Callback<UserHelpResponseModel>() {
                    @Override
                    public void onResponse(Call<UserHelpResponseModel> call, Response<UserHelpResponseModel> response) {
                        dismissProgress();
                        // A successful answer with a null body or an empty list falls through: its
                        // code is not 401, so it reaches the message branch.
                        if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())) {
                            binding.noData.setVisibility(View.GONE);
                            // A new adapter replaces the old one, so a reload after Back shows
                            // fresh rows instead of appending to the old ones.
                            binding.recyclerView.setAdapter(new UserHelpAdapter(response.body().getData()));
                        } else if (response.code() == 401) {
                            // HTTP 401 (unauthorized) signs the user out instead of showing a
                            // message.
                            signOut();
                        } else {
                            binding.noData.setText("No requests yet");
                            binding.noData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserHelpResponseModel> call, Throwable t) {
                        Timber.d("fetchUserHelp: %s", t.getMessage());
                        dismissProgress();
                        // The server error text replaces the message; any rows already in the list
                        // stay visible under it.
                        binding.noData.setText(getResources().getString(R.string.server_error));
                        binding.noData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Found by tag, so the form must be added with the tag "HelpFragment"; with no such
        // fragment, Back leaves the screen as usual.
        Fragment helpFragment = getSupportFragmentManager().findFragmentByTag("HelpFragment");
        if (helpFragment == null) {
            super.onBackPressed();
            return;
        }
        // The form closes and the list comes back, with any request just sent.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Undoes the transaction that added the form if it was put on the back stack;
            // otherwise the fragment is removed directly.
            getSupportFragmentManager().popBackStack();
        } else {
            getSupportFragmentManager().beginTransaction().remove(helpFragment).commit();
        }
        // Reverses the hiding done when the form opened: the container goes and the button, header
        // and list return.
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.fab.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        fetchUserHelp();
    }
}
