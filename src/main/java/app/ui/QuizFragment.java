/*
 * Runs a timed multiple-choice quiz screen with up to five options per question. onCreateView
 * builds the view binding by hand, and onViewCreated fills three parallel option lists, registers
 * observers on the live view model and asks the main view model for the questions. loadQuestions
 * shows the fetched list, showQuestion renders one question, and updateNavigation rebuilds the
 * buttons and the question strip around currentQuestion. A click on an option goes through
 * submitAnswer, which locks further answers until the next showQuestion call. submitQuiz hands the
 * results to OverviewFragment, and a CountDownTimer built from the quiz time ends the test with a
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.DelayedAction;
import app.adapter.ClickDispatcher;
import app.adapter.ItemClickListener2;
import app.adapter.QuestionNavAdapter;
import app.binding.FragmentQuizBinding;
import app.callbacks.QuizFragmentListener;
import app.config.AppConfig;
import app.listeners.ChangeObserver;
import app.listeners.DispatchClickListener;
import app.listeners.LiveDataObserver;
import app.listeners.ProductBuyClickListener;
import app.listeners.ProductShareClickListener;
import v4.FragmentUtils;
import app.util.StringUtils;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import com.examo.android.R;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

/**
 * Screen for one quiz attempt; state set by the constructor (quiz id, timer length, solution flag)
 * is read later in onViewCreated and submitQuiz.
 */
public class QuizFragment extends CheckoutFragment2 implements QuizFragmentListener {
    // Core Data
    public QuizTitleModel quizTitle;
    /**
     * Shown as the title text by loadQuestions.
     */
    public String examName;
    /**
     * Parsed from the title's id and passed to the main view model when questions are fetched.
     */
    public int quizId;

    /**
     * Forwarded unchanged to OverviewFragment and to FragmentUtils.openFragment in submitQuiz.
     */
    public int quizPosition;
    /**
     * Zero-based index of currentQuestion in the question list; recomputed by each
     * updateNavigation call.
     */
    public int currentIndex = 0;
    /**
     * True only when the title's show-solutions value is exactly "1"; picks green/red answer
     * colouring over a neutral "selected" mark.
     */
    public boolean showSolutions;
    /**
     * Passed through to OverviewFragment when the quiz is submitted.
     */
    public boolean reattempt;

    // UI References
    public FragmentQuizBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes along with the fragment.
     */
    public QuizLiveViewModel liveViewModel;
    // The same view model under the name the submit dialog uses; set with liveViewModel.
    public QuizLiveViewModel viewModel;
    /**
     * Source of the question list; getQuizQuestions is called once from onViewCreated.
     */
    public QuizMainViewModel mainViewModel;
    /**
     * Replaced by a new adapter on every updateNavigation call rather than updated in place.
     */
    public QuestionNavAdapter navAdapter;
    /**
     * Holds this fragment; it is given to each new QuestionNavAdapter.
     */
    public QuizFragment quizFragment;

    // States
    public List<QuizQuestionsModel> questions;
    /**
     * Read by showOptionColors for the correct answer and by updateNavigation for its id, so it
     * must be set before either runs.
     */
    public QuizQuestionsModel currentQuestion;
    /**
     * Loaded in onViewCreated; resetOptionBackground compares a button's current background
     * against this object with ==, not by content.
     */
    public Drawable selectedBackground;
    /**
     * Scratch values for the option being filled in showQuestion's loop; reassigned for each index
     * 0 to 4.
     */
    public String currentOptionText = "";
    public String currentOptionImage = "";
    /**
     * Quiz time in milliseconds; overwritten on every timer tick and set to 0 on finish. A value
     * of 0 or less in onViewCreated means no timer and a hidden clock.
     */
    public long timeLeftMillis;
    /**
     * Started in onViewCreated when time remains; cancelled in onDestroyView and onFinish.
     */
    public CountDownTimer timer;
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructs
     * the fragment; submitAnswer uses it to delay the answer action.
     */
    public final Handler handler = new Handler();



    // Option Collections
    public final ArrayList<MathView> optionViews = new ArrayList<>();
    /**
     * Index i of each list holds the views of option i+1. onViewCreated fills all three in order 1
     * to 5, and the other methods assume that shared layout.
     */
    public final ArrayList<LinearLayout> optionButtons = new ArrayList<>();
    public final ArrayList<ImageView> optionImages = new ArrayList<>();

