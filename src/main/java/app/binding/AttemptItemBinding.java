/*
 * Holds the views of several item and screen layouts in one set of fields, with kind telling which
 * layout filled them. Four constructors each fix kind (0 to 3) and store their arguments,
 * sometimes under fields whose names do not match the view passed. bind looks up the views of one
 * row layout by id in a fixed order, builds a kind 3 instance from them, and throws as soon as an
 * id is absent. Every constructor sets tabLayout to the same object as attemptText, so callers can
 * read either name. getLayout returns attemptLayout as a LinearLayout.
 */
package app.binding;

import app.layout.CardSliderLayoutBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.examo.android.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class AttemptItemBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int kind;

    /**
     * Each field is typed wide enough for every constructor's argument, so readers must cast to
     * the concrete class of their kind. thumbnailLayout and titleView are Object because some
     * kinds store a binding object there (a CardSliderLayoutBinding or a ToolbarBinding) rather
     * than a view.
     */
    public final ViewGroup dataLayout;
    public final ImageView iconView;
    public final View attemptText;
    public final Object thumbnailLayout;
    public final View lockView;
    public final View reattemptView;
    public final View titleLayout;
    public final ImageView iconLayout;
    public final ViewGroup attemptLayout;
    public final View statusView;
    public final Object titleView;
    // attemptText under the name the course pager reads it by (a TabLayout for kind 1).
    public final View tabLayout;

    /**
     * Kind 1 is a scrolling screen. The NestedScrollView goes to attemptLayout, the TabLayout to
     * both attemptText and tabLayout, the ViewPager2 to dataLayout and the SliderView to
     * titleLayout; the other arguments land in fields of the same name.
     */
    public AttemptItemBinding(
            NestedScrollView attemptLayout,
            app.layout.CardSliderLayoutBinding thumbnailLayout,
            TabLayout attemptText,
            ViewPager2 dataLayout,
            FrameLayout lockView,
            CardView reattemptView,
            ImageView iconView,
            PlayerView statusView,
            SliderView titleLayout,
            androidx.navigation.i_2 titleView,
            ImageView iconLayout
    ) {
        kind = 1;
        this.attemptLayout = attemptLayout;
        this.thumbnailLayout = thumbnailLayout;
        this.attemptText = attemptText;
        this.tabLayout = attemptText;
        this.dataLayout = dataLayout;
        this.lockView = lockView;
        this.reattemptView = reattemptView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
        this.iconLayout = iconLayout;
    }

    /**
     * Kind 3 is the form bind builds. Each argument goes into the field of the same name, and the
     * row's TextViews fill attemptText, reattemptView, statusView and titleView.
     */
    public AttemptItemBinding(
            RelativeLayout dataLayout,
            LinearLayout attemptLayout,
            TextView attemptText,
            LinearLayout thumbnailLayout,
            ImageView iconView,
            RelativeLayout lockView,
            ImageView iconLayout,
            TextView reattemptView,
            TextView statusView,
            RelativeLayout titleLayout,
            TextView titleView) {
        kind = 3;
        this.dataLayout = dataLayout;
        this.attemptLayout = attemptLayout;
        this.attemptText = attemptText;
        this.tabLayout = attemptText;
        this.thumbnailLayout = thumbnailLayout;
        this.iconView = iconView;
        this.lockView = lockView;
        this.iconLayout = iconLayout;
        this.reattemptView = reattemptView;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
    }

    /**
     * In kind 0, reattemptView holds a RecyclerView, statusView a Button, titleLayout an EditText
     * and titleView a ToolbarBinding. Code reading these fields must cast to those types rather
     * than the ones kind 3 uses.
     */
    public AttemptItemBinding(
            LinearLayout attemptLayout,
            ImageView iconView,
            TextView attemptText,
            RelativeLayout dataLayout,
            LinearLayout thumbnailLayout,
            RecyclerView reattemptView,
            Button statusView,
            EditText titleLayout,
            ImageView iconLayout,
            RelativeLayout lockView,
            ToolbarBinding titleView) {
        kind = 0;
        this.attemptLayout = attemptLayout;
        this.iconView = iconView;
        this.attemptText = attemptText;
        this.tabLayout = attemptText;
        this.dataLayout = dataLayout;
        this.thumbnailLayout = thumbnailLayout;
        this.reattemptView = reattemptView;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
        this.iconLayout = iconLayout;
        this.lockView = lockView;
        this.titleView = titleView;
    }

    /**
     * Kind 2 stores a TextView in lockView and titleLayout and a LinearLayout in reattemptView;
     * otherwise arguments map one to one onto same-named fields.
     */
    public AttemptItemBinding(
            LinearLayout attemptLayout,
            TextView attemptText,
            LinearLayout thumbnailLayout,
            ImageView iconView,
            ImageView iconLayout,
            LinearLayout dataLayout,
            TextView lockView,
            LinearLayout reattemptView,
            TextView statusView,
            TextView titleLayout,
            TextView titleView
    ) {
        kind = 2;
        this.attemptLayout = attemptLayout;
        this.attemptText = attemptText;
        this.tabLayout = attemptText;
        this.thumbnailLayout = thumbnailLayout;
        this.iconView = iconView;
        this.iconLayout = iconLayout;
        this.dataLayout = dataLayout;
        this.lockView = lockView;
        this.reattemptView = reattemptView;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
    }

    /**
     * Both branches return attemptLayout cast to LinearLayout, so kind does not change the result.
     * Callers need a kind whose attemptLayout was given as a LinearLayout (0, 2 or 3).
     */
    public LinearLayout getLayout() {
        switch (kind) {
            case 0:
                return (LinearLayout) attemptLayout;
            default:
                return (LinearLayout) attemptLayout;
        }
    }

    /**
     * Looks up each of nine required children by id in turn and returns a kind 3 binding only when
     * all are found. rootView itself must be a RelativeLayout, because it is cast and stored as
     * both dataLayout and lockView.
     */
    public static AttemptItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when any lookup returns null the nested ifs fall
        // through to the break with id naming the first missing view. For example, if attempt and
        // attempt_text exist but data_layout does not, id is R.id.data_layout when the block
        // exits.
        missingId: {
            id = R.id.attempt;
            LinearLayout attemptLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (attemptLayout != null) {
                id = R.id.attempt_text;
                TextView attemptText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (attemptText != null) {
                    id = R.id.data_layout;
                    LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (dataLayout != null) {
                        id = R.id.icon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            // The root is cast without a lookup. This RelativeLayout is passed as
                            // both the first and the sixth constructor argument.
                            RelativeLayout iconLayout = (RelativeLayout) rootView;
                            id = R.id.lock;
                            ImageView lockView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (lockView != null) {
                                id = R.id.reattempt;
                                TextView reattemptView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (reattemptView != null) {
                                    id = R.id.status;
                                    TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statusView != null) {
                                        id = R.id.thumbnail_layout;
                                        // The view with id thumbnail_layout is what ends up in the
                                        // titleLayout field.
                                        RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (titleLayout != null) {
                                            id = R.id.title;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleView != null) {
                                                // Arguments bind to the kind 3 constructor by
                                                // position. As a result, the data_layout view lands
                                                // in thumbnailLayout, the lock ImageView in
                                                // iconLayout, and the icon ImageView in iconView.
                                                return new AttemptItemBinding(iconLayout, attemptLayout, attemptText, dataLayout, iconView, iconLayout, lockView, reattemptView, statusView, titleLayout, titleView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break. getResourceName turns the numeric id into its full
        // resource name for the message, and the thrown NullPointerException tells the caller
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
