/*
 * Folds six layouts into one class. It has eight generic final slots typed as widely as the
 * layouts require, a variant from 0 to 5 set by the constructor that built it, and non-final
 * fields holding the names each screen reads. Every constructor stores its eight arguments in the
 * slots, under parameter names unrelated to their widgets. All constructors but variant 0's then
 * copy some slots into those names, and names a layout lacks stay null. getContainer returns
 * containerLayout with a cast chosen by variant.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import im.delight.android.webview.AdvancedWebView;

import io.github.kamaravichow.shelftabs.VerticalTabLayout;
import io.github.kexanie.library.MathView;


public final class TabsLayoutBinding {
    public final int variant;
    public final ViewGroup containerLayout;
    public final TextView titleText;
    /**
     * A VerticalTabLayout (0), RecyclerView (1 and 3), RelativeLayout (2), EditText (4) or
     * MathView (5).
     */
    public final View subtitleLabelText;
    public final View subtitleText;
    /**
     * Object because variant 0 stores a ToolbarBinding here; the other variants store an
     * ImageView, SwipeRefreshLayout, CardView or LinearLayout.
     */
    public final Object headerView;
    public final View lineView;
    /**
     * A ViewPager2 (0), RecyclerView (1 and 2), ImageView (3), LinearLayout (4) or plain View (5).
     */
    public final View bodyOverlay;
    /**
     * A TextView (0 and 4), NestedScrollView (1), ImageView (2), ConstraintLayout (3) or
     * AdvancedWebView (5).
     */
    public final View bodyContent;

    // The names the screens use for the views above; each constructor sets those of its layout.
    public Object container;
    /**
     * The SwipeRefreshLayout in variants 2 and 3 and a LinearLayout in variant 4; null otherwise.
     */
    public Object listContainer;
    public Object bodyView;
    public Object inputField;
    public Object actionButton;
    public Object footerText;
    public Object noteInput;
    /**
     * This field and number, questionSolution, questionSolutionMaths, section, sectionCard, type
     * and fullSolution are set only by the variant 5 constructor.
     */
    public Object root;
    public TextView number;
    public Object questionSolution;
    public Object questionSolutionMaths;
    public Object section;
    public Object sectionCard;
    public View type;
    public Object fullSolution;

    /**
     * Variant 1 holds two RecyclerViews, in subtitleLabelText and bodyOverlay; screens read the
     * first as inputField and the second as bodyView.
     */
    public TabsLayoutBinding(NestedScrollView bodyContent, TextView titleText, RecyclerView subtitleLabelText, ImageView headerView,
            TextView subtitleText, LinearLayout containerLayout, TextView lineView, RecyclerView bodyOverlay) {
        this.variant = 1;
        this.bodyContent = bodyContent;
        this.titleText = titleText;
        this.subtitleLabelText = subtitleLabelText;
        this.headerView = headerView;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
        this.lineView = lineView;
        this.bodyOverlay = bodyOverlay;
        this.container = containerLayout;
        this.inputField = subtitleLabelText;
        this.actionButton = lineView;
        this.bodyView = bodyOverlay;
    }

    /**
     * Variants 2 and 3 both keep a SwipeRefreshLayout in headerView and expose it as
     * listContainer; only variant 2 also sets bodyView and actionButton.
     */
    public TabsLayoutBinding(RelativeLayout subtitleText, NestedScrollView lineView, ImageView bodyContent, RelativeLayout subtitleLabelText,
            TextView titleText, LinearLayout containerLayout, SwipeRefreshLayout headerView, RecyclerView bodyOverlay) {
        this.variant = 2;
        this.subtitleText = subtitleText;
        this.lineView = lineView;
        this.bodyContent = bodyContent;
        this.subtitleLabelText = subtitleLabelText;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.headerView = headerView;
        this.bodyOverlay = bodyOverlay;
        this.listContainer = headerView;
        this.bodyView = bodyOverlay;
        this.actionButton = lineView;
        this.container = containerLayout;
        this.inputField = subtitleLabelText;
    }

    /**
     * Variant 5 is the only layout with a CardView as containerLayout, and both root and container
     * point at that CardView.
     */
    public TabsLayoutBinding(CardView containerLayout, Button lineView, TextView titleText, AdvancedWebView bodyContent,
            MathView subtitleLabelText, TextView subtitleText, CardView headerView, View bodyOverlay) {
        this.variant = 5;
        this.containerLayout = containerLayout;
        this.lineView = lineView;
        this.titleText = titleText;
        this.bodyContent = bodyContent;
        this.subtitleLabelText = subtitleLabelText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
        this.bodyOverlay = bodyOverlay;
        this.root = containerLayout;
        this.container = containerLayout;
        this.number = titleText;
        this.questionSolution = bodyContent;
        this.questionSolutionMaths = subtitleLabelText;
        this.section = subtitleText;
        this.sectionCard = headerView;
        this.type = bodyOverlay;
        this.fullSolution = lineView;
    }

    /**
     * Variant 3 sets container, inputField and listContainer, but leaves bodyView, actionButton
     * and the variant 5 names null.
     */
    public TabsLayoutBinding(ConstraintLayout bodyContent, RecyclerView subtitleLabelText, TextView titleText, TextView subtitleText,
            SwipeRefreshLayout headerView, ImageView bodyOverlay, TextView lineView, LinearLayout containerLayout) {
        this.variant = 3;
        this.bodyContent = bodyContent;
        this.subtitleLabelText = subtitleLabelText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
        this.bodyOverlay = bodyOverlay;
        this.lineView = lineView;
        this.containerLayout = containerLayout;
        this.listContainer = headerView;
        this.inputField = subtitleLabelText;
        this.container = containerLayout;
    }

    /**
     * Variant 4 alone sets footerText and noteInput, from the TextView passed as bodyContent and
     * the EditText passed as subtitleLabelText, and it sets no container.
     */
    public TabsLayoutBinding(LinearLayout containerLayout, TextView titleText, EditText subtitleLabelText, TextView subtitleText,
            LinearLayout headerView, TextView lineView, LinearLayout bodyOverlay, TextView bodyContent) {
        this.variant = 4;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleLabelText = subtitleLabelText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
        this.lineView = lineView;
        this.bodyOverlay = bodyOverlay;
        this.bodyContent = bodyContent;
        this.bodyView = bodyOverlay;
        this.listContainer = headerView;
        this.actionButton = lineView;
        this.footerText = bodyContent;
        this.noteInput = subtitleLabelText;
    }

    /**
     * Variant 0 fills only the slots, so screens for this layout must read them directly, for
     * example headerView for its ToolbarBinding.
     */
    public TabsLayoutBinding(LinearLayout containerLayout, TextView titleText, TextView subtitleText, TextView lineView,
            TextView bodyContent, VerticalTabLayout subtitleLabelText, ToolbarBinding headerView, ViewPager2 bodyOverlay) {
        this.variant = 0;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.lineView = lineView;
        this.bodyContent = bodyContent;
        this.subtitleLabelText = subtitleLabelText;
        this.headerView = headerView;
        this.bodyOverlay = bodyOverlay;
    }

    /**
     * containerLayout is a LinearLayout for variants 0 to 4; variant 5's CardView is returned as
     * it is.
     */
    public final ViewGroup getContainer() {
        // A CardView is a FrameLayout, not a LinearLayout, so without case 5 the default cast
        // would throw ClassCastException for variant 5; case 0 takes the same cast as the default.
        switch (variant) {
            case 5: return (CardView) containerLayout;
            case 0: return (LinearLayout) containerLayout;
            default: return (LinearLayout) containerLayout;
        }
    }

}