    // Configuration
    public static final int defaultIndex = 0;
    /**
     * Set by submitAnswer and cleared by showQuestion, so at most one answer is taken per shown
     * question.
     */
    public boolean answerLocked = false;

    /**
     * Leaves every field at its default: quizTitle null, quizId 0, timeLeftMillis 0. Started this
     * way, onViewCreated creates no timer.
     */
    public QuizFragment() {}

    // Constructor
    public QuizFragment(QuizTitleModel quizTitle, int quizPosition, boolean reattempt) {
        // The id and time strings go through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here.
        Timber.d(quizTitle.toString());
        this.quizId = Integer.parseInt(quizTitle.getId());
        this.examName = quizTitle.getExam();
        this.quizPosition= quizPosition;
        this.reattempt = reattempt;

        // Without a show-solutions value, solutions are hidden.
        if(quizTitle.getShowSolutions()!=null){
            this.showSolutions = quizTitle.getShowSolutions().equals("1");
        }else{
            this.showSolutions = false;
        }
        // The time is in seconds. Multiplying by 1000L widens to long, so the product cannot
        // overflow int. For example, "90" gives 90000 ms, which the timer shows as 01:30.
        long timerLength = Integer.parseInt(quizTitle.getTime())*1000L;
        this.timeLeftMillis = timerLength;
        this.quizTitle = quizTitle;
    }

    /**
     * selectedOption is 1-based (1 to 5), matching the numbers given to the option button
     * listeners.
     */
    public final void submitAnswer(int selectedOption) {
        // Repeat clicks while an answer is pending return here without recolouring or posting
        // again.
        if (answerLocked) return;
        answerLocked = true;

        showOptionColors(selectedOption);

        // One second in exam mode, otherwise zero. Even with zero delay the action is posted, so
        // it runs after the current click handling returns.
        long delay = AppConfig.isExamMode() ? 1000L : 0L;

        // The action gets this fragment, the chosen option and code 1, and runs on the handler
        // after the delay.
        handler.postDelayed(new DelayedAction(this, selectedOption, 1), delay);
    }

    /**
     * First restores the neutral background on every row, so colours left by an earlier call do
     * not persist.
     */
    public final void showOptionColors(int selectedOption) {
        // Reset all options first
        for (int i = 0; i < optionViews.size(); i++) {
          resetOptionBackground(i);
        }

        // The answer is a 1-based option number stored as a string. A value outside 1 to 5 makes
        // the list lookup below throw IndexOutOfBoundsException.
        int correctAnswerOption = Integer.parseInt(currentQuestion.getAnswer());

        // Example: answer "3", selected 2, solutions shown. Button index 2 turns green and index 1
        // turns red. Had 3 been selected, only index 2 would change, to green.
        if (showSolutions) {
            // Show correct/wrong colors
            optionButtons.get(correctAnswerOption - 1)
                    .setBackgroundResource(R.drawable.green_button_normal);
            if (selectedOption != correctAnswerOption) {
                optionButtons.get(selectedOption - 1)
                        .setBackgroundResource(R.drawable.red_button_normal);
            }
        } else {
            // Only mark the selected option
            optionButtons.get(selectedOption - 1)
                    .setBackgroundResource(R.drawable.selected_button);
        }
    }

