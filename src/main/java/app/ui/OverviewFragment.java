/*
 * Shows the result screen after a quiz attempt. The full constructor turns the attempted
 * questions, grouped by AttemptType, into a score and a maximum. onCreateView looks up the
 * required child views and wraps them in a CourseDetailBinding. onViewCreated then builds the
 * popup dialog, colours the score, shows or hides the accuracy, top-scorer, solutions and rank
 * sections from the loaded configuration, and asks QuizMainViewModel for the rank and for popups,
 * passing this fragment as the callback. showRank, showRankProgress and showPopup write into the
 * binding and dialogs made in onViewCreated, and the result dialog is closed again whenever the
 * fragment pauses, stops or is destroyed.
 */
package app.ui;


import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.examo.android.R;

import app.adapter.TestSeriesClickListener;
import app.binding.CourseDetailBinding;
import app.binding.PopUpBinding;
import app.callback.OverviewCallback;
import app.config.AppConfig;
import app.listeners.ClickDispatcher;
import util.AppUtils;
import v4.FragmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

public final class OverviewFragment extends CheckoutFragment2 implements OverviewCallback {
    public static final int DEFAULT_SCORE = 0;

    /**
     * Host activity captured in onViewCreated; openHome uses it to decide between swapping
     * fragments and finishing the activity.
     */
    public FragmentActivity activity;
    public OverviewFragment self;
    /**
     * Popup dialog built in onViewCreated and filled by showPopup; it stays null before that,
     * which dismissResultDialog allows for.
     */
    public Dialog resultDialog;
    public PopUpBinding popupBinding;
    /**
     * Picks which of the fetched popups is shown.
     */
    public Random random;
    /**
     * Progress dialog shown while the rank request runs; see showRankProgress.
     */
    public ProgressDialog progressDialog2;
    public QuizMainViewModel quizMainViewModel;
    public CourseDetailBinding binding;

    /**
     * The quiz and result fields below are set only by the full constructor; the no-argument
     * constructor leaves them null, 0 or false.
     */
    public QuizTitleModel quiz;
    public int totalMarks;
    public int score;
    public int quizId;
    public int totalQuestions;
    public String exam;
    public int containerId;
    public boolean showResults;
    public HashMap<AttemptType, List<QuizQuestionsModel>> attemptsByType;

    /**
     * Used when the framework recreates the fragment or a pager builds the page from arguments;
     * no quiz result is set then.
     */
    public OverviewFragment() {
    }

