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
 * Shared by two item layouts, both bound by bind(): the test series card (element_test_series,
 * kind 0) and the PDF notes row (item_pdf_notes_dynamic, kind 1). Views a layout lacks stay null.
 */
public final class TextNotesItemBinding {
    public final int kind;
    public final CardView root;
    public final CardView card;

    // test series card; title and test count are read under two names each
    public ImageView logo;
    public TextView title;
    public TextView titleText;
    public TextView testCount;
    public TextView testCountText;
    public Button buyButton;
    public View shareButton;
    public Button offerButton;
    public Button viewDetails;

    // PDF notes row
    public LinearLayout container;
    public ImageView image;
    public LinearLayout mrpLayout;
    public TextView priceText;
    public TextView mrp;
    public TextView demoText;
    public Button freeButton;

    private TextNotesItemBinding(CardView root, int kind) {
        this.kind = kind;
        this.root = root;
        this.card = root;
    }

    public CardView getRoot() {
        return root;
    }

    /** The PDF notes row is told apart by its container; any other card is a test series card. */
    public static TextNotesItemBinding bind(View rootView) {
        if (ViewBindings.findChildViewById(rootView, R.id.container) != null) {
            TextNotesItemBinding binding = new TextNotesItemBinding((CardView) rootView, 1);
            binding.container = find(rootView, R.id.container);
            binding.image = find(rootView, R.id.image);
            binding.title = find(rootView, R.id.title);
            binding.mrpLayout = find(rootView, R.id.mrp_layout);
            binding.priceText = find(rootView, R.id.price_text);
            binding.mrp = find(rootView, R.id.mrp);
            binding.demoText = find(rootView, R.id.demo_text);
            binding.buyButton = find(rootView, R.id.buyButton);
            binding.freeButton = find(rootView, R.id.free_button);
            return binding;
        }
        TextNotesItemBinding binding = new TextNotesItemBinding((CardView) rootView, 0);
        binding.logo = find(rootView, R.id.image);
        binding.title = find(rootView, R.id.name);
        binding.titleText = binding.title;
        binding.testCount = find(rootView, R.id.subtitle);
        binding.testCountText = binding.testCount;
        binding.buyButton = find(rootView, R.id.buy);
        binding.shareButton = find(rootView, R.id.share_layout);
        // the offer and details buttons are only shown by the test series list
        binding.offerButton = ViewBindings.findChildViewById(rootView, R.id.offer_button);
        binding.viewDetails = ViewBindings.findChildViewById(rootView, R.id.view_details);
        return binding;
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
