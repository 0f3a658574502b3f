/*
 * Holds views for six different layouts in one class. Each constructor sets kind to a fixed value
 * from 0 to 5 and fills only its own field group, leaving the rest null. Only the PDF viewer is
 * built here from a layout: inflate inflates it, looks up seven children through find, which
 * throws if any is missing, and passes them to the private eight-argument constructor. The other
 * five forms are public constructors that take views the caller already found. Code reading a
 * group should know or check kind first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

/**
 * Shared by six layouts: the PDF viewer screen (inflate(), kind 0), the recorded content screen
 * (kind 1), the purchased course tabs (kind 2), the recorded course card (kind 3), the zoom
 * record row (kind 4) and the upcoming live row (kind 5). Views a layout lacks stay null.
 */
public final class NewPdfViewerBinding {
    /**
     * Set once per constructor: 0 viewer, 1 recorded content, 2 course tabs, 3 course card, 4 zoom
     * row, 5 upcoming live row. The eight-argument viewer form gets 0 through its this(...) call.
     */
    public final int kind;
    /**
     * Declared View because the forms pass RelativeLayout, CardView or LinearLayout roots.
     */
    public View root;

    // PDF viewer
    public VerticalPdfViewPager pdfViewPager;
    public ImageView placeholderImage;
    public ProgressBar progressBar;
    public ExtendedFloatingActionButton downloadButton;
    public ExtendedFloatingActionButton shareButton;
    public ExtendedFloatingActionButton saveButton;
    // Switches the viewer between portrait and full-screen landscape.
    public ExtendedFloatingActionButton fab;

    // recorded content screen
    public Button floatingBuy;
    public TextView noDataText;
    public TextView noInternetText;
    public RecyclerView recycler;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Shared by kinds 1, 3 and 4, each of which writes its own title view here, so what it refers
     * to depends on kind.
     */
    public TextView title;

    // purchased course tabs
    public FloatingActionButton chatRoom;
    public TabLayout fragmentTabs;
    public ViewPager fragmentViewpager;
    // fragmentViewpager under the name the course tabs' switch reads it by.
    public ViewPager viewPager;
    public RelativeLayout noInternetLayout;
    public FloatingActionButton requestFormFAB;

    // recorded course card
    public CardView card;
    public Chip category;
    public TextView price;
    public ImageView thumbnail;
    public Button viewButton;

    // zoom record row
    public ImageView icon;
    public TextView time;
    public LinearLayout watch;

    // upcoming live row
    public LinearLayout rowLayout;
    public ImageView thumbnailImage;
    public TextView liveAtText;
    public TextView titleText;
    public LinearLayout videoButton;

    /**
     * Seven-argument viewer form, which leaves fab null. inflate reaches it only through the
     * eight-argument form below.
     */
    private NewPdfViewerBinding(RelativeLayout root, VerticalPdfViewPager pdfViewPager, ImageView placeholderImage, ProgressBar progressBar, ExtendedFloatingActionButton downloadButton, ExtendedFloatingActionButton shareButton, ExtendedFloatingActionButton saveButton) {
        this.kind = 0;
        this.root = root;
        this.pdfViewPager = pdfViewPager;
        this.placeholderImage = placeholderImage;
        this.progressBar = progressBar;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
    }

    private NewPdfViewerBinding(RelativeLayout root, VerticalPdfViewPager pdfViewPager, ImageView placeholderImage, ProgressBar progressBar, ExtendedFloatingActionButton downloadButton, ExtendedFloatingActionButton shareButton, ExtendedFloatingActionButton saveButton, ExtendedFloatingActionButton fab) {
        // Delegating keeps kind and the six viewer fields set in one place, and fab is the only
        // addition.
        this(root, pdfViewPager, placeholderImage, progressBar, downloadButton, shareButton, saveButton);
        this.fab = fab;
    }