    /**
     * With question scoring on, the maximum is quiz.getMarks() and the score adds each correct
     * question's getCorrectScore and subtracts that same field for each wrong one. For example,
     * three correct and one wrong question worth 2 each give 6 - 2 = 4, and two wrong questions
     * with no correct ones give -2, so the score can be negative. Questions outside the correct
     * and wrong lists add nothing. The marks, id and per-question scores must be integer text, as
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    public OverviewFragment(
            QuizTitleModel quiz, int totalQuestions, boolean showResults,
            int containerId, HashMap<AttemptType, List<QuizQuestionsModel>> attemptsByType
    ) {
        this.quiz = quiz;
        this.attemptsByType = attemptsByType;
        this.totalMarks = AppConfig.isQuestionScoringEnabled() ? Integer.parseInt(quiz.getMarks()) : totalQuestions;
        int score = 0;
        if (AppConfig.isQuestionScoringEnabled()) {
            if (!AppUtils.isEmptyList(attemptsByType.get(AttemptType.correct))) {
                for (QuizQuestionsModel question : attemptsByType.get(AttemptType.correct)) {
                    score += Integer.parseInt(question.getCorrectScore());
                }
            }
            if (!AppUtils.isEmptyList(attemptsByType.get(AttemptType.wrong))) {
                for (QuizQuestionsModel question : attemptsByType.get(AttemptType.wrong)) {
                    score -= Integer.parseInt(question.getCorrectScore());
                }
            }
        } else {
            // With scoring off, the maximum is totalQuestions and the score is simply the count of
            // correct answers; the correct list must be present in the map here, since its size is
            // read directly.
            score = attemptsByType.get(AttemptType.correct).size();
        }
        this.score = score;
        this.exam = quiz.getExam();
        this.showResults = showResults;
        // Parsed once here and later sent with the rank request.
        this.quizId = Integer.parseInt(quiz.getId());
        // Container that showTopScorers adds the top-scorer fragment into.
        this.containerId = containerId;
        this.totalQuestions = totalQuestions;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view to the
        // container.
        View root = inflater.inflate(R.layout.fragment_over_view, container, false);
        // id is reassigned before every lookup so that, when a lookup returns null, the exception
        // at the end names the resource of the view that was missing.
        int id = R.id.accuracy;
        TextView accuracy = (TextView) ViewBindings.findChildViewById(root, id);
        if (accuracy != null) {
            id = R.id.accuracy_layout;
            LinearLayout accuracyLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (accuracyLayout != null) {
                id = R.id.attempt_another_quiz;
                RelativeLayout attemptAnotherQuiz = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                if (attemptAnotherQuiz != null) {
                    id = R.id.back_to_home;
                    RelativeLayout backToHome = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                    if (backToHome != null) {
                        id = R.id.bottom_button_holder;
                        // bottom_button_holder, homeIcon and test_label are only checked to exist;
                        // they are not passed to the binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.homeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                                id = R.id.main_layout;
                                RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                if (mainLayout != null) {
                                    id = R.id.overview_image;
                                    ImageView overviewImage = (ImageView) ViewBindings.findChildViewById(root, id);
                                    if (overviewImage != null) {
                                        id = R.id.rank;
                                        TextView rank = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (rank != null) {
                                            id = R.id.rank_layout;
                                            LinearLayout rankLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (rankLayout != null) {
                                                id = R.id.review;
                                                TextView review = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (review != null) {
                                                    id = R.id.score;
                                                    TextView scoreView = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (scoreView != null) {
                                                        id = R.id.share_layout;
                                                        LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (shareLayout != null) {
                                                            id = R.id.test_label;
                                                            if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                id = R.id.test_layout;
                                                                LinearLayout testLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                if (testLayout != null) {
                                                                    id = R.id.test_series_button;
                                                                    LinearLayout testSeriesButton = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                    if (testSeriesButton != null) {
                                                                        id = R.id.top_scorer;
                                                                        LinearLayout topScorer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                        if (topScorer != null) {
                                                                            id = R.id.view_solutions;
                                                                            LinearLayout viewSolutions = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                            if (viewSolutions != null) {
                                                                                id = R.id.your_rank;
                                                                                TextView yourRank = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (yourRank != null) {
                                                                                    id = R.id.your_score;
                                                                                    TextView yourScore = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                    if (yourScore != null) {
                                                                                        // The layout root must be a FrameLayout for this
                                                                                        // cast to succeed.
                                                                                        FrameLayout rootLayout = (FrameLayout) root;
                                                                                        binding = new CourseDetailBinding(rootLayout, accuracy, accuracyLayout,
                                                                                                attemptAnotherQuiz, backToHome, mainLayout, overviewImage, rank,
                                                                                                rankLayout, review, scoreView, shareLayout, testLayout,
                                                                                                testSeriesButton, topScorer, viewSolutions, yourRank, yourScore);
                                                                                        return rootLayout;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeating the dismissal on pause, stop and destroy does no harm, because
        // dismissResultDialog acts only on a dialog that is showing.
        dismissResultDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissResultDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissResultDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context, userSession and tilePreferences used below are not declared here and come from
        // CheckoutFragment2.
        activity = getActivity();
        self = OverviewFragment.this;
        random = new Random();
        // Each ViewModelProvider(this) lookup is scoped to this fragment.
        QuizLiveViewModel quizViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);

        quizMainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        progressDialog2 = new ProgressDialog(context);
        resultDialog = new Dialog(context);
        // The popup content is inflated once, and showPopup later fills its title and image views.
        popupBinding =  PopUpBinding.inflate(getLayoutInflater());
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog window is required to exist; requireNonNull throws otherwise, before the
        // background is set.
        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        resultDialog.setContentView(popupBinding.getHeaderLayout());

        binding.footer.setOnClickListener(new ClickDispatcher(this, 28));

        binding.toolbar.setOnClickListener(new PaidTopicAdapter(this, 0));
        binding.divider.setOnClickListener(new StudyMaterialAdapter(this, 0));
        // Integer division, so a score exactly at half counts as a bad result. For example, with a
        // maximum of 10, mid is 5 and a score of 5 takes the bad branch. With a maximum of 7, mid
        // is 3, so 3 is bad and 4 is good.
        int mid = totalMarks / 2;
        if (score <= mid) {
            binding.banner.setImageResource(R.drawable.ic_quiz_complete_icon);
            binding.duration.setTextColor(ContextCompat.getColor(context, R.color.red_500));
            binding.price.setText(context.getResources().getString(R.string.bad_score_overview));
        }
        else {
            binding.banner.setImageResource(R.drawable.good_score);
            binding.duration.setTextColor(ContextCompat.getColor(context, R.color.green_400));
            binding.price.setText(context.getResources().getString(R.string.good_score_overview));
        }
        // Written as score/max, for example "4/10", or "-2/10" when wrong answers outweigh correct
        // ones.
        binding.duration.setText(this.score + "/" + totalMarks);

        // Each configuration flag is enabled only by the exact string "1". Without a loaded
        // configuration the accuracy, top-scorer and rank sections are hidden.
        if(AppConfig.isConfigurationAvailable() && "1".equals(AppConfig.getConfiguration().getQuiz().getQUIZ_SHOW_ACCURACY())) {
            binding.header.setVisibility(View.VISIBLE);
            List<QuizQuestionsModel> correct = attemptsByType.get(AttemptType.correct);
            // Accuracy counts correct answers against totalQuestions, even when marks-based
            // scoring is on, and truncates the result. For example, 7 correct of 9 gives 700 / 9 =
            // 77%.
            int acr = correct == null ? 0 : (correct.size() * 100) / totalQuestions;
            binding.title.setText(acr + "%");
        }
        else {
            binding.header.setVisibility(View.GONE);
        }

        if(AppConfig.isConfigurationAvailable() && "1".equals(AppConfig.getConfiguration().getQuiz().getQUIZ_TOP_SCORER())) {
            binding.listContainer.setVisibility(View.VISIBLE);
            // The top-scorer listener is attached only when the section is visible.
            binding.listContainer.setOnClickListener(new PaidTopicAdapter(this, 1));
        }
        else {
            binding.listContainer.setVisibility(View.GONE);
        }

        // Solutions stay visible when no configuration is loaded
        if(!AppConfig.isConfigurationAvailable() || "1".equals(AppConfig.getConfiguration().getQuiz().getQUIZ_SOLUTIONS_ENABLED())) {
            binding.recyclerContainer.setVisibility(View.VISIBLE);
        }
        else {
            binding.recyclerContainer.setVisibility(View.GONE);
        }

        // The solutions listener is attached whether or not the section is visible.
        binding.recyclerContainer.setOnClickListener(new StudyMaterialAdapter(this, 1));

        binding.actionLayout.setOnClickListener(new ShareDialogClickListener(this, 1));

        // Clears any click listener on this view.
        binding.body.setOnClickListener(null);

        if (AppConfig.isConfigurationAvailable() && "1".equals(AppConfig.getConfiguration().getQuiz().getQUIZ_RANK_ENABLED())) {
            binding.description.setVisibility(View.VISIBLE);
            binding.subtitle.setVisibility(View.VISIBLE);
            Timber.d("Total : %s", totalMarks);
        }
        else {
            binding.description.setVisibility(View.GONE);
            binding.subtitle.setVisibility(View.GONE);
        }
        // The rank request goes out even when the rank section is hidden. It carries the score and
        // maximum from the constructor, with this fragment as the callback.
        quizMainViewModel.getQuizRank(quizId, userSession.getUserId(), score, totalMarks, this);
        // Popups are requested on every view creation, so showPopup may run again after the view
        // is recreated.
        quizMainViewModel.getPopups(this);
    }

    /** The rank view (R.id.rank) beside "Your rank": rank / participants. */
    @Override
    public void showRank(RankModel rank) {
        // For example, rank 3 out of 120 shows "3 / 120".
        binding.subtitle.setText(rank.getRank() + " / " + rank.getTotal());
    }

