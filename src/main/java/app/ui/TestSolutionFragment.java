/*
 * Shows one question of a test with its answer options, images and worked solution, and steps
 * backward and forward through the list of questions. The full constructor takes the question and
 * solution to show, both whole lists and an index, and also stores the lists and index in the
 * arguments; onViewCreated reads them back when the fields are empty after re-creation, then calls
 * bindQuestion. bindQuestion redraws every view from question, solution and questionIndex, while
 * next and previous move the index, take the entries at that position from questions and
 * solutions, and redraw. Entries at the same position in the two lists belong together.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.OnLongClickHandler;
import app.adapter.SolutionMathLongClickHandler;
import app.adapter.TestOptionsAdapter;
import app.binding.FragmentTestFullSolutionBinding;
import app.listeners.ConsumeLongClickListener;
import app.listeners.SolutionTextLongClickListener;
import util.AppUtils;

import timber.log.Timber;

public class TestSolutionFragment extends CheckoutFragment2 {

    /**
     * The first position: bindQuestion hides Previous there and previous() does nothing.
     */
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_COUNT = 0;
    public static final int mode = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; reloadLanguage tests it before redrawing.
     */
    public FragmentTestFullSolutionBinding binding;
    public TestQuestionModel question;
    public TestQuestionSolutionModel solution;
    /**
     * questions and solutions are both read at questionIndex, so entry i of one must match entry i
     * of the other and solutions must be at least as long.
     */
    public List<TestQuestionModel> questions = new ArrayList<>();
    public ArrayList<TestQuestionSolutionModel> solutions = new ArrayList<>();
    public int questionIndex = DEFAULT_INDEX;

    /**
     * Used when the framework recreates the fragment. onViewCreated reads the questions, the
     * solutions and the index back from the arguments.
     */
    public TestSolutionFragment() {

    }

    public TestSolutionFragment(TestQuestionModel question,
                                TestQuestionSolutionModel solution,
                                List<TestQuestionModel> questions,
                                int questionIndex, ArrayList<TestQuestionSolutionModel> solutions) {
        this.question = question;
        // A null solution is replaced by an empty TestQuestionSolutionModel so bindQuestion has an
        // object to read from.
        if (solution == null)
            this.solution = new TestQuestionSolutionModel();
        else
            this.solution = solution;
        this.questions = questions;
        this.questionIndex = questionIndex;
        this.solutions = solutions;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        // questions is copied into an ArrayList because putSerializable needs a Serializable
        // value; solutions is already an ArrayList and is stored as passed.
        arguments.putSerializable("questions", new ArrayList<>(questions));
        arguments.putSerializable("solutions", solutions);
        arguments.putInt("questionIndex", questionIndex);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the returned root to the container
        // later.
        View view = inflater.inflate(R.layout.fragment_test_full_solution, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.full_solution;
        // This first lookup only checks that the view exists; full_solution is not handed to the
        // binding.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.full_solution) != null) {
            id = R.id.next;
            TextView nextView = (TextView) ViewBindings.findChildViewById(view, R.id.next);
            if (nextView != null) {
                id = R.id.previous;
                TextView previousView = (TextView) ViewBindings.findChildViewById(view, R.id.previous);
                if (previousView != null) {
                    id = R.id.question_image;
                    ImageView questionImage = (ImageView) ViewBindings.findChildViewById(view, R.id.question_image);
                    if (questionImage != null) {
                        id = R.id.question_image2;
                        ImageView questionImage2 = (ImageView) ViewBindings.findChildViewById(view, R.id.question_image2);
                        if (questionImage2 != null) {
                            id = R.id.question_image3;
                            ImageView questionImage3 = (ImageView) ViewBindings.findChildViewById(view, R.id.question_image3);
                            if (questionImage3 != null) {
                                id = R.id.question_text;
                                AdvancedWebView questionText = (AdvancedWebView) ViewBindings.findChildViewById(view,
                                        R.id.question_text);
                                if (questionText != null) {
                                    id = R.id.question_text_maths;
                                    MathView questionTextMaths = (MathView) ViewBindings.findChildViewById(view,
                                            R.id.question_text_maths);
                                    if (questionTextMaths != null) {
                                        id = R.id.solutionImage1;
                                        ImageView solutionImage1 = (ImageView) ViewBindings.findChildViewById(view,
                                                R.id.solutionImage1);
                                        if (solutionImage1 != null) {
                                            id = R.id.solutionImage2;
                                            ImageView solutionImage2 = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.solutionImage2);
                                            if (solutionImage2 != null) {
                                                id = R.id.solution_text;
                                                AdvancedWebView solutionText = (AdvancedWebView) ViewBindings.findChildViewById(view,
                                                        R.id.solution_text);
                                                if (solutionText != null) {
                                                    id = R.id.solution_text_maths;
                                                    MathView solutionTextMaths = (MathView) ViewBindings.findChildViewById(view,
                                                            R.id.solution_text_maths);
                                                    if (solutionTextMaths != null) {
                                                        id = R.id.test_option_list;
                                                        RecyclerView testOptionList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                R.id.test_option_list);
                                                        if (testOptionList != null) {
                                                            id = R.id.view_video_solution;
                                                            TextView viewVideoSolution = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.view_video_solution);
                                                            if (viewVideoSolution != null) {
                                                                // Reached only when all fourteen checked views
                                                                // exist; the root is cast to NestedScrollView, so
                                                                // the layout's root has to be one.
                                                                binding = new FragmentTestFullSolutionBinding(
                                                                        (NestedScrollView) view, nextView, previousView,
                                                                        questionImage, questionImage2, questionImage3,
                                                                        questionText, questionTextMaths, solutionImage1,
                                                                        solutionImage2, solutionText, solutionTextMaths,
                                                                        testOptionList, viewVideoSolution);
                                                                return view;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view that was not found, using the id left by the lookup chain.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.previous.setOnClickListener((view1) -> previous());
        binding.next.setOnClickListener(view1 -> next());
        // A prefix test on the video address picks between playVideoInAppYouTube and openProfile;
        // any exception, such as the one a null video address raises in startsWith, is turned into
        // a short toast.
        binding.viewVideoSolution.setOnClickListener(view1 -> {
            try {
                if (solution.getSolutionVideo().startsWith("https://www.youtube.com/")) {
                    playVideoInAppYouTube(solution.getSolutionVideo(), getContext());
                } else {
                    openProfile(solution.getSolutionVideo());
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), "There is something wrong in video", Toast.LENGTH_SHORT).show();
            }
        });
        // Restore path: runs only when no question was supplied, as after re-creation through the
        // empty constructor, and needs both stored lists to hold an entry at the stored index, or
        // get throws IndexOutOfBoundsException.
        if (question == null && getArguments() != null) {
            questions = (List<TestQuestionModel>) getArguments().getSerializable("questions");
            solutions = (ArrayList<TestQuestionSolutionModel>) getArguments().getSerializable("solutions");
            questionIndex = getArguments().getInt("questionIndex");
            question = questions.get(questionIndex);
            solution = solutions.get(questionIndex);
        }
        // Skipped when the fragment was built through the no-argument constructor alone.
        if (question != null)
            bindQuestion();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the views are not held after the hierarchy is gone; reloadLanguage sees this
        // null and does nothing until a new view exists.
        binding = null;
    }

    /**
     * The solution language was switched: the question on screen is bound again. Nothing happens
     * before a view and a question exist.
     */
    public final void reloadLanguage() {
        if (binding != null && question != null) {
            bindQuestion();
        }
    }

    public final void bindQuestion() {
        // The question shown is the one a re-created fragment shows again.
        if (getArguments() != null) getArguments().putInt("questionIndex", questionIndex);
        // All five image views are hidden and emptied first, so images of the previously shown
        // question never remain when the new one has fewer links.
        binding.questionImage.setVisibility(View.GONE);
        binding.questionImage2.setVisibility(View.GONE);
        binding.questionImage3.setVisibility(View.GONE);
        binding.solutionImage1.setVisibility(View.GONE);
        binding.solutionImage2.setVisibility(View.GONE);
        binding.questionImage.setImageDrawable(null);
        binding.questionImage2.setImageDrawable(null);
        binding.questionImage3.setImageDrawable(null);
        binding.solutionImage1.setImageDrawable(null);
        binding.solutionImage2.setImageDrawable(null);

        // Each non-blank link makes its view visible and loads the image with Glide, whose request
        // is tied to this fragment's lifecycle.
        if (!AppUtils.isBlank(question.getImageLink1())) {
            binding.questionImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImageLink1())
                    .into(binding.questionImage);
        }
        if (!AppUtils.isBlank(question.getImageLink2())) {
            binding.questionImage2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImageLink2())
                    .into(binding.questionImage2);
        }
        if (!AppUtils.isBlank(question.getImageLink3())) {
            binding.questionImage3.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImageLink3())
                    .into(binding.questionImage3);
        }

        if (!AppUtils.isBlank(solution.getSolution_image_1())) {
            binding.solutionImage1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(solution.getSolution_image_1())
                    .into(binding.solutionImage1);
        }

        if (!AppUtils.isBlank(solution.getSolution_image_2())) {
            binding.solutionImage2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(solution.getSolution_image_2())
                    .into(binding.solutionImage2);
        }

        // The answer is a comma-separated list of option numbers, so 1,3 becomes [1, 3]; a blank
        // answer or a piece with spaces makes Integer.parseInt throw NumberFormatException.
        String[] split = question.getAnswer().split(",");
        ArrayList<Integer> list = new ArrayList<>();
        for (String str : split) {
            list.add(Integer.parseInt(str));
        }

        // The options are copied into a new list and passed with the correct option numbers to
        // TestOptionsAdapter.
        TestOptionsAdapter adapter = new TestOptionsAdapter(new ArrayList<>(question.getTestOptionModelArrayList()), getContext(), list);
        binding.testOptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.testOptionList.setAdapter(adapter);

        // The heading is built from up to three non-blank parts in order, heading, directive and
        // question text; before each later part is appended, the text so far is passed with a
        // line-break tag through androidx.activity.k_2.g.
        String questionHeading = "";
        if (!AppUtils.isBlank(question.getQuestionHeading())) {
            questionHeading = question.getQuestionHeading();
        }
        if (!AppUtils.isBlank(question.getDirective())) {
            if (!AppUtils.isBlank(questionHeading)) questionHeading = androidx.activity.k_2.g(questionHeading, "<br/>");
            questionHeading += question.getDirective();
        }
        if (!AppUtils.isBlank(question.getQuestion())) {
            if (!AppUtils.isBlank(questionHeading)) questionHeading = androidx.activity.k_2.g(questionHeading, "<br/>");
            questionHeading += question.getQuestion();
        }

        if (question != null && questionHeading != null) {
            // The math view is chosen only by whether the question text itself contains a closing
            // math tag; such a tag in the heading or directive alone does not switch it.
            if (question.getQuestion().contains("</math>")) {
                binding.questionText.setVisibility(View.GONE);
                binding.questionTextMaths.setVisibility(View.VISIBLE);
                binding.questionTextMaths.setText(questionHeading);
                // The long-click listener is set on whichever of the two views is shown, each with
                // its own listener.
                binding.questionTextMaths.setOnLongClickListener(ConsumeLongClickListener.DEFAULT_LISTENER);
            } else {
                binding.questionText.setVisibility(View.VISIBLE);
                binding.questionTextMaths.setVisibility(View.GONE);
                binding.questionText.loadHtml(questionHeading);
                binding.questionText.setOnLongClickListener(OnLongClickHandler.reportMode);
            }
        }

        // Logs the solution's toString at debug level through Timber before it is drawn.
        Timber.d("Solution : " + solution.toString());
        // Same switch for the solution: text with a closing math tag goes to the math view,
        // anything else is loaded as HTML.
        if (solution.getSolutionText().contains("</math>")) {
            binding.solutionText.setVisibility(View.GONE);
            binding.solutionTextMaths.setVisibility(View.VISIBLE);
            binding.solutionTextMaths.setText(solution.getSolutionText());
            binding.solutionTextMaths.setOnLongClickListener(SolutionMathLongClickHandler.INSTANCE);
        } else {
            binding.solutionText.setVisibility(View.VISIBLE);
            binding.solutionTextMaths.setVisibility(View.GONE);
            binding.solutionText.loadHtml(solution.getSolutionText());
            binding.solutionText.setOnLongClickListener(SolutionTextLongClickListener.INSTANCE);
        }

        // The video link is shown only when the solution has a non-blank video address.
        if (AppUtils.isBlank(solution.getSolutionVideo())) {
            binding.viewVideoSolution.setVisibility(View.GONE);
        } else {
            binding.viewVideoSolution.setVisibility(View.VISIBLE);
        }

        // With questionIndex 0 Previous is hidden, matching the guard in previous().
        if (questionIndex == DEFAULT_INDEX) {
            binding.previous.setVisibility(View.GONE);
        } else {
            binding.previous.setVisibility(View.VISIBLE);
        }

        // Next is hidden on the last index: with five questions it is hidden at index 4, and with
        // a single question both buttons are hidden.
        if (questionIndex == (questions.size() - 1)) {
            binding.next.setVisibility(View.GONE);
        } else {
            binding.next.setVisibility(View.VISIBLE);
        }
    }

    private void next() {
        // Moves only while a later question exists, so the index stays within questions.
        if (questionIndex < questions.size() - 1) {
            questionIndex++;

            question = questions.get(questionIndex);
            solution = solutions.get(questionIndex);
            bindQuestion();
        }
    }

    private void previous() {
        // Stops at index 0, so the index never goes negative.
        if (questionIndex != DEFAULT_INDEX) {
            questionIndex--;

            question = questions.get(questionIndex);
            solution = solutions.get(questionIndex);
            bindQuestion();
        }
    }
}
