/*
 * Holds the views of two layouts in one class, with kind telling which one filled the fields. Kind
 * 0 is a list screen with a RecyclerView, a SwipeRefreshLayout, a nested folder binding and a
 * toolbar binding; kind 1 is a live class row. The kind 1 constructor fills both the shared fields
 * and a second set of non-final fields named for what the row's adapter reads; for kind 0 those
 * stay null. getRoot returns layout for either kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import toolbar.ToolbarBinding;

public final class ListBinding2 {

    // Selects which of the layouts sharing this class the fields belong to.
    public final int kind;
    public final LinearLayout layout;
    public final LinearLayout sideLayout;
    /**
     * Shared fields are typed to accept both kinds' arguments. As a result, kind 1 stores an
     * ImageView in infoView, a LinearLayout in list and an ImageView in refresh.
     */
    public final View infoView;
    public final Object contentLayout;
    public final ViewGroup list;
    public final View refresh;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final Object actionView;

    // Kind 1 (the live class row): the names LiveVideoAdapter2 reads
    public LinearLayout rowLayout;
    public LinearLayout dataLayout;
    public ImageView thumbnailImage;
    public LinearLayout imageLayout;
    public ImageView playButton;
    public TextView pdfButton;
    public TextView pdfButton2;
    public TextView titleText;
    public LinearLayout videoButton;

    public ListBinding2(
            LinearLayout layout,
            LinearLayout sideLayout,
            TextView titleView,
            TextView subtitleView,
            TextView countView,
            app.databinding.FragmentFolderFreeCourseBinding contentLayout,
            RecyclerView list,
            SwipeRefreshLayout refresh,
            TextView infoView, ToolbarBinding actionView
    ) {
        kind = 0;
        this.layout = layout;
        this.sideLayout = sideLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.contentLayout = contentLayout;
        this.list = list;
        this.refresh = refresh;
        this.infoView = infoView;
        this.actionView = actionView;
    }

    /**
     * Kind 1 routes its arguments through the shared fields by position, not by name. The
     * thumbnail ImageView goes into infoView, the image LinearLayout into contentLayout, the play
     * ImageView into refresh, and so on, while the named row fields below receive each argument
     * directly.
     */
    public ListBinding2(
            LinearLayout layout,
            LinearLayout sideLayout,
            ImageView titleView,
            LinearLayout subtitleView,
            LinearLayout countView,
            ImageView contentLayout,
            TextView list,
            TextView refresh,
            TextView infoView,
            LinearLayout actionView) {
        kind = 1;
        this.layout = layout;
        this.sideLayout = sideLayout;
        this.infoView = titleView;
        this.contentLayout = subtitleView;
        this.list = countView;
        this.refresh = contentLayout;
        this.titleView = list;
        this.subtitleView = refresh;
        this.countView = infoView;
        this.actionView = actionView;
        this.rowLayout = layout;
        this.dataLayout = sideLayout;
        this.thumbnailImage = titleView;
        this.imageLayout = subtitleView;
        this.playButton = contentLayout;
        this.pdfButton = list;
        this.pdfButton2 = refresh;
        this.titleText = infoView;
        this.videoButton = actionView;
    }

    /**
     * Both branches return layout, so the result is the same whatever the kind.
     */
    public LinearLayout getRoot() {
        switch (kind) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }
}
