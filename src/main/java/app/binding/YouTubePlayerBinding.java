/*
 * Holds the views of a video screen: a YTubePlayerView, a nested toolbar binding and three nested
 * bindings for price, action and score blocks, plus layouts, a thumbnail and two texts.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.youtube.YTubePlayerView;


public final class YouTubePlayerBinding {
    public final LinearLayout container;

    public final PriceBinding priceBlock;

    public final ActionBinding actionBlock;

    public final ScoreBinding headerBlock;

    public final LinearLayout videoLayout;

    public final ImageView thumbnail;

    public final TextView titleText;

    public final LinearLayout footerLayout;

    public final TextView subtitleText;

    public final ToolbarBinding contentBinding;

    public final YTubePlayerView player;

    /**
     * The first argument, rootView, is not kept; container is a separate argument, so the binding
     * exposes no root. Each other argument lands in the field of the same name, and none is
     * checked for null.
     */
    public YouTubePlayerBinding(LinearLayout rootView, LinearLayout container, PriceBinding priceBlock, ActionBinding actionBlock, ScoreBinding headerBlock, LinearLayout videoLayout, ImageView thumbnail, TextView titleText, LinearLayout footerLayout, TextView subtitleText, ToolbarBinding contentBinding, YTubePlayerView player) {
        this.container = container;
        this.priceBlock = priceBlock;
        this.actionBlock = actionBlock;
        this.headerBlock = headerBlock;
        this.videoLayout = videoLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.contentBinding = contentBinding;
        this.player = player;
    }
}