    @Override
    public void showRankProgress(boolean showProgress) {
        // The show path relies on progressDialog2 having been created in onViewCreated; only the
        // hide path tolerates null.
        if(showProgress) {
            progressDialog2.setMessage("Calculating Rank...");
            progressDialog2.show();
        }
        else {
            if (progressDialog2 != null && progressDialog2.isShowing()) {
                progressDialog2.dismiss();
            }
        }
    }

    /**
     * Inside MainActivity, replaces the content with a home fragment; in any other host, finishes
     * the activity.
     */
    public void openHome() {
        if (activity instanceof MainActivity) {
            SharedPreferences tilePreferences = this.tilePreferences;
            // Gson returns null for a null string, so a missing TILES_CONFIG entry leads to
            // HomeFragment4.
            TilesModel tilesModel = new Gson().fromJson(tilePreferences.getString(
                    "TILES_CONFIG", null), TilesModel.class);
            // Only an isActive value of exactly 1 selects HomeFragment2; any other value, or no
            // model, falls through to HomeFragment4.
            if (tilesModel != null && tilesModel.isActive() == 1) {
                FragmentUtils.replaceFragment(
                        context, R.id.content, new HomeFragment2(),
                        HomeFragment2.class.getSimpleName());
            } else {
                FragmentUtils.replaceFragment(context, R.id.content, new HomeFragment4(), "HomeFragment4");
            }
        } else {
            activity.finish();
        }
    }

