/*
 * Binds the folder course card: bind looks up fifteen children under the card root through find
 * and passes them, in order, to the constructor. find throws NullPointerException naming the first
 * missing id, so a layout that only partly matches never yields a binding. The constructor stores
 * two views under two names each: the root as rootView and cardView, and the thumbnail image as
 * thumbnailImage and thumbnail. Either name reaches the same object, so a change through one shows
 * through the other.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Views of the folder course card (folder_course_item_layout). The thumbnail image is also read
 * as thumbnail, and the root card as cardView.
 */
public final class NewSignUpBinding {
    public final CardView rootView;
    /**
     * Same object as rootView; it is filled from the root parameter, not from a separate argument.
     */
    public final CardView cardView;
    public final CardView thumbnailCard;
    public final ImageView thumbnailImage;
    /**
     * Same ImageView as thumbnailImage, set from the one thumbnail parameter.
     */
    public final ImageView thumbnail;
    public final TextView courseName;
    public final LinearLayout progressLayout;
    public final LinearLayout courseLayout;
    public final TextView priceText;
    public final TextView mrpText;
    public final TextView discountText;
    public final TextView paidBadge;
    public final LinearLayout optionsLayout;
    public final Button shareButton;
    public final Button detailsButton;
    public final Button enrollButton;
    public final Button purchaseButton;
    public final Button buyButton;

    /**
     * Public as well as reachable through bind. A direct caller supplies the views itself, and the
     * two aliases come from root and thumbnail, not from extra arguments. Five Button parameters
     * sit side by side, so passing them in the wrong order compiles.
     */
    public NewSignUpBinding(CardView rootView, CardView thumbnailCard, ImageView thumbnail, TextView courseName, LinearLayout progressLayout, LinearLayout courseLayout, TextView priceText, TextView mrpText, TextView discountText, TextView paidBadge, LinearLayout optionsLayout, Button shareButton, Button detailsButton, Button enrollButton, Button purchaseButton, Button buyButton) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.thumbnailCard = thumbnailCard;
        this.thumbnailImage = thumbnail;
        this.thumbnail = thumbnail;
        this.courseName = courseName;
        this.progressLayout = progressLayout;
        this.courseLayout = courseLayout;
        this.priceText = priceText;
        this.mrpText = mrpText;
        this.discountText = discountText;
        this.paidBadge = paidBadge;
        this.optionsLayout = optionsLayout;
        this.shareButton = shareButton;
        this.detailsButton = detailsButton;
        this.enrollButton = enrollButton;
        this.purchaseButton = purchaseButton;
        this.buyButton = buyButton;
    }

    public static NewSignUpBinding bind(View rootView) {
        // Java evaluates arguments left to right, so the CardView cast runs first and a root of
        // another type throws ClassCastException before any lookup. The lookups then run in the
        // listed order, and the first missing id is the one reported.
        return new NewSignUpBinding((CardView) rootView,
                find(rootView, R.id.thumbnail_card),
                find(rootView, R.id.thumbnail),
                find(rootView, R.id.course_name),
                find(rootView, R.id.progress_layout),
                find(rootView, R.id.course_layout),
                find(rootView, R.id.price_text),
                find(rootView, R.id.mrp_text),
                find(rootView, R.id.discount_text),
                find(rootView, R.id.paid_badge),
                find(rootView, R.id.options_layout),
                find(rootView, R.id.share_button),
                find(rootView, R.id.details_button),
                find(rootView, R.id.enroll_button),
                find(rootView, R.id.purchase_button),
                find(rootView, R.id.buy_button));
    }

    /**
     * T is inferred from the constructor parameter each call fills, for example Button for
     * share_button. A view of another type therefore fails with ClassCastException at that call.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Null means the id is absent under rootView. getResourceName converts the int id into
            // its name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
