/*
 * Gives the views of several row and pager layouts one shape: a root ViewGroup, header, body and
 * footer views, and a pagerView slot, with variant naming the layout. Four typed constructors fix
 * variant at 6, 4, 2 or 5, and a general constructor takes it from the caller. card is filled from
 * footerView in variant 2, or from pagerView when the general constructor receives a CardView, and
 * stays null otherwise. The getters cast stored slots, so each holds only for variants whose slot
 * has the matching type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PagerLayoutBinding {
    public final int variant;
    public final ViewGroup root;
    public final View headerView;
    public final View bodyView;
    public final View footerView;
    /**
     * Object so the general constructor can take any value; the typed constructors store a
     * TextView (variants 6 and 2) or a RecyclerView (variants 4 and 5) here.
     */
    public final Object pagerView;
    // The row's card, where the layout has one: the CardView of variant 2, or a CardView passed
    // to the general constructor as pagerView (the subject list row).
    public View card;

    public PagerLayoutBinding(ViewGroup root, View headerView, View bodyView, View footerView, Object pagerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.pagerView = pagerView;
        // The instanceof test is false for null and for anything that is not a CardView, so card
        // stays null and readers of card must handle null.
        if (pagerView instanceof CardView) {
            this.card = (CardView) pagerView;
        }
    }

    /**
     * Variant 6 places a TabLayout in headerView above a ViewPager in bodyView, under a
     * ConstraintLayout root.
     */
    public PagerLayoutBinding(ConstraintLayout root, FrameLayout footerView, TextView pagerView, TabLayout headerView, ViewPager bodyView) {
        this.variant = 6;
        this.root = root;
        this.footerView = footerView;
        this.pagerView = pagerView;
        this.headerView = headerView;
        this.bodyView = bodyView;
    }

    public PagerLayoutBinding(RelativeLayout headerView, NestedScrollView bodyView, LinearLayout root,
            SwipeRefreshLayout footerView, RecyclerView pagerView) {
        this.variant = 4;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.root = root;
        this.footerView = footerView;
        this.pagerView = pagerView;
    }

    public PagerLayoutBinding(CardView headerView, LinearLayout root, ImageView bodyView, CardView footerView,
            TextView pagerView) {
        this.variant = 2;
        this.headerView = headerView;
        this.root = root;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.pagerView = pagerView;
        this.card = footerView;
    }

    public PagerLayoutBinding(RelativeLayout headerView, ImageView bodyView, TextView footerView, LinearLayout root,
            RecyclerView pagerView) {
        this.variant = 5;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.root = root;
        this.pagerView = pagerView;
    }

    /**
     * Casts the same way for every variant; it holds for variants 4, 2 and 5, whose roots are
     * LinearLayouts, and throws ClassCastException for variant 6's ConstraintLayout.
     */
    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 0: return (LinearLayout) root;
            default: return (LinearLayout) root;
        }
    }

    /**
     * Holds for variants 4 and 5, whose header is a RelativeLayout; variant 2's CardView and
     * variant 6's TabLayout make the cast throw.
     */
    public final RelativeLayout getRelativeHeader() {
        switch (variant) {
            case 4: return (RelativeLayout) headerView;
            default: return (RelativeLayout) headerView;
        }
    }

    /**
     * Of the typed constructors, only variant 6 stores a ConstraintLayout root, so this cast holds
     * for it and for general-constructor objects given such a root.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 1: return (ConstraintLayout) root;
            default: return (ConstraintLayout) root;
        }
    }

}
