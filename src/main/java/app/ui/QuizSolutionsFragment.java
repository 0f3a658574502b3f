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

import java.util.List;
import androidx.viewbinding.ViewBindings;


public class QuizSolutionsFragment extends CheckoutFragment2 {
    public ChatRoomsBinding binding;
    public List<QuizQuestionsModel> questions;

    public QuizSolutionsFragment(List<QuizQuestionsModel> questionsList) {
        this.questions = questionsList;
    }

    public QuizSolutionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_solutions, null, false);
        int id = R.id.solutions_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = new ChatRoomsBinding((LinearLayout) view, recyclerView, 2);
        return binding.a();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QuizSolutionAdapter adapter = new QuizSolutionAdapter(getActivity(), questions);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }
}
