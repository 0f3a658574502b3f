/*
 * Shows the quiz titles of a course in a list, or a "No Quizzes" message when there are none.
 * onCreateView builds the view binding by hand, looking up each required child and throwing with
 * the resource name of the first one missing. onViewCreated then reads the course id and asks a
 * fragment-scoped CourseQuizViewModel to load quizzes, passing this fragment as the callback that
 * later receives showQuizTitles. Saving a quiz stores it as JSON in shared preferences, and
 * starting an attempt records a lead with the quiz id.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.QuizTitleAdapter;
import app.binding.NoDataBinding;
import app.binding.QuizListBinding;
import app.callback.QuizCallbacks;
import app.listeners.QuizCategoryView;
import util.AppUtils;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.CourseQuizViewModel;
import com.examo.android.R;
import com.google.gson.Gson;
import kotlin.NotImplementedError;

import java.util.LinkedHashMap;
import java.util.List;

public final class CourseQuizFragment extends CheckoutFragment2 implements QuizCallbacks, QuizCategoryView, QuizTitleAdapter.QuizItemListener {

    public QuizListBinding binding;
    public QuizTitleAdapter adapter;
    public String courseId;
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public void showQuizTitles(List<? extends QuizTitleModel> items) {
        // Each branch shows exactly one of the empty-state view and the list.
        if (AppUtils.isEmptyList(items)) {
            binding.noData.getRoot().setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
            ((TextView) binding.noData.message).setText("No Quizzes");
        } else {
            binding.noData.getRoot().setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
            // A new adapter is built on every call and replaces the previous one; this fragment is
            // passed for both of its constructor arguments.
            adapter = new QuizTitleAdapter(this, this);

            // The cast only changes the static type; generics are erased, so no element is checked
            // here.
            adapter.setItems((List<QuizTitleModel>) items);
            binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recycler.setAdapter(adapter);
        }
    }

    @Override
    public void saveCurrentQuiz(QuizTitleModel quizTitleModel) {
        // Every call overwrites the same key, so only the most recently saved quiz is kept; apply
        // writes in the background.
        preferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitleModel)).apply();
    }

    @Override
    public void onQuizSelected(QuizTitleModel quizTitleModel) {
    }

    @Override
    public void startAttempt(QuizTitleModel quizTitleModel) {
        // The quiz id must be a decimal integer string, or parseInt throws NumberFormatException.
        saveLead("Attempted", 5, Integer.parseInt(quizTitleModel.getId()));
    }

    @Override
    public void onQuizTitlesLoaded(List<? extends QuizTitleModel> items) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onQuizExamsLoaded(List<? extends QuizExam> items) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_course_quiz, null, false);
        // Holds the id of the view being checked, so the exception below names the first required
        // view that is absent.
        int missingId = R.id.no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.no_data_layout);
        if (noDataView != null) {
            NoDataBinding noData = NoDataBinding.bind(noDataView);
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quiz_list_recycler);
            if (recycler != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new QuizListBinding(root, noData, recycler, 0);
                return root;
            }
            missingId = R.id.quiz_list_recycler;
        }
        // Reached only when a required child is missing; the message carries its full resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        courseId = String.valueOf(requireArguments().getString("courseid"));

        CourseQuizViewModel viewModel = new ViewModelProvider(this).get(CourseQuizViewModel.class);
        viewModel.getCourseQuiz(this, courseId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied together with the view so no entries carry over to the next view.
        cache.clear();
    }
}
