package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.NoDataBinding;

import com.examo.android.R;
import com.github.islamkhsh.CardSliderViewPager;

/**
 * Shared by several layouts: the card slider block (bind(), kind 0), the course pricing plan
 * row (kind 4), the quiz top scorers screen (kind 7), the shorts screen (kind 8) and the
 * navigation drawer row (kind 9). Views a layout lacks stay null.
 */
public final class CardSliderLayoutBinding {
    public final int kind;
    public View root;
    public CardSliderViewPager cardSlider;
    public CardSliderViewPager cardSliderViewPager;
    public CardSliderViewPager viewPager;
    public TextView priceText;
    public TextView validityText;
    public TextView quizHeading;
    public RecyclerView topScorerList;
    public NoDataBinding noData;
    public ViewPager2 pager;
    public ImageView icon;
    public TextView title;

    private CardSliderLayoutBinding(View root, CardSliderViewPager cardSlider) {
        this.kind = 0;
        this.root = root;
        this.cardSlider = cardSlider;
        this.cardSliderViewPager = cardSlider;
        this.viewPager = cardSlider;
    }

    public CardSliderLayoutBinding(RelativeLayout root, TextView priceText, TextView validityText, int kind) {
        this.kind = kind;
        this.root = root;
        this.priceText = priceText;
        this.validityText = validityText;
    }

    public CardSliderLayoutBinding(LinearLayout root, TextView quizHeading, RecyclerView topScorerList, int kind) {
        this.kind = kind;
        this.root = root;
        this.quizHeading = quizHeading;
        this.topScorerList = topScorerList;
    }

    public CardSliderLayoutBinding(LinearLayout root, NoDataBinding noData, ViewPager2 pager, int kind) {
        this.kind = kind;
        this.root = root;
        this.noData = noData;
        this.pager = pager;
    }

    public CardSliderLayoutBinding(LinearLayout root, ImageView icon, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /** The root is a LinearLayout for most kinds, a RelativeLayout for the pricing row. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) root;
    }

    /** The slider view pager is only present where the screen's layout holds one. */
    public static CardSliderLayoutBinding bind(View rootView) {
        CardSliderViewPager cardSlider = ViewBindings.findChildViewById(rootView, R.id.card_slider);
        return new CardSliderLayoutBinding(rootView, cardSlider);
    }
}
