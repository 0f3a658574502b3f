/*
 * Holds the quiz screen's views in final fields, set once from a 34-argument constructor; nothing
 * is looked up or checked here. Four views are stored under two names each, with both names
 * pointing to one object: loadingBar/loadingView, quizProgress/progressBar,
 * removeAttempt/clearResponseButton and submit/submitButton. The quizTitle field takes the
 * quizTitleText argument. Each answer option comes as a MathView, a LinearLayout button and an
 * ImageView, numbered 1 to 5, so option n's text, button and image share the number n.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.kexanie.library.MathView;

/**
 * Views of the quiz screen. Three views are also read under a second name: the loading bar as
 * loadingView, the quiz title as quizTitle and the remove-attempt link as clearResponseButton.
 */
public final class FragmentQuizBinding {
    public final LinearLayout rootView;
    public final MathView explanation;
    public final RecyclerView listQuestionNavigation;
    public final ProgressBar loadingBar;
    /**
     * The same ProgressBar as loadingBar.
     */
    public final ProgressBar loadingView;
    public final ImageView next;
    public final MathView option1;
    public final MathView option2;
    public final MathView option3;
    public final MathView option4;
    public final MathView option5;
    public final LinearLayout optionButton1;
    public final LinearLayout optionButton2;
    public final LinearLayout optionButton3;
    public final LinearLayout optionButton4;
    public final LinearLayout optionButton5;
    public final ImageView optionImage1;
    public final ImageView optionImage2;
    public final ImageView optionImage3;
    public final ImageView optionImage4;
    public final ImageView optionImage5;
    public final ImageView previous;
    public final ImageView questionImage;
    public final TextView questionNumber;
    public final MathView questionText;
    public final ProgressBar quizProgress;
    /**
     * Filled from the quizTitleText argument.
     */
    public final TextView quizTitle;
    public final TextView removeAttempt;
    /**
     * The same TextView as removeAttempt.
     */
    public final TextView clearResponseButton;
    public final ScrollView scrollView;
    public final TextView skip;
    public final MathView solution;
    public final LinearLayout solutionLayout;
    public final TextView submit;
    public final TextView time;
    public final TextView totalQuestion;
    // The quiz progress bar and the submit button as the last-question observer names them.
    public final ProgressBar progressBar;
    public final TextView submitButton;

    /**
     * Arguments are positional, with runs of one type: five MathViews, then five LinearLayouts,
     * then seven ImageViews counting previous and questionImage. A shifted argument compiles yet
     * binds, for example, optionImage5 to the previous arrow.
     */
    public FragmentQuizBinding(LinearLayout rootView, MathView explanation, RecyclerView listQuestionNavigation, ProgressBar loadingBar, ImageView next,
            MathView option1, MathView option2, MathView option3, MathView option4, MathView option5,
            LinearLayout optionButton1, LinearLayout optionButton2, LinearLayout optionButton3, LinearLayout optionButton4, LinearLayout optionButton5,
            ImageView optionImage1, ImageView optionImage2, ImageView optionImage3, ImageView optionImage4, ImageView optionImage5,
            ImageView previous, ImageView questionImage, TextView questionNumber, MathView questionText, ProgressBar quizProgress, TextView quizTitleText,
            TextView removeAttempt, ScrollView scrollView, TextView skip, MathView solution, LinearLayout solutionLayout, TextView submit, TextView time, TextView totalQuestion) {
        this.rootView = rootView;
        this.explanation = explanation;
        this.listQuestionNavigation = listQuestionNavigation;
        this.loadingBar = loadingBar;
        // loadingView and loadingBar are one object. quizProgress is a different ProgressBar,
        // reached as quizProgress or progressBar.
        this.loadingView = loadingBar;
        this.next = next;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.optionImage5 = optionImage5;
        this.previous = previous;
        this.questionImage = questionImage;
        this.questionNumber = questionNumber;
        this.questionText = questionText;
        this.quizProgress = quizProgress;
        // Both names refer to the quiz progress bar, not the loading bar.
        this.progressBar = quizProgress;
        this.quizTitle = quizTitleText;
        this.removeAttempt = removeAttempt;
        // Second name for the remove-attempt link.
        this.clearResponseButton = removeAttempt;
        this.scrollView = scrollView;
        this.skip = skip;
        this.solution = solution;
        this.solutionLayout = solutionLayout;
        this.submit = submit;
        // Both names refer to one TextView, so text or enabled state set through either is seen
        // through the other.
        this.submitButton = submit;
        this.time = time;
        this.totalQuestion = totalQuestion;
    }
}
