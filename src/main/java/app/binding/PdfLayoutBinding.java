/*
 * Holds the views of two unrelated layouts in one set of fields, typed broadly enough for both.
 * The first layout is a PDF viewer with floating action buttons; the second is built from text
 * views, images and a RecyclerView. The first constructor fills the fields from the viewer's
 * widgets, the second from the other layout's, and both copy rootView into container. No variant
 * is recorded, so code reading a broadly typed field must know which constructor built the object
 * before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PdfLayoutBinding {
    public final LinearLayout rootView;
    // rootView under the name the course list reads it by (the whole row).
    public final LinearLayout container;
    public final TextView labelText;
    public final TextView valueText;
    public final ImageView iconImage;
    /**
     * This field and cancelFab, addFab and fabItem are typed View because the first constructor
     * stores floating action buttons in them and the second stores TextViews or a LinearLayout.
     */
    public final View menuFab;
    public final ViewGroup bodyLayout;
    /**
     * The first constructor passes a floating action button here, which the field accepts as an
     * ImageView; the second passes a plain ImageView.
     */
    public final ImageView thumbnail;
    public final View cancelFab;
    public final View addFab;
    /**
     * Holds the PDFView in the first layout and a RecyclerView in the second, both accepted as
     * ViewGroups.
     */
    public final ViewGroup pdfContainer;
    public final View fabItem;
    /**
     * A ProgressBar in the first layout and a Button in the second.
     */
    public final View progressBar;

    public PdfLayoutBinding(RelativeLayout bodyLayout, ExtendedFloatingActionButton cancelFab, LinearLayout rootView, FloatingActionMenu menuFab,
            FloatingActionButton addFab, FloatingActionButton fabItem, FloatingActionButton thumbnail, ImageView iconImage, TextView labelText,
            TextView valueText, PDFView pdfContainer, ProgressBar progressBar) {
        this.bodyLayout = bodyLayout;
        this.cancelFab = cancelFab;
        this.rootView = rootView;
        this.menuFab = menuFab;
        this.addFab = addFab;
        this.fabItem = fabItem;
        this.thumbnail = thumbnail;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.pdfContainer = pdfContainer;
        this.progressBar = progressBar;
        this.container = rootView;
    }

    /**
     * In this layout bodyLayout and cancelFab are LinearLayouts, where the first constructor
     * stored a RelativeLayout and an extended floating action button.
     */
    public PdfLayoutBinding(LinearLayout rootView, TextView labelText, TextView valueText, ImageView iconImage, TextView menuFab,
            LinearLayout bodyLayout, ImageView thumbnail, LinearLayout cancelFab, TextView addFab, RecyclerView pdfContainer, TextView fabItem,
            Button progressBar) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.menuFab = menuFab;
        this.bodyLayout = bodyLayout;
        this.thumbnail = thumbnail;
        this.cancelFab = cancelFab;
        this.addFab = addFab;
        this.pdfContainer = pdfContainer;
        this.fabItem = fabItem;
        this.progressBar = progressBar;
        this.container = rootView;
    }

}