    public void dismissResultDialog() {
        // resultDialog is created only in onViewCreated, so the lifecycle callbacks can reach this
        // method while it is still null.
        if (resultDialog == null) return;

        if (resultDialog.isShowing()) resultDialog.dismiss();
    }

    @Override
    public void showPopup(ArrayList<PopUpModel> popup) {
        // A null or empty list shows nothing. Otherwise one popup is chosen uniformly at random,
        // and its click listeners are attached even when it is not shown.
        if (!AppUtils.isEmptyList(popup)) {
            PopUpModel popUpModel = popup.get(random.nextInt(popup.size()));

            // The dialog opens only when the popup has both a non-empty title and a non-empty
            // image link.
            if (!popUpModel.getTitle().isEmpty() && !popUpModel.getImageLink().isEmpty()) {
                ((TextView) popupBinding.titleView).setText(popUpModel.getTitle());
                if(context != null) {
                        // Glide loads the image into the popup's image view and caches it on disk;
                        // with no context the image is skipped.
                        Glide.with(context).load(popUpModel.getImageLink())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) popupBinding.closeView);
                }
                // The dialog is shown even when the image load was skipped.
                resultDialog.show();
            }

            ((View) popupBinding.cardLayout).setOnClickListener(new ShareDialogClickListener(this, 0));

            ((View) popupBinding.listView).setOnClickListener(new TestSeriesClickListener(this, popUpModel, 12));

        }
    }

    @Override
    public void showTopScorers(List<TopScorerItem> topScorerItems) {
        Timber.d(topScorerItems.toString());
        // The top scorers are added over the containerId given to the constructor, stacked above
        // this screen.
        FragmentUtils.addFragment(context, containerId, new QuizTopScorerFragment(quiz, topScorerItems), "QuizTopScorerFragment");
    }
}
