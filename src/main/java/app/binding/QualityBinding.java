/*
 * Holds view references for six unrelated layouts in one class, where each constructor fills only
 * its own group of fields and fixes kind, so a reader must check kind (or null) before touching
 * another group's field. Only kinds 0 and 1 are built here, by inflate() and bind(), which look up
 * every view through find() and stop at the first missing id. The public constructors for kinds 2
 * to 5 take views that the caller has already found. getRoot() returns the stored root whatever
 * its layout type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Shared by six layouts: the video quality dialog (inflate(), kind 0), the study material
 * category card (bind(), kind 1), the ebook list (kind 2), the store screen (kind 3), the study
 * material screen (kind 4) and the upsell cart row (kind 5). Views a layout lacks stay null.
 */
public final class QualityBinding {
    /**
     * Set once by the constructor that ran, from 0 to 5; it is the only field that says which
     * group of views is filled.
     */
    public final int kind;
    /**
     * Typed as View because the roots differ by kind: a View, a LinearLayout, a RelativeLayout or
     * a SwipeRefreshLayout.
     */
    public View root;

    // quality dialog
    public ImageView closeButton;
    public RecyclerView qualityList;

    // study material category card
    public CardView card;
    public Button button;

    // lists
    public RecyclerView recyclerView;
    public RecyclerView storeRecycler;
    public TextView noDataText;
    public TextView noInternetText;
    public LinearLayout noItemLayout;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Kind 2 fills refreshLayout and kind 4 fills swipeRefresh, so reading the other name for the
     * same screen gives null.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Shared by kinds 1, 2, 3 and 5; kind 3 stores its store heading here.
     */
    public TextView title;

    // upsell cart row
    public CheckBox checkBox;
    public TextView discountPrice;
    public ImageView image;
    public TextView price;

    private QualityBinding(View root, ImageView closeButton, RecyclerView qualityList) {
        this.kind = 0;
        this.root = root;
        this.closeButton = closeButton;
        this.qualityList = qualityList;
    }

    private QualityBinding(View root, CardView card, TextView title, Button button) {
        this.kind = 1;
        this.root = root;
        this.card = card;
        this.title = title;
        this.button = button;
    }

    public QualityBinding(LinearLayout root, RecyclerView recyclerView, TextView noDataText, TextView noInternetText, SwipeRefreshLayout refreshLayout, TextView title) {
        this.kind = 2;
        this.root = root;
        this.recyclerView = recyclerView;
        this.noDataText = noDataText;
        this.noInternetText = noInternetText;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    /**
     * noCourseImage and noItem are accepted but not kept, so this binding cannot reach them.
     */
    public QualityBinding(RelativeLayout root, ImageView noCourseImage, TextView noItem, LinearLayout noItemLayout, TextView storeHeading, RecyclerView storeRecycler) {
        this.kind = 3;
        this.root = root;
        this.noItemLayout = noItemLayout;
        this.title = storeHeading;
        this.storeRecycler = storeRecycler;
    }

    /**
     * The root is itself a SwipeRefreshLayout and swipeRefresh is passed separately; noCourseImage
     * and noItemText are dropped.
     */
    public QualityBinding(SwipeRefreshLayout root, ImageView noCourseImage, TextView noItemText, LinearLayout noItemLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.kind = 4;
        this.root = root;
        this.noItemLayout = noItemLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public QualityBinding(RelativeLayout root, CheckBox checkBox, TextView discountPrice, ImageView image, TextView price, TextView title) {
        this.kind = 5;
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

    /** Inflates the video quality dialog: a close button over the list of qualities. */
    public static QualityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the root gets no layout params until a
        // caller adds it somewhere, for example to a dialog.
        View rootView = inflater.inflate(R.layout.select_quality_layout, null, false);
        ImageView close = find(rootView, R.id.close);
        RecyclerView qualityList = find(rootView, R.id.qualityButtonRecycler);
        return new QualityBinding(rootView, close, qualityList);
    }

    /** Binds a study material category card. */
    public static QualityBinding bind(View rootView) {
        CardView card = find(rootView, R.id.card);
        TextView title = find(rootView, R.id.title);
        Button button = find(rootView, R.id.button);
        return new QualityBinding(rootView, card, title, button);
    }

    /**
     * T is inferred from the assignment at the call site, so a view of the wrong class fails with
     * a ClassCastException there, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full "package:id/name" form, which names the missing view
            // in the crash.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
