/*
 * Shows the top scorers of one test. onViewCreated creates a fragment-scoped view model, finds the
 * list and empty views, and starts in the empty state. onResume runs after onViewCreated and asks
 * the view model for the test's scorers with this fragment as the callback, so the request repeats
 * each time the fragment resumes.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TopScorerAdapter;
import app.callbacks.TopScorersCallback;
import timber.log.Timber;
import util.AppUtils;
import com.tornevo.core.viewmodel.TestViewModel;
import com.examo.android.R;

public class TopScorersFragment extends CheckoutFragment2 implements TopScorersCallback {
    public TestViewModel viewModel;
    public RecyclerView scorersList;
    public LinearLayout noItemsLayout;
    public TopScorerAdapter scorersAdapter;
    public SharedPreferences preferences2;
    /**
     * Test whose scorers are requested; null when the fragment is built with the no-argument
     * constructor.
     */
    public String testId;

    public TopScorersFragment(String testId) {
        this.testId = testId;
    }

    public TopScorersFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_scorers, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.viewModel.fetchTopScorers(this.testId, this);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        this.preferences2 = AppUtils.getAppPreferences(getActivity());

        this.scorersList = view.findViewById(R.id.top_scorers);
        this.noItemsLayout = view.findViewById(R.id.no_items);

        this.noItemsLayout.setVisibility(View.VISIBLE);
        this.scorersList.setVisibility(View.GONE);
        // Logs the stored TOP_SCORERS_LIST preference, or an empty string when it is absent.
        Timber.d(preferences2.getString("TOP_SCORERS_LIST", ""));
    }

}
