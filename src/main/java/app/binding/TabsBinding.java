/*
 * Holds the views of several tabbed and card layouts in six shared fields, with kind telling which
 * constructor filled them. The kind 4, kind 3 and kind 0 constructors store arguments by position
 * under fields of other names, so field names and view types do not line up for those kinds. Only
 * the current-affairs constructor sets the four extra named fields. getLayout returns layout
 * whatever the kind.
 */
package app.binding;

import app.ui.AllCoursesFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import toolbar.ToolbarBinding;

public final class TabsBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int kind;
    public final LinearLayout layout;
    public final View tabs;
    public final TextView text;
    public final View pager;
    public final View frame;
    public final Object extra;
    // The names the current-affairs screen uses; set by its constructor only.
    public TextView title;
    public View mainLayout;
    public Object noData;
    public View viewPager;

    /**
     * This general constructor takes kind as given and puts each argument in the same-named field.
     */
    public TabsBinding(LinearLayout layout, View tabs, TextView text, TextView pager, View frame, Object extra, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.tabs = tabs;
        this.text = text;
        this.pager = pager;
        this.frame = frame;
        this.extra = extra;
    }

    /**
     * Kind 4 shifts each view into the next field: the CardView goes to tabs, the TextView to
     * text, the CircleImageView to pager, and the LinearLayout passed as pager to layout. As a
     * result, layout holds that LinearLayout rather than the card.
     */
    public TabsBinding(
            CardView layout,
            TextView tabs,
            CircleImageView text,
            LinearLayout pager,
            TextView frame,
            ImageView extra
    ) {
        kind = 4;
        this.tabs = layout;
        this.text = tabs;
        this.pager = text;
        this.layout = pager;
        this.frame = frame;
        this.extra = extra;
    }

    /**
     * This kind 3 form keeps an AllCoursesFragment in extra. The LinearLayout passed as tabs goes
     * to frame, the TabLayout to tabs, the TextView to text and the ViewPager to pager.
     */
    public TabsBinding(
            LinearLayout layout,
            LinearLayout tabs,
            AllCoursesFragment text,
            TabLayout pager,
            TextView frame,
            ViewPager extra
    ) {
        kind = 3;
        this.layout = layout;
        this.frame = tabs;
        this.extra = text;
        this.tabs = pager;
        this.text = frame;
        this.pager = extra;
    }

    /**
     * Kind 3 as the current-affairs screen builds it, with its no-data block's binding in extra.
     */
    public TabsBinding(LinearLayout layout, LinearLayout mainLayout, NoDataBinding noData, TabLayout tabs, TextView title,
            ViewPager viewPager) {
        // Fills the shared fields in the same order as the other kind 3 constructor, with the
        // no-data binding in extra. It then points the named fields at the same objects.
        kind = 3;
        this.layout = layout;
        this.frame = mainLayout;
        this.extra = noData;
        this.tabs = tabs;
        this.text = title;
        this.pager = viewPager;
        this.mainLayout = mainLayout;
        this.noData = noData;
        this.title = title;
        this.viewPager = viewPager;
    }

    /**
     * Kind 0 swaps the first two views: the TextView passed as tabs goes to text and the TabLayout
     * passed as text goes to tabs. The ToolbarBinding goes to extra.
     */
    public TabsBinding(LinearLayout layout, TextView tabs, TabLayout text, ViewPager pager, FrameLayout frame, ToolbarBinding extra) {
        kind = 0;
        this.layout = layout;
        this.text = tabs;
        this.tabs = text;
        this.pager = pager;
        this.frame = frame;
        this.extra = extra;
    }

    /**
     * Each branch returns layout, so kind does not change the result. For kind 4 that is the
     * LinearLayout, not the CardView.
     */
    public LinearLayout getLayout() {
        switch (kind) {
            case 0:
                return layout;
            case 1:
                return layout;
            case 2:
                return layout;
            default:
                return layout;
        }
    }
}
