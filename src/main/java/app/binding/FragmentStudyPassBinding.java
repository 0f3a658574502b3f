/*
 * Holds view references for three different layouts in one class, and the kind field set by the
 * constructor tells which group of fields is filled. Each constructor writes kind and root, then
 * only its own group, so fields of the other groups keep their default null. Code reading a group
 * should know or check kind first. getRoot returns whichever root the chosen constructor received.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.CardSliderLayoutBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * Shared by three layouts: the study pass screen (kind 0), the section result row (kind 1) and
 * the live class row (kind 2). Views a layout lacks stay null.
 */
public final class FragmentStudyPassBinding {
    /**
     * Fixed at construction: 0 from the first constructor, 1 from the second, 2 from the third. It
     * is the one field that tells which group of fields is usable.
     */
    public final int kind;
    public View root;

    // study pass screen
    public CardSliderLayoutBinding cardSlider;
    public NestedScrollView nestedScroll;
    public FrameLayout normalSlider;
    public SliderView slider;
    public RecyclerView stackedRecycler;

    // section result row
    public TextView title;
    public TextView sectionTotalTime;
    public TextView correctTime;
    public TextView incorrectTime;
    public TextView unattemptTime;
    public TextView correctQuestion;
    public TextView wrongQuestion;
    public TextView unattemptQuestion;

    // live class row
    public ImageView thumbnailView;
    public TextView pdfButton;
    public LinearLayout rowLayout;
    public TextView titleView;
    public LinearLayout watchLayout;
    public TextView liveTextView;

    /**
     * Study pass screen form. It sets kind 0 and fills only the screen group, so every row field
     * stays null.
     */
    public FragmentStudyPassBinding(LinearLayout root, CardSliderLayoutBinding cardSlider, RelativeLayout languageHolder, NestedScrollView nestedScroll, FrameLayout normalSlider, SliderView slider, RecyclerView stackedRecycler, TextView usernamemain, TextView usernamemain1) {
        this.kind = 0;
        this.root = root;
        this.cardSlider = cardSlider;
        this.nestedScroll = nestedScroll;
        this.normalSlider = normalSlider;
        this.slider = slider;
        this.stackedRecycler = stackedRecycler;
    }

    /**
     * Section result row form, kind 1. The parameter sectionTime lands in sectionTotalTime. All
     * eight views after root are TextView, so swapping two arguments compiles without error.
     */
    public FragmentStudyPassBinding(LinearLayout root, TextView correctQuestion, TextView correctTime, TextView incorrectTime, TextView sectionTime, TextView title, TextView unattemptQuestion, TextView unattemptTime, TextView wrongQuestion) {
        this.kind = 1;
        this.root = root;
        this.correctQuestion = correctQuestion;
        this.correctTime = correctTime;
        this.incorrectTime = incorrectTime;
        this.sectionTotalTime = sectionTime;
        this.title = title;
        this.unattemptQuestion = unattemptQuestion;
        this.unattemptTime = unattemptTime;
        this.wrongQuestion = wrongQuestion;
    }

    /**
     * Live class row form, kind 2. The icon parameter becomes thumbnailView and viewPdfButton
     * becomes pdfButton. Neighbouring parameters share types, so the compiler does not catch
     * arguments passed in the wrong order.
     */
    public FragmentStudyPassBinding(LinearLayout root, ImageView icon, TextView viewPdfButton, LinearLayout rowLayout, TextView watchButton, ImageView playImage, TextView title, LinearLayout watchLayout, TextView liveText) {
        this.kind = 2;
        this.root = root;
        this.thumbnailView = icon;
        this.pdfButton = viewPdfButton;
        this.rowLayout = rowLayout;
        this.titleView = title;
        this.watchLayout = watchLayout;
        this.liveTextView = liveText;
    }

    /**
     * All three constructors take a LinearLayout, but the field is declared View, so a caller
     * needing LinearLayout methods must cast.
     */
    public View getRoot() {
        return root;
    }
}
