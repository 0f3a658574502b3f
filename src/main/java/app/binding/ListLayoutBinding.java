/*
 * Holds references to a scrolling screen made of a header block, a banner slider, a
 * pull-to-refresh layout and eleven sections. Eight of the sections pair a LinearLayout container
 * with a RecyclerView and a title TextView. The constructor stores each passed view in its field.
 * As its last step, it looks up the categories heading from rootView, since that view is not among
 * the arguments. rootView itself is not kept after construction.
 */
package app.binding;

import app.layout.CardSliderLayoutBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.examo.android.R;

import com.smarteist.autoimageslider.SliderView;


public final class ListLayoutBinding {
    /**
     * A nested binding object rather than a View, so the header's widgets are reached through its
     * own fields.
     */
    public final CardSliderLayoutBinding headerView;
    public final LinearLayout sectionOne;
    public final RecyclerView listOne;
    public final TextView titleOne;
    public final LinearLayout sectionTwo;
    public final RecyclerView listTwo;
    public final TextView titleTwo;
    public final LinearLayout sectionThree;
    public final RecyclerView listThree;
    public final TextView titleThree;
    /**
     * Sections three and six are the only ones with a subtitle TextView beside their title.
     */
    public final TextView subtitleThree;
    public final LinearLayout sectionFour;
    public final RecyclerView listFour;
    public final TextView titleFour;
    /**
     * Sections five, seven and eight have only their container LinearLayout, with no list or title
     * field.
     */
    public final LinearLayout sectionFive;
    public final LinearLayout sectionSix;
    public final RecyclerView listSix;
    public final TextView titleSix;
    public final TextView subtitleSix;
    public final SliderView bannerSlider;
    public final LinearLayout sectionSeven;
    public final LinearLayout sectionEight;
    public final LinearLayout sectionNine;
    public final RecyclerView listNine;
    public final TextView titleNine;
    public final LinearLayout sectionTen;
    public final RecyclerView listTen;
    public final TextView titleTen;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout sectionEleven;
    public final RecyclerView listEleven;
    public final TextView titleEleven;
    // The "Categories" heading of section one; the constructor's callers don't pass it.
    public final TextView titleCategories;

    /**
     * Arguments follow the field declaration order, and every one except rootView is stored as
     * passed, nulls included.
     */
    public ListLayoutBinding(LinearLayout rootView, CardSliderLayoutBinding headerView, LinearLayout sectionOne,
            RecyclerView listOne, TextView titleOne, LinearLayout sectionTwo, RecyclerView listTwo, TextView titleTwo,
            LinearLayout sectionThree, RecyclerView listThree, TextView titleThree, TextView subtitleThree,
            LinearLayout sectionFour, RecyclerView listFour, TextView titleFour, LinearLayout sectionFive,
            LinearLayout sectionSix, RecyclerView listSix, TextView titleSix, TextView subtitleSix,
            SliderView bannerSlider, LinearLayout sectionSeven, LinearLayout sectionEight, LinearLayout sectionNine,
            RecyclerView listNine, TextView titleNine, LinearLayout sectionTen, RecyclerView listTen, TextView titleTen,
            SwipeRefreshLayout refreshLayout, LinearLayout sectionEleven, RecyclerView listEleven,
            TextView titleEleven) {
        this.headerView = headerView;
        this.sectionOne = sectionOne;
        this.listOne = listOne;
        this.titleOne = titleOne;
        this.sectionTwo = sectionTwo;
        this.listTwo = listTwo;
        this.titleTwo = titleTwo;
        this.sectionThree = sectionThree;
        this.listThree = listThree;
        this.titleThree = titleThree;
        this.subtitleThree = subtitleThree;
        this.sectionFour = sectionFour;
        this.listFour = listFour;
        this.titleFour = titleFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.listSix = listSix;
        this.titleSix = titleSix;
        this.subtitleSix = subtitleSix;
        this.bannerSlider = bannerSlider;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.listNine = listNine;
        this.titleNine = titleNine;
        this.sectionTen = sectionTen;
        this.listTen = listTen;
        this.titleTen = titleTen;
        this.refreshLayout = refreshLayout;
        this.sectionEleven = sectionEleven;
        this.listEleven = listEleven;
        this.titleEleven = titleEleven;
        // findViewById searches rootView and its descendants and returns null when no view has
        // this id, so titleCategories may be null; rootView itself must be non-null or this call
        // throws NullPointerException.
        this.titleCategories = rootView.findViewById(R.id.course_category_title);
    }

}