    /**
     * Unlocks answering for the new question before any view is touched.
     */
    public final void showQuestion(QuizQuestionsModel question) {
        answerLocked = false;
        binding.questionText.setText(question.getQuestion());
        binding.solution.setText(question.getSolutionText());

        // A saved response with option "0" is not counted as attempted, so the progress bar counts
        // only real choices.
        int attempted = 0;

        for (QuizQuestionResponseModel responseModel : liveViewModel.getAnswers())
            if (!"0".equals(responseModel.getOption())) attempted++;

      binding.quizProgress.setProgress(attempted);

        // Each pass fills one of the five option slots. The switch maps slot index 0 to 4 onto the
        // question's option getters 1 to 5.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            optionViews.get(i).setClickable(true);

            resetOptionBackground(i);

            switch (i) {
                case 0:
                    currentOptionText = question.getOption1();
                    currentOptionImage = question.getOptionImage1();
                    break;
                case 1:
                    currentOptionText = question.getOption2();
                    currentOptionImage = question.getOptionImage2();
                    break;
                case 2:
                    currentOptionText = question.getOption3();
                    currentOptionImage = question.getOptionImage3();
                    break;
                case 3:
                    currentOptionText = question.getOption4();
                    currentOptionImage = question.getOptionImage4();
                    break;
                case 4:
                    currentOptionText = question.getOption5();
                    currentOptionImage = question.getOptionImage5();
                    break;
            }

            optionViews.get(i).setText(currentOptionText);

            Glide.with(getActivity()).load(currentOptionImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(optionImages.get(i));


            // The image view is shown and loaded only when the option has a non-blank image.
            if (!StringUtils.isBlank(currentOptionImage)) {
                optionImages.get(i).setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(currentOptionImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(optionImages.get(i));
            } else {
                optionImages.get(i).setVisibility(View.GONE);
            }

            // A blank option text hides the whole row. A question whose fifth option is blank
            // therefore shows four rows.
            if (!StringUtils.isBlank(currentOptionText)) {
                optionButtons.get(i).setVisibility(View.VISIBLE);
            } else {
                optionButtons.get(i).setVisibility(View.GONE);
            }
        }

        // Runs after the loop's background reset, because updateNavigation may recolour a saved
        // answer through showOptionColors. In the reverse order, the reset would erase those
        // colours.
        updateNavigation(questions);

      // Same rule as the options: the question image is shown only when its address is non-blank.
      if (!StringUtils.isBlank(question.getQuestionImage())) {
            binding.questionImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(question.getQuestionImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.questionImage);
        } else
          binding.questionImage.setVisibility(View.GONE);
    }

    /**
     * Replaces the background only when it is not the very drawable object held in
     * selectedBackground.
     */
    public final void resetOptionBackground(int position) {
        if (optionButtons.get(position).getBackground() != selectedBackground) optionButtons.get(position).setBackgroundResource(R.drawable.options_button_selector);
    }

    /**
     * A null solution model does nothing beyond disabling the loading bar.
     */
    public final void submitQuiz(QuizSolutionModel quizSolutionModel){
        binding.loadingBar.setEnabled(false);
        if(quizSolutionModel != null){
            // With no context, the cast yields null and getSupportFragmentManager throws
            // NullPointerException. The catch then pops the parent fragment manager's back stack
            // instead.
            try {
                ((FragmentActivity) getContext()).getSupportFragmentManager().popBackStack();
            } catch (NullPointerException e) {
                getParentFragmentManager().popBackStack();
            }
            // The solution is processed before attemptResponses is read for the overview below.
            liveViewModel.processSolutionResponse(quizSolutionModel);
            // Stores the full question list as JSON under "CURRENT_QUIZ_DATA", replacing any
            // earlier value.
            preferences.edit().putString("CURRENT_QUIZ_DATA", new Gson().toJson(questions)).apply();
            OverviewFragment fragment= new OverviewFragment(quizTitle, questions.size(), reattempt, quizPosition, liveViewModel.attemptResponses);
            FragmentUtils.openFragment(getContext(),quizPosition, fragment,"QuizOverviewFragment");
        }
    }

    /**
     * Finds currentQuestion by id with a linear scan, where the last match wins and no match
     * leaves index 0. Example: a match at index 4 shows "Question 5 / ", with the total in its own
     * view.
     */
    public final void updateNavigation(List<QuizQuestionsModel> quizQuestions) {
        currentIndex = 0;
        for (int i = 0; i < quizQuestions.size(); i++) if (currentQuestion.getId().equals(quizQuestions.get(i).getId())) currentIndex = i;
        binding.questionNumber.setText(getActivity().getResources().getString(R.string.question) + " " + (currentIndex + 1) + " / ");
        binding.removeAttempt.setVisibility(View.GONE);
        binding.explanation.setVisibility(View.GONE);
        // When quiz config exists, skip is shown only if its flag is "1"; with no config it is
        // always shown. An answered question hides it again below.
        binding.skip.setVisibility(AppConfig.hasQuizConfig() ? (Intrinsics.areEqual("1", AppConfig.getConfig().getQuiz().getSHOW_QUIZ_SKIP_BUTTON()) ? View.VISIBLE : View.GONE) : View.VISIBLE);
        QuizQuestionResponseModel quizResponseModel = null;
        // Only the first response whose qid matches is used. Its presence enables clear-attempt
        // (flag-controlled) and the explanation, and a choice other than "0" is recoloured.
        for (QuizQuestionResponseModel responseModel : liveViewModel.getAnswers()) {
            if (responseModel.getQid().equals(currentQuestion.getId())) {
                binding.removeAttempt.setVisibility(AppConfig.hasQuizConfig() ? (Intrinsics.areEqual("1", AppConfig.getConfig().getQuiz().getSHOW_CLEAR_ATTEMPT()) ? View.VISIBLE : View.GONE) : View.VISIBLE);
              if (!"0".equals(responseModel.getOption())) showOptionColors(Integer.parseInt(responseModel.getOption()));
                quizResponseModel = responseModel;
              if("1".equals(quizTitle.getShowExplanation())) binding.explanation.setVisibility(View.VISIBLE);
                binding.skip.setVisibility(View.GONE);
                break;
            }
        }
        // Next is hidden on the last question and always in exam mode. Otherwise, when selection
        // is mandatory and no response exists, it is removed until one is saved. A response with
        // option "0" still counts as present here.
        if (currentIndex == quizQuestions.size() - 1 || AppConfig.isExamMode())
          binding.next.setVisibility(View.INVISIBLE);
        else if (quizResponseModel == null && (AppConfig.hasQuizConfig() && Intrinsics.areEqual("1", AppConfig.getConfig().getQuiz().getMANDATORY_QUIZ_SELECTION())))
          binding.next.setVisibility(View.GONE);
        else
          binding.next.setVisibility(View.VISIBLE);
        // The previous button is left alone when navigation is disabled; onViewCreated has already
        // hidden it.
        if (AppConfig.isNavigationEnabled()) {
            if (currentIndex == 0)
              binding.previous.setVisibility(View.INVISIBLE);
            else
              binding.previous.setVisibility(View.VISIBLE);
        }
        navAdapter = new QuestionNavAdapter(getActivity(), quizFragment, quizQuestions, liveViewModel.getAnswers(), currentQuestion);
      binding.listQuestionNavigation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      binding.listQuestionNavigation.setAdapter(navAdapter);
        // Keeps the current question near the strip's fourth slot. For currentIndex 7, the strip
        // scrolls to position 4; indices 0 to 3 leave it where it is.
        if (currentIndex > 3) binding.listQuestionNavigation.smoothScrollToPosition(currentIndex - 3);
        navAdapter.notifyDataSetChanged();
    }

    /**
     * The wildcard list is cast unchecked to a list of the base type and kept as questions, shared
     * with updateNavigation and submitQuiz.
     */
    public final void loadQuestions(List<? extends QuizQuestionsModel> quizQuestions) {
      binding.loadingBar.setVisibility(View.GONE);
      binding.scrollView.setVisibility(View.VISIBLE);
      questions = (List<QuizQuestionsModel>) quizQuestions;

        // The live view model's position is set to -1 before loadNextQuestion is asked for the
        // next question.
        liveViewModel.currentQuestion = -1;

        binding.totalQuestion.setText("" + quizQuestions.size());
      binding.quizProgress.setProgress(0);
      // The maximum equals the question count, so the progress set in showQuestion reads attempted
      // out of total.
      binding.quizProgress.setMax(quizQuestions.size());
      binding.quizTitle.setText(examName);

        liveViewModel.loadNextQuestion((List<QuizQuestionsModel>) quizQuestions);

      setQuizVisible(true);
    }

    /**
     * Toggles only the question views and option MathViews; option rows and option images keep the
     * visibility set by showQuestion.
     */
    public final void setQuizVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
      binding.quizProgress.setVisibility(v);
      binding.quizTitle.setVisibility(v);
      binding.questionImage.setVisibility(v);
        for (MathView mv : optionViews) mv.setVisibility(v);
      binding.questionText.setVisibility(v);
      binding.questionNumber.setVisibility(v);
      binding.totalQuestion.setVisibility(v);
    }