    /**
     * Recorded content screen form, kind 1. noDataText and noInternetText are both TextView, so
     * their order is not type-checked.
     */
    public NewPdfViewerBinding(RelativeLayout root, Button floatingBuy, TextView noDataText, TextView noInternetText, RecyclerView recycler, SwipeRefreshLayout swipeRefresh, TextView title) {
        this.kind = 1;
        this.root = root;
        this.floatingBuy = floatingBuy;
        this.noDataText = noDataText;
        this.noInternetText = noInternetText;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
    }

    /**
     * Course tabs form, kind 2. chatRoom and requestFormFAB are both FloatingActionButton, so
     * passing them in the wrong order compiles.
     */
    public NewPdfViewerBinding(RelativeLayout root, FloatingActionButton chatRoom, TabLayout fragmentTabs, ViewPager fragmentViewpager, RelativeLayout noInternetLayout, ImageView noLiveCourseImage, FloatingActionButton requestFormFAB) {
        this.kind = 2;
        this.root = root;
        this.chatRoom = chatRoom;
        this.fragmentTabs = fragmentTabs;
        this.fragmentViewpager = fragmentViewpager;
        this.viewPager = fragmentViewpager;
        this.noInternetLayout = noInternetLayout;
        this.requestFormFAB = requestFormFAB;
    }

    /**
     * Course card form, kind 3. root and card are two CardView parameters, root first, and the
     * card's title goes into the shared title field.
     */
    public NewPdfViewerBinding(CardView root, Chip category, TextView price, CardView card, ImageView thumbnail, TextView title, Button viewButton) {
        this.kind = 3;
        this.root = root;
        this.category = category;
        this.price = price;
        this.card = card;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
    }

    /**
     * Zoom record row form, kind 4. Of its views only icon, time, title and watch are stored in
     * fields.
     */
    public NewPdfViewerBinding(LinearLayout root, LinearLayout dataLayout, ImageView icon, LinearLayout layout, TextView time, TextView title, LinearLayout watch) {
        this.kind = 4;
        this.root = root;
        this.icon = icon;
        this.time = time;
        this.title = title;
        this.watch = watch;
    }

    /**
     * Upcoming live row form, kind 5. icon becomes thumbnailImage, upcomingText becomes liveAtText
     * and liveTitle becomes titleText, so this form writes titleText rather than the title field
     * used by kinds 1, 3 and 4.
     */
    public NewPdfViewerBinding(LinearLayout root, ImageView icon, LinearLayout rowLayout, TextView upcomingText, TextView viewPdfButton, TextView liveTitle, LinearLayout videoButton) {
        this.kind = 5;
        this.root = root;
        this.thumbnailImage = icon;
        this.rowLayout = rowLayout;
        this.liveAtText = upcomingText;
        this.titleText = liveTitle;
        this.videoButton = videoButton;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates the PDF viewer screen. */
    public static NewPdfViewerBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the returned root is attached
        // nowhere and the caller must place it. The root is then cast to RelativeLayout.
        View rootView = inflater.inflate(R.layout.activity_new_pdf_viewer, null, false);
        // Each find throws at the first missing id, so lookups after it do not run and the
        // exception names that id.
        VerticalPdfViewPager pdfViewPager = find(rootView, R.id.pdf_view_pager);
        ImageView placeholderImage = find(rootView, R.id.placeholder_image);
        ProgressBar progressBar = find(rootView, R.id.progress_bar);
        ExtendedFloatingActionButton downloadButton = find(rootView, R.id.download_button);
        ExtendedFloatingActionButton shareButton = find(rootView, R.id.share_button);
        ExtendedFloatingActionButton saveButton = find(rootView, R.id.save_button);
        ExtendedFloatingActionButton fab = find(rootView, R.id.fullscreen_button);
        // Uses the eight-argument form so that fab is set; the seven-argument form alone would
        // leave it null.
        return new NewPdfViewerBinding((RelativeLayout) rootView, pdfViewPager, placeholderImage, progressBar, downloadButton, shareButton, saveButton, fab);
    }

    /**
     * T is inferred from the variable each call assigns to. A view of another type therefore fails
     * with ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Null means the id is absent under rootView. getResourceName turns the int id into
            // its name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
