/*
 * Groups the views of a test question's full solution screen so the screen code can fill them.
 * These are the next and previous texts, three question images and two solution images, and the
 * question and solution text each held as both a web view and a math view. The option list and the
 * video solution link complete the set. The constructor only copies references and does no lookup,
 * so readers get exactly what the caller passed.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

/**
 * Views of the full solution screen of a test question.
 */
public final class FragmentTestFullSolutionBinding {
    /**
     * The scrolling container is the root, so the whole solution scrolls as one page.
     */
    public final NestedScrollView rootView;
    public final TextView next;
    public final TextView previous;
    public final ImageView questionImage;
    public final ImageView questionImage2;
    public final ImageView questionImage3;
    /**
     * Question text has two holders, this web view and questionTextMaths. Which one gets content
     * is left to the code that fills this binding.
     */
    public final AdvancedWebView questionText;
    public final MathView questionTextMaths;
    public final ImageView solutionImage1;
    public final ImageView solutionImage2;
    public final AdvancedWebView solutionText;
    public final MathView solutionTextMaths;
    public final RecyclerView testOptionList;
    public final TextView viewVideoSolution;

    /**
     * Parameters follow field order. Adjacent ones often share a type, such as the three question
     * images and the two solution images, so swapped arguments compile silently.
     */
    public FragmentTestFullSolutionBinding(NestedScrollView rootView, TextView next, TextView previous, ImageView questionImage, ImageView questionImage2, ImageView questionImage3, AdvancedWebView questionText, MathView questionTextMaths, ImageView solutionImage1, ImageView solutionImage2, AdvancedWebView solutionText, MathView solutionTextMaths, RecyclerView testOptionList, TextView viewVideoSolution) {
        this.rootView = rootView;
        this.next = next;
        this.previous = previous;
        this.questionImage = questionImage;
        this.questionImage2 = questionImage2;
        this.questionImage3 = questionImage3;
        this.questionText = questionText;
        this.questionTextMaths = questionTextMaths;
        this.solutionImage1 = solutionImage1;
        this.solutionImage2 = solutionImage2;
        this.solutionText = solutionText;
        this.solutionTextMaths = solutionTextMaths;
        this.testOptionList = testOptionList;
        this.viewVideoSolution = viewVideoSolution;
    }
}