    /**
     * Inflates with no parent and attachToRoot false, then checks each required child by id inside
     * a labeled block.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, null, false);
        // Set just before each lookup, so when a lookup fails and breaks out, it names the first
        // missing view.
        int missingId;
        // Looks up every required view; the first one missing is reported after this block
        lookup:
        {
            missingId = R.id.explanation;
            MathView explanation = (MathView) ViewBindings.findChildViewById(view, R.id.explanation);
            if (explanation == null) break lookup;
            missingId = R.id.list_question_navigation;
            RecyclerView listQuestionNavigation = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_question_navigation);
            if (listQuestionNavigation == null) break lookup;
            missingId = R.id.loading_bar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_bar);
            if (loadingBar == null) break lookup;
            missingId = R.id.next;
            ImageView next = (ImageView) ViewBindings.findChildViewById(view, R.id.next);
            if (next == null) break lookup;
            missingId = R.id.option_1;
            MathView option1 = (MathView) ViewBindings.findChildViewById(view, R.id.option_1);
            if (option1 == null) break lookup;
            missingId = R.id.option_2;
            MathView option2 = (MathView) ViewBindings.findChildViewById(view, R.id.option_2);
            if (option2 == null) break lookup;
            missingId = R.id.option_3;
            MathView option3 = (MathView) ViewBindings.findChildViewById(view, R.id.option_3);
            if (option3 == null) break lookup;
            missingId = R.id.option_4;
            MathView option4 = (MathView) ViewBindings.findChildViewById(view, R.id.option_4);
            if (option4 == null) break lookup;
            missingId = R.id.option_5;
            MathView option5 = (MathView) ViewBindings.findChildViewById(view, R.id.option_5);
            if (option5 == null) break lookup;
            missingId = R.id.option_button_1;
            LinearLayout optionButton1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_button_1);
            if (optionButton1 == null) break lookup;
            missingId = R.id.option_button_2;
            LinearLayout optionButton2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_button_2);
            if (optionButton2 == null) break lookup;
            missingId = R.id.option_button_3;
            LinearLayout optionButton3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_button_3);
            if (optionButton3 == null) break lookup;
            missingId = R.id.option_button_4;
            LinearLayout optionButton4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_button_4);
            if (optionButton4 == null) break lookup;
            missingId = R.id.option_button_5;
            LinearLayout optionButton5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_button_5);
            if (optionButton5 == null) break lookup;
            missingId = R.id.option_image_1;
            ImageView optionImage1 = (ImageView) ViewBindings.findChildViewById(view, R.id.option_image_1);
            if (optionImage1 == null) break lookup;
            missingId = R.id.option_image_2;
            ImageView optionImage2 = (ImageView) ViewBindings.findChildViewById(view, R.id.option_image_2);
            if (optionImage2 == null) break lookup;
            missingId = R.id.option_image_3;
            ImageView optionImage3 = (ImageView) ViewBindings.findChildViewById(view, R.id.option_image_3);
            if (optionImage3 == null) break lookup;
            missingId = R.id.option_image_4;
            ImageView optionImage4 = (ImageView) ViewBindings.findChildViewById(view, R.id.option_image_4);
            if (optionImage4 == null) break lookup;
            missingId = R.id.option_image_5;
            ImageView optionImage5 = (ImageView) ViewBindings.findChildViewById(view, R.id.option_image_5);
            if (optionImage5 == null) break lookup;
            missingId = R.id.options_holder;
            // The two holder layouts are only checked for presence; they are not stored in the
            // binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.options_holder) == null) break lookup;
            missingId = R.id.previous;
            ImageView previous = (ImageView) ViewBindings.findChildViewById(view, R.id.previous);
            if (previous == null) break lookup;
            missingId = R.id.question_image;
            ImageView questionImage = (ImageView) ViewBindings.findChildViewById(view, R.id.question_image);
            if (questionImage == null) break lookup;
            missingId = R.id.question_number;
            TextView questionNumber = (TextView) ViewBindings.findChildViewById(view, R.id.question_number);
            if (questionNumber == null) break lookup;
            missingId = R.id.question_number_holder;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.question_number_holder) == null) break lookup;
            missingId = R.id.question_text;
            MathView questionText = (MathView) ViewBindings.findChildViewById(view, R.id.question_text);
            if (questionText == null) break lookup;
            missingId = R.id.quiz_progress;
            ProgressBar quizProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.quiz_progress);
            if (quizProgress == null) break lookup;
            missingId = R.id.quiz_title;
            TextView quizTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.quiz_title);
            if (quizTitleText == null) break lookup;
            missingId = R.id.remove_attempt;
            TextView removeAttempt = (TextView) ViewBindings.findChildViewById(view, R.id.remove_attempt);
            if (removeAttempt == null) break lookup;
            missingId = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
            if (scrollView == null) break lookup;
            missingId = R.id.skip;
            TextView skip = (TextView) ViewBindings.findChildViewById(view, R.id.skip);
            if (skip == null) break lookup;
            missingId = R.id.solution;
            MathView solution = (MathView) ViewBindings.findChildViewById(view, R.id.solution);
            if (solution == null) break lookup;
            missingId = R.id.solution_layout;
            LinearLayout solutionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.solution_layout);
            if (solutionLayout == null) break lookup;
            missingId = R.id.submit;
            TextView submit = (TextView) ViewBindings.findChildViewById(view, R.id.submit);
            if (submit == null) break lookup;
            missingId = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.time);
            if (time == null) break lookup;
            missingId = R.id.total_question;
            TextView totalQuestion = (TextView) ViewBindings.findChildViewById(view, R.id.total_question);
            if (totalQuestion == null) break lookup;
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new FragmentQuizBinding(root, explanation, listQuestionNavigation, loadingBar, next,
                    option1, option2, option3, option4, option5,
                    optionButton1, optionButton2, optionButton3, optionButton4, optionButton5,
                    optionImage1, optionImage2, optionImage3, optionImage4, optionImage5,
                    previous, questionImage, questionNumber, questionText, quizProgress, quizTitleText,
                    removeAttempt, scrollView, skip, solution, solutionLayout, submit, time, totalQuestion);
            return root;
        }
        // Reached only through a break. The message carries the resource name of the view that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

        // The view models are created before the option lists and observers, since everything
        // below reads them.
        quizFragment = this;
        liveViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);
        viewModel = liveViewModel;
        mainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        liveViewModel.init();

        // Filled in option order 1 to 5, giving the index-to-option mapping that showQuestion and
        // showOptionColors rely on.
        optionViews.add(binding.option1);
      optionViews.add(binding.option2);
      optionViews.add(binding.option3);
      optionViews.add(binding.option4);
      optionViews.add(binding.option5);

      optionButtons.add(binding.optionButton1);
      optionButtons.add(binding.optionButton2);
      optionButtons.add(binding.optionButton3);
      optionButtons.add(binding.optionButton4);
      optionButtons.add(binding.optionButton5);

      optionImages.add(binding.optionImage1);
      optionImages.add(binding.optionImage2);
      optionImages.add(binding.optionImage3);
      optionImages.add(binding.optionImage4);
      optionImages.add(binding.optionImage5);

        // A separate drawable instance used only for the identity check in resetOptionBackground.
        selectedBackground = ContextCompat.getDrawable(getContext(), R.drawable.options_button_selector);

      // Shows the loading state until loadQuestions swaps it for the scroll view and question
      // views.
      binding.loadingBar.setVisibility(View.VISIBLE);
      binding.scrollView.setVisibility(View.GONE);
      setQuizVisible(false);

      // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
      // though the fragment may live on.
      liveViewModel.getCurrentQuestion().observe(getViewLifecycleOwner(), new ChangeObserver(this, 3));
      liveViewModel.isQuizComplete().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));

        // Loading questions after observers are registered
      mainViewModel.getQuizQuestions(liveViewModel.startIndex, quizId, this);

        // Set click listeners
        for (int i = 0; i < optionButtons.size(); i++) {
            // Each row's listener gets the 1-based option number (i+1) with code 10. Images and
            // MathViews below get the same number with code 9.
            int finalI = i;
            optionButtons.get(finalI).setOnClickListener(new DispatchClickListener(this, finalI + 1, 10));
        }

      for (int i = 0; i < optionImages.size(); i++) {
            int finalI = i;
            optionImages.get(finalI).setOnClickListener(new ProductBuyClickListener(this, finalI + 1, 9));
        }

      for (int i = 0; i < optionViews.size(); i++) {
            int finalI = i;
            optionViews.get(finalI).setOnClickListener(new ProductShareClickListener(this, finalI + 1, 9));
        }

      binding.skip.setOnClickListener(new QuizSubmitClickListener(this, 0));

      binding.next.setOnClickListener(new QuizClickListener(this, 0));
      binding.previous.setOnClickListener(new ClickDispatcher2(this,0));

      binding.removeAttempt.setOnClickListener(new ClickDispatcher(this, 22));
      binding.submit.setOnClickListener(new QuizSubmitClickListener(this, 1));

      binding.explanation.setOnClickListener(new QuizClickListener(this, 1));

        // Countdown timer
        Timber.d("timerLength : %s", timeLeftMillis);
        // Counts down from the remaining time, ticking once per second.
        if (timeLeftMillis > 0) {
          binding.time.setVisibility(View.VISIBLE);
            timer = new CountDownTimer(timeLeftMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Keeps the field current, so the remaining time is known whenever the
                    // countdown is running.
                    timeLeftMillis = millisUntilFinished;

                    // Example: 3,725,000 ms is 1 h, 2 min and 5 s, shown as "01:02:05". 95,000 ms
                    // has zero hours and shows "01:35".
                    long hours = millisUntilFinished / (60 * 60 * 1000);
                    long minutes = (millisUntilFinished / (60 * 1000)) % 60;
                    long seconds = (millisUntilFinished / 1000) % 60;

                    if (hours > 0)
                      binding.time.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
                    else
                      binding.time.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));

                }

                @Override
                public void onFinish() {
                    // Marks no time remaining before the end-of-test dialog is shown.
                    timeLeftMillis = 0;
                    if (timer != null) {
                        timer.cancel();
                    }

                   // Show test end dialog
                    if(getActivity() == null) return;
                    Dialog howDialog = new Dialog(getActivity());
                    // Back press and outside touches cannot dismiss it; the result button, given
                    // the dialog and code 21, is the way on.
                    howDialog.setCancelable(false);
                    howDialog.setContentView(R.layout.end_test_dialog);
                    TextView textView = howDialog.findViewById(R.id.endTestText);
                    textView.setText(getResources().getString(R.string.test_end_text));
                    Button buttonUpdate = howDialog.findViewById(R.id.test_view_result_btn);
                    buttonUpdate.setText(getResources().getString(R.string.view_result));
                    buttonUpdate.setOnClickListener(new ItemClickListener2(QuizFragment.this, howDialog, 21));
                    howDialog.show();                }
            }.start();
        } else {
          binding.time.setVisibility(View.GONE);
        }

      // OR-ing in the underline flag keeps any paint flags already set.
      binding.skip.setPaintFlags(binding.skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      binding.removeAttempt.setPaintFlags(binding.removeAttempt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Exam mode removes submit and next here, and updateNavigation also keeps next hidden in
        // exam mode.
        if (AppConfig.isExamMode()) {
          binding.submit.setVisibility(View.GONE);
          binding.next.setVisibility(View.GONE);
        } else {
          binding.submit.setVisibility(View.VISIBLE);
          binding.next.setVisibility(View.VISIBLE);
        }

        // With navigation disabled, both the previous button and the question strip are removed.
        if (AppConfig.isNavigationEnabled()) {
          binding.previous.setVisibility(View.VISIBLE);
          binding.listQuestionNavigation.setVisibility(View.VISIBLE);
        } else {
          binding.previous.setVisibility(View.GONE);
          binding.listQuestionNavigation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick from writing to binding.time once the view is gone.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }

    /**
     * Passes the choice to the live view model, which holds the current-question state that this
     * fragment observes.
     */
    public final void selectQuestion(QuizQuestionsModel question, int position) {
        liveViewModel.setCurrentQuestion(question, position);
    }

    /**
     * Same effect as selectQuestion under a second name.
     */
    public final void setCurrentQuestion(QuizQuestionsModel question, int position) {
        selectQuestion(question, position);
    }

    // The option buttons' click listener calls this with the option number (1-based); it is the
    // answer submission for that option.
    public final void showQuestion(int selectedOption) {
        // Because this goes through submitAnswer, a second option click before the next question
        // appears is ignored by the lock.
        submitAnswer(selectedOption);
    }
}
