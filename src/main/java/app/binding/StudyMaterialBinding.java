/*
 * Holds views for two layouts, picked by kind. Kind 0 comes from inflate(), which requires each
 * view through find(). Kind 1 comes from a public constructor fed with views the caller has
 * already found. Several field names point to the same view object, so screens that use different
 * names still reach the same button or layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Shared by two layouts: the study material / book offer sheet (inflate(), kind 0) and the
 * photo upload screen (kind 1). Views a layout lacks stay null.
 */
public final class StudyMaterialBinding {
    /**
     * 0 for the offer sheet and 1 for the photo upload screen; the fields of the other kind stay
     * null.
     */
    public final int kind;
    /**
     * Both constructors take a RelativeLayout root, so the cast in asRelativeLayout() holds for
     * either kind.
     */
    public View root;

    // offer sheet; its buy and skip buttons are read under several names
    public ImageView image;
    public TextView title;
    public TextView price;
    public TextView discountPrice;
    public ImageView discountIcon;
    /**
     * primaryButton, closeButton, skipButton and cancel all hold the skip button, while
     * purchaseButton, buyButton, buy and secondaryButton hold the buy button. A click listener set
     * through one name replaces one set through another.
     */
    public Button primaryButton;
    public Button purchaseButton;
    public Button buyButton;
    public Button buy;
    public Button secondaryButton;
    public Button closeButton;
    public Button skipButton;
    public Button cancel;

    // photo upload screen
    public LinearLayout layout;
    public ImageView lock;
    public LinearLayout optionsLayout;
    /**
     * Holds the same view as optionsLayout; likewise previewLayout holds preview and imageView
     * holds previewImage.
     */
    public LinearLayout uploadLayout;
    public ImageButton pickFromGallery;
    public ImageButton takePhoto;
    public RelativeLayout preview;
    public RelativeLayout previewLayout;
    public ImageView previewImage;
    public ImageView imageView;
    public Button retry;
    public Button upload;

    private StudyMaterialBinding(RelativeLayout root, ImageView image, TextView title, TextView price, TextView discountPrice, ImageView discountIcon, Button buy, Button skip) {
        this.kind = 0;
        this.root = root;
        this.image = image;
        this.title = title;
        this.price = price;
        this.discountPrice = discountPrice;
        this.discountIcon = discountIcon;
        // The course screens wire the first button to skipping the add-on and the second to taking it.
        this.primaryButton = skip;
        this.purchaseButton = buy;
        this.buyButton = buy;
        this.buy = buy;
        this.secondaryButton = buy;
        this.closeButton = skip;
        this.skipButton = skip;
        this.cancel = skip;
    }

    /**
     * bottomLayout is accepted but not stored.
     */
    public StudyMaterialBinding(RelativeLayout root, LinearLayout bottomLayout, LinearLayout layout, ImageView lock, LinearLayout optionsLayout, ImageButton pickFromGallery, RelativeLayout preview, ImageView previewImage, Button retry, ImageButton takePhoto, Button upload) {
        this.kind = 1;
        this.root = root;
        this.layout = layout;
        this.lock = lock;
        this.optionsLayout = optionsLayout;
        this.uploadLayout = optionsLayout;
        this.pickFromGallery = pickFromGallery;
        this.preview = preview;
        this.previewLayout = preview;
        this.previewImage = previewImage;
        this.imageView = previewImage;
        this.retry = retry;
        this.takePhoto = takePhoto;
        this.upload = upload;
    }

    public View getRoot() {
        return root;
    }

    public RelativeLayout asRelativeLayout() {
        return (RelativeLayout) root;
    }

    /** Inflates the offer sheet: image, title, price with its discount, buy and skip. */
    public static StudyMaterialBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no layout params until the sheet's container
        // takes it.
        View rootView = inflater.inflate(R.layout.dialog_study_material, null, false);
        ImageView image = find(rootView, R.id.image);
        TextView title = find(rootView, R.id.title);
        TextView price = find(rootView, R.id.price);
        TextView discountPrice = find(rootView, R.id.discount_price);
        ImageView discountIcon = find(rootView, R.id.discount_icon);
        Button buy = find(rootView, R.id.buy);
        Button skip = find(rootView, R.id.skip);
        // The cast requires the top view of the offer sheet layout to be a RelativeLayout.
        return new StudyMaterialBinding((RelativeLayout) rootView, image, title, price, discountPrice, discountIcon, buy, skip);
    }

    /**
     * A null lookup becomes a NullPointerException naming the resource, so a layout without, say,
     * the discount icon fails at inflate time instead of on first use.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
