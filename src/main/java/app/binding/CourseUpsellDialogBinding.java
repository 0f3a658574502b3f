/*
 * Binds the views of several layouts that share one shape: a root ViewGroup and four child views.
 * Each constructor stores its arguments and then copies them into a second set of final fields
 * (root, finalPrice, header, proceed, upSellRecycler), so both sets of names reach the same
 * objects. inflate builds the upsell dialog itself, with variant 0 and a RelativeLayout root, and
 * throws if any of its four children is absent. The typed root getters only cast rootView, so the
 * caller must pick the one that matches the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;

import androidx.viewbinding.ViewBindings;

public final class CourseUpsellDialogBinding {
    // Tells which of the layouts sharing this class the instance was built for
    public final int variant;
    public final ViewGroup rootView;
    public final View labelView;
    public final View headerView;
    public final View actionView;
    public final View contentView;
    // The views under the names the screens read them by. Each screen casts them to the view its
    // own layout has in that place (upSellRecycler is a RecyclerView in the upsell dialog, a
    // LinearLayout or a TextView in others).
    public final ViewGroup root;
    public final View finalPrice;
    public final View header;
    public final View proceed;
    public final View upSellRecycler;

    /**
     * Stores labelView under finalPrice, headerView under header, actionView under proceed and
     * contentView under upSellRecycler; the aliases are set last, from the fields just assigned,
     * so they can never differ from them.
     */
    public CourseUpsellDialogBinding(ViewGroup rootView, View labelView, View headerView, View actionView,
            View contentView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.labelView = labelView;
        this.headerView = headerView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.root = this.rootView;
        this.finalPrice = this.labelView;
        this.header = this.headerView;
        this.proceed = this.actionView;
        this.upSellRecycler = this.contentView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the returned root to a
     * window or dialog itself.
     */
    public static CourseUpsellDialogBinding inflate(LayoutInflater inflater) {
        int id;
        View view = inflater.inflate(R.layout.course_upsell_dialog_layout, null, false);

        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // message names that view; with final_price absent, for example, the exception carries the
        // resource name of R.id.final_price.
        id = R.id.final_price;
        TextView finalPrice = (TextView) ViewBindings.findChildViewById(view, id);
        if (finalPrice != null) {
            id = R.id.header;
            FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (header != null) {
                id = R.id.proceed;
                Button proceed = (Button) ViewBindings.findChildViewById(view, id);
                if (proceed != null) {
                    id = R.id.up_sell_recycler;
                    RecyclerView upSellRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (upSellRecycler != null) {
                        // The inflated root is cast to RelativeLayout; these argument types match
                        // only the first constructor, which stores finalPrice as labelView and
                        // upSellRecycler as contentView.
                        return new CourseUpsellDialogBinding((RelativeLayout) view, finalPrice, header, proceed,
                                upSellRecycler, 0);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Each branch performs the same cast, so the variant does not change the result; calling it on
     * an instance whose root is not a LinearLayout throws ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 2:
                return (LinearLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final RelativeLayout getRelativeRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            case 3:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    public final CardView getCardRoot() {
        switch (variant) {
            case 1:
                return (CardView) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * Takes the views in a different order from the other constructors: the second argument
     * becomes header and the fifth becomes finalPrice.
     */
    public CourseUpsellDialogBinding(ViewGroup rootView, LinearLayout headerView, ImageView actionView,
            CardView contentView, TextView labelView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.headerView = headerView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.labelView = labelView;
        this.root = this.rootView;
        this.finalPrice = this.labelView;
        this.header = this.headerView;
        this.proceed = this.actionView;
        this.upSellRecycler = this.contentView;
    }

    /**
     * Here the second argument becomes header and the third finalPrice, the reverse of the first
     * constructor.
     */
    public CourseUpsellDialogBinding(RelativeLayout rootView, View headerView, View labelView, ViewGroup actionView,
            ViewGroup contentView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.headerView = headerView;
        this.labelView = labelView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.root = this.rootView;
        this.finalPrice = this.labelView;
        this.header = this.headerView;
        this.proceed = this.actionView;
        this.upSellRecycler = this.contentView;
    }

    /**
     * Has no variant parameter and always records 4; the root comes fourth among the arguments.
     */
    public CourseUpsellDialogBinding(CardView headerView, TextView labelView, TextView actionView,
            RelativeLayout rootView, TextView contentView) {
        this.variant = 4;
        this.headerView = headerView;
        this.labelView = labelView;
        this.actionView = actionView;
        this.rootView = rootView;
        this.contentView = contentView;
        this.root = this.rootView;
        this.finalPrice = this.labelView;
        this.header = this.headerView;
        this.proceed = this.actionView;
        this.upSellRecycler = this.contentView;
    }

    // The names the screens use for the root of their layout.
    public final RelativeLayout asRelativeLayout() {
        return getRelativeRoot();
    }

    public final LinearLayout asLinearLayout() {
        return getLinearRoot();
    }

    public final CardView asCardView() {
        return getCardRoot();
    }

    /**
     * Returns the root uncast, for callers that need it as a plain View whatever the layout.
     */
    public final View getRoot() {
        return rootView;
    }
}
