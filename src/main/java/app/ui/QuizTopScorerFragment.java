/*
 * Shows one quiz's heading and a vertical list of its top scorers, both handed in through the
 * constructor. onCreateView binds the heading and list or throws naming the missing view;
 * onViewCreated fills them only when both values were given.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TopScorerAdapter;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TopScorerItem;
import com.examo.android.R;

import java.util.List;

import app.layout.CardSliderLayoutBinding;
import androidx.viewbinding.ViewBindings;

public class QuizTopScorerFragment extends Fragment {
    /**
     * Set in onCreateView; onViewCreated reads the heading and list from it.
     */
    public CardSliderLayoutBinding binding;
    public TopScorerAdapter adapter;

    public QuizTitleModel quizTitle;
    /**
     * Held by reference and handed to TopScorerAdapter as is.
     */
    public List<TopScorerItem> topScorers;

    public QuizTopScorerFragment() {
    }

    /**
     * The values live only in fields, not in the fragment arguments, so a fragment the system
     * re-creates through the no-argument constructor comes back without them.
     */
    public QuizTopScorerFragment(QuizTitleModel quizTitle, List<TopScorerItem> topScorers) {
        this.quizTitle = quizTitle;
        this.topScorers = topScorers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_top_scorer, container, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.quiz_heading;
        TextView quizHeading = (TextView) ViewBindings.findChildViewById(view, R.id.quiz_heading);
        if (quizHeading != null) {
            missingId = R.id.top_scorers;
            RecyclerView topScorerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.top_scorers);
            if (topScorerList != null) {
                binding = new CardSliderLayoutBinding((LinearLayout) view, quizHeading, topScorerList, 7);
                return binding.getRoot();
            }
        }
        // Reached when a lookup fails; missingId names quiz_heading or top_scorers, whichever was
        // missing first.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With the no-argument constructor quizTitle and topScorers are null here, and the view
        // is left unfilled.
        super.onViewCreated(view, savedInstanceState);
        if (quizTitle == null || topScorers == null) {
            return;
        }
        ((TextView) binding.quizHeading).setText(quizTitle.getExam());

        // The heading above shows the quiz's exam name; the list gets a vertical linear layout,
        // default animations and an adapter over the given scorers.
        adapter = new TopScorerAdapter(getContext(), topScorers);
        ((RecyclerView) binding.topScorerList).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.topScorerList).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) binding.topScorerList).setAdapter(adapter);
    }
}
