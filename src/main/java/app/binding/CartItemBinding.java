package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Shared by three layouts: the quiz category screen (kind 0), the live videos screen (kind 1)
 * and the upsell cart card (kind 3). Views a layout lacks stay null.
 */
public final class CartItemBinding {
    public final int kind;
    public View root;

    /** A NoDataBinding on the quiz category screen, a RelativeLayout on the live videos screen. */
    public Object noDataLayout;

    // quiz category screen
    public LinearLayout mainLayout;
    public TextView quizHeading;
    public ViewPager quizPager;
    public TabLayout quizTabs;

    // live videos screen
    public TextView noDataText;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    // upsell cart card
    public CheckBox checkBox;
    public TextView discountPrice;
    public ImageView image;
    public TextView price;
    public TextView title;

    public CartItemBinding(LinearLayout root, LinearLayout mainLayout, NoDataBinding noDataLayout, TextView quizHeading, ViewPager quizPager, TabLayout quizTabs) {
        this.kind = 0;
        this.root = root;
        this.mainLayout = mainLayout;
        this.noDataLayout = noDataLayout;
        this.quizHeading = quizHeading;
        this.quizPager = quizPager;
        this.quizTabs = quizTabs;
    }

    public CartItemBinding(FrameLayout root, ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText, ProgressBar progressBar, RecyclerView recyclerView) {
        this.kind = 1;
        this.root = root;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public CartItemBinding(CardView root, CheckBox checkBox, TextView discountPrice, ImageView image, TextView price, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.checkBox = checkBox;
        this.discountPrice = discountPrice;
        this.image = image;
        this.price = price;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
