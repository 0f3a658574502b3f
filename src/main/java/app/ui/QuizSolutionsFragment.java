/*
 * Shows quiz solutions as a vertical list backed by QuizSolutionAdapter. The question list comes
 * from the constructor or, when the fragment is rebuilt through the no-argument constructor, from
 * the 'questions' argument. It is read in onViewCreated, after onCreateView has set up the
 * binding.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizSolutionAdapter;
import app.binding.ChatRoomsBinding;

import com.tornevo.core.model.QuizQuestionsModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;


public class QuizSolutionsFragment extends CheckoutFragment2 {
    public ChatRoomsBinding binding;
    public List<QuizQuestionsModel> questions;

    public QuizSolutionsFragment(List<QuizQuestionsModel> questionsList) {
        this.questions = questionsList;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value and the List
        // interface does not promise one. A null list is stored as null.
        arguments.putSerializable("questions", questionsList == null ? null : new ArrayList<>(questionsList));
        setArguments(arguments);
    }

    public QuizSolutionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout attributes on the root element are not applied.
        View view = inflater.inflate(R.layout.fragment_quiz_solutions, null, false);
        int id = R.id.solutions_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // Fails fast with the resource name if the layout has no solutions_recycler view.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = new ChatRoomsBinding((LinearLayout) view, recyclerView, 2);
        return binding.a();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read only when the field is null, as after re-creation. A list that is
        // still null is handed to the adapter as is.
        if (questions == null && getArguments() != null) questions = (List<QuizQuestionsModel>) getArguments().getSerializable("questions");
        QuizSolutionAdapter adapter = new QuizSolutionAdapter(getActivity(), questions);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }
}
