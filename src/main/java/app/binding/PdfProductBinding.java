/*
 * Inflates the PDF product card layout and collects its views. inflate looks each one up by id in
 * a fixed order and builds the binding only when all are present; otherwise it throws with the
 * first missing id. The constructor stores each view once under its layout name and again under
 * the names adapters read, so several fields refer to the same object, for example title and
 * titleView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.examo.android.R;

import androidx.viewbinding.ViewBindings;

public final class PdfProductBinding {
    public final CardView root;
    public final Button buyButton;
    public final Button demoButton;
    public final ImageView imageView;
    public final TextView mrpView;
    public final TextView priceView;
    public final LinearLayout priceLayout;
    public final TextView titleView;
    public final Button viewButton;
    // The same views under the names the adapters read them by.
    public final TextView title;
    public final ImageView image;
    public final TextView mrp;
    public final TextView mrpText;
    public final TextView priceText;
    public final LinearLayout mrpLayout;
    /** Opens a free or bought PDF (the view button). */
    public final Button freeButton;
    public final Button demoText;

    public PdfProductBinding(CardView root, Button buyButton,
                             Button demoButton, ImageView imageView,
                             TextView mrpView, TextView priceView,
                             LinearLayout priceLayout,
                             TextView titleView, Button viewButton) {
        this.root = root;
        this.buyButton = buyButton;
        this.demoButton = demoButton;
        this.imageView = imageView;
        this.mrpView = mrpView;
        this.priceView = priceView;
        this.priceLayout = priceLayout;
        this.titleView = titleView;
        this.viewButton = viewButton;
        this.title = titleView;
        this.image = imageView;
        this.mrp = mrpView;
        this.mrpText = mrpView;
        this.priceText = priceView;
        this.mrpLayout = priceLayout;
        this.freeButton = viewButton;
        this.demoText = demoButton;
    }

    /**
     * Inflates against parent so the card's layout params are resolved from it. attachToRoot is
     * false, so adding the card to a parent is left to the caller.
     */
    public static PdfProductBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent) {
        View root = inflater.inflate(R.layout.element_pdf_product, parent, false);
        int id;
        // id is updated before every lookup, so a null result breaks out with id naming that view.
        // For example, a layout lacking price_layout reports R.id.price_layout after buy, demo,
        // image, mrp and price were all found.
        missingId: {
            id = R.id.buy;
            Button buyButton = (Button) ViewBindings.findChildViewById(root, id);
            if (buyButton != null) {
                id = R.id.demo;
                Button demoButton = (Button) ViewBindings.findChildViewById(root, id);
                if (demoButton != null) {
                    id = R.id.image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (imageView != null) {
                        // The root is cast only after the first three children were found, and the
                        // inflated root must be a CardView.
                        CardView cardView = (CardView) root;
                        id = R.id.mrp;
                        TextView mrp = (TextView) ViewBindings.findChildViewById(root, id);
                        if (mrp != null) {
                            id = R.id.price;
                            TextView price = (TextView) ViewBindings.findChildViewById(root, id);
                            if (price != null) {
                                id = R.id.price_layout;
                                LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (priceLayout != null) {
                                    id = R.id.share_layout;
                                    LinearLayout share = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (share != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (title != null) {
                                            id = R.id.view;
                                            Button viewButton = (Button) ViewBindings.findChildViewById(root, id);
                                            if (viewButton != null) {
                                                return new PdfProductBinding(cardView, buyButton, demoButton, imageView, mrp, price, priceLayout, title, viewButton);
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
        // Reached only after the break. The numeric id is turned into its resource name for the
        // exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
