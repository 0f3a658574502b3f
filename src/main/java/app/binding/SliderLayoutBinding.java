/*
 * Covers four layouts with one set of generic final slots, each typed as widely as the layouts
 * need. Variant 0 is a plain layout, variant 1 a help form, and variants 2 and 3 home screens.
 * Each constructor stores its views in the slots, often under names unlike their content. It then
 * copies them into the named public fields the screens read, and the other variants' names stay
 * null. Screens read both the named fields and some slots directly, so a layout change must update
 * both kinds of assignment in that layout's constructor.
 */
package app.binding;

import app.layout.CardSliderLayoutBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;


public final class SliderLayoutBinding {
    /**
     * Set only by the constructors, 0 to 3; nothing in this class reads it, so callers use it to
     * know which slot types and names apply.
     */
    public final int variant;
    public final ViewGroup headerView;
    /**
     * A TextView in all four variants.
     */
    public final TextView imageBinding;
    public final LinearLayout imageLayout;
    /**
     * Object because variants 0 and 1 store an ImageView here and variants 2 and 3 an
     * androidx.navigation.i_2.
     */
    public final Object titleLabelText;
    public final View overlayLayout;
    public final LinearLayout titleText;
    public final LinearLayout captionText;
    /**
     * Object because variants 0 to 2 store a TextView here and variant 3 a
     * CardSliderLayoutBinding.
     */
    public final Object actionLayout;
    /**
     * A LinearLayout in variants 0, 1 and 3 and a RecyclerView in variant 2.
     */
    public final ViewGroup subtitleImage;
    public final View iconLayout;
    /**
     * A TextView in variants 0 and 2, a Spinner in variant 1 and a Button in variant 3.
     */
    public final View bodyLayout;
    /**
     * Object because variant 3 stores an EmbeddedLayoutBinding here. Variant 2 puts its featured
     * course list here, and variant 3 puts its SliderView in captionText2.
     */
    public final Object contentLayout;
    /**
     * A TextView, EditText, CardSliderLayoutBinding or RecyclerView in variants 0 to 3
     * respectively, hence Object.
     */
    public final Object titleLabelText1;
    /**
     * A TextView, CircleImageView, RecyclerView or SliderView in variants 0 to 3 respectively.
     */
    public final View captionText2;

    // The names the screens read. Each is set only by the constructor of the layout that has the
    // view and stays null in the other variants.
    // Variant 1, the help screen (HelpFragment, SubmitClickListener)
    public ImageView iconView;
    public LinearLayout headerLayout;
    public LinearLayout bottomLayout;
    public EditText name;
    public EditText email;
    public EditText phone;
    public EditText description;
    public Spinner category;
    // Variant 2, the main home screen (HomeFragment2)
    public SliderView sliderView;
    public CardSliderLayoutBinding titleView;
    public RelativeLayout topLayout;
    public LinearLayout normalFeaturedLayout;
    public RecyclerView normalFeaturedRecycler;
    public RecyclerView listRecycler;
    public androidx.navigation.i_2 testimonialsLayout;
    // Variant 3, the third home screen (HomeFragment3)
    public RelativeLayout insertLayout;
    public RecyclerView priceText;
    public LinearLayout recentVideosLayout;
    public RecyclerView recentVideosReycler;
    public EmbeddedLayoutBinding socialsBinding;
    public androidx.navigation.i_2 usernameText;
    public Button getHelpButton;
    // Read in more than one variant: the issue spinner (1) or the greeting (2)
    public View ratingText;
    // The new-image preview (1) or the banner slider (3)
    public View imageView;
    // The app tutorial link (1) or the greeting (3)
    public TextView nameText;
    // The call link (1), a TextView, or the card slider block (3), a CardSliderLayoutBinding
    public Object captionView;
    // The Telegram support link (1), the folder courses block (2) or the courses block (3)
    public LinearLayout footerLayout;
    // The tiles grid (2 and 3)
    public RecyclerView moreButton;

    /**
     * Variant 0 stores each argument in its like-named slot and sets none of the screen-name
     * fields.
     */
    public SliderLayoutBinding(RelativeLayout headerView, TextView imageBinding, LinearLayout imageLayout, ImageView titleLabelText, ImageView overlayLayout, LinearLayout titleText, LinearLayout captionText, TextView actionLayout, LinearLayout subtitleImage, TextView iconLayout, TextView bodyLayout, LinearLayout contentLayout, TextView titleLabelText1, TextView captionText2) {
        this.variant = 0;
        this.headerView = headerView;
        this.imageBinding = imageBinding;
        this.imageLayout = imageLayout;
        this.titleLabelText = titleLabelText;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.captionText = captionText;
        this.actionLayout = actionLayout;
        this.subtitleImage = subtitleImage;
        this.iconLayout = iconLayout;
        this.bodyLayout = bodyLayout;
        this.contentLayout = contentLayout;
        this.titleLabelText1 = titleLabelText1;
        this.captionText2 = captionText2;
    }

    public SliderLayoutBinding(ScrollView headerView, TextView imageBinding, TextView actionLayout, EditText iconLayout, ImageView titleLabelText, Spinner bodyLayout, EditText titleLabelText1, CircleImageView captionText2, EditText contentLayout, EditText overlayLayout, LinearLayout imageLayout, LinearLayout titleText, LinearLayout captionText, LinearLayout subtitleImage) {
        this.variant = 1;
        this.headerView = headerView;
        this.imageBinding = imageBinding;
        this.actionLayout = actionLayout;
        this.iconLayout = iconLayout;
        this.titleLabelText = titleLabelText;
        this.bodyLayout = bodyLayout;
        this.titleLabelText1 = titleLabelText1;
        this.captionText2 = captionText2;
        // HelpFragment reads contentLayout as the WhatsApp support link; the phone box is phone
        this.contentLayout = subtitleImage;
        this.overlayLayout = overlayLayout;
        this.imageLayout = imageLayout;
        this.titleText = titleText;
        this.captionText = captionText;
        this.subtitleImage = subtitleImage;
        // The Spinner passed as bodyLayout is exposed twice below, as ratingText and as category,
        // so both names refer to one view.
        this.iconView = titleLabelText;
        this.imageView = captionText2;
        this.ratingText = bodyLayout;
        this.category = bodyLayout;
        this.headerLayout = imageLayout;
        this.bottomLayout = captionText;
        this.footerLayout = titleText;
        this.nameText = imageBinding;
        this.captionView = actionLayout;
        // The EditText passed as contentLayout is kept in no slot, so phone is the only field that
        // reaches it.
        this.name = titleLabelText1;
        this.email = iconLayout;
        this.phone = contentLayout;
        this.description = overlayLayout;
    }

    /**
     * Parameter names do not match the widgets here: the SliderView arrives as contentLayout and
     * the card slider binding as titleLabelText1, and they are exposed as sliderView and
     * titleView.
     */
    public SliderLayoutBinding(LinearLayout imageLayout, CardSliderLayoutBinding titleLabelText1, LinearLayout titleText, RecyclerView captionText2, TextView imageBinding, RelativeLayout headerView, LinearLayout captionText, RecyclerView subtitleImage, TextView actionLayout, SliderView contentLayout, androidx.navigation.i_2 titleLabelText, RecyclerView overlayLayout, TextView iconLayout, TextView bodyLayout) {
        this.variant = 2;
        this.imageLayout = imageLayout;
        this.titleLabelText1 = titleLabelText1;
        this.titleText = titleText;
        this.captionText2 = captionText2;
        this.imageBinding = imageBinding;
        this.headerView = headerView;
        this.captionText = captionText;
        this.subtitleImage = subtitleImage;
        this.actionLayout = actionLayout;
        // As in variant 1, the contentLayout slot takes subtitleImage, so contentLayout and
        // normalFeaturedRecycler are the same RecyclerView, and the SliderView argument is
        // reachable only through sliderView.
        this.contentLayout = subtitleImage;
        this.titleLabelText = titleLabelText;
        this.overlayLayout = overlayLayout;
        this.iconLayout = iconLayout;
        this.bodyLayout = bodyLayout;
        this.sliderView = contentLayout;
        this.titleView = titleLabelText1;
        this.topLayout = headerView;
        this.ratingText = bodyLayout;
        this.moreButton = overlayLayout;
        this.footerLayout = titleText;
        this.listRecycler = captionText2;
        this.normalFeaturedLayout = captionText;
        this.normalFeaturedRecycler = subtitleImage;
        this.testimonialsLayout = titleLabelText;
    }

    /**
     * Unlike variants 1 and 2, every argument here lands in its like-named slot, contentLayout
     * included; the Button passed as bodyLayout is what screens read as getHelpButton.
     */
    public SliderLayoutBinding(LinearLayout imageLayout, CardSliderLayoutBinding actionLayout, LinearLayout titleText, RecyclerView iconLayout, Button bodyLayout, RelativeLayout headerView, LinearLayout captionText, RecyclerView titleLabelText1, SliderView captionText2, EmbeddedLayoutBinding contentLayout, androidx.navigation.i_2 titleLabelText, RecyclerView overlayLayout, TextView imageBinding, LinearLayout subtitleImage) {
        this.variant = 3;
        this.imageLayout = imageLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.iconLayout = iconLayout;
        this.bodyLayout = bodyLayout;
        this.headerView = headerView;
        this.captionText = captionText;
        this.titleLabelText1 = titleLabelText1;
        this.captionText2 = captionText2;
        this.contentLayout = contentLayout;
        this.titleLabelText = titleLabelText;
        this.overlayLayout = overlayLayout;
        this.imageBinding = imageBinding;
        this.subtitleImage = subtitleImage;
        this.imageView = captionText2;
        this.captionView = actionLayout;
        this.footerLayout = titleText;
        this.priceText = iconLayout;
        this.getHelpButton = bodyLayout;
        this.insertLayout = headerView;
        this.recentVideosLayout = captionText;
        this.recentVideosReycler = titleLabelText1;
        this.socialsBinding = contentLayout;
        this.usernameText = titleLabelText;
        this.moreButton = overlayLayout;
        this.nameText = imageBinding;
    }

}
