/*
 * Holds the views of a video player screen: an ExoPlayer PlayerView, navigation and retry buttons,
 * loading and error views, a quality spinner and timing texts. The header, details, controls,
 * overlay, toolbar and footer sections are reached through nested binding objects. The constructor
 * stores each argument in its matching field and keeps nothing else. The object is therefore a
 * fixed set of references, and a field is null only if null was passed. rootView is accepted but
 * not stored.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.utils.quality_selection.QualitySelectionSpinner;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;


public final class PlayerLayoutBinding {
    /**
     * This field, details, controls, overlayBinding, toolbar and footer hold binding objects
     * rather than Views, so their widgets are reached through those objects' own fields.
     */
    public final HeaderBinding header;

    public final CircleImageView avatar;

    public final TextView title;

    public final ImageButton previousButton;

    public final ImageButton nextButton;

    public final RelativeLayout loadingLayout;

    public final LinearLayout bottomBar;

    public final ImageView thumbnail;

    public final TextView errorText;

    public final LinearLayout seekLayout;

    public final DetailsBinding details;

    public final ControlsBinding controls;

    public final TextView subtitleText;

    /**
     * Separate from overlay below, which is a RelativeLayout rather than a binding object.
     */
    public final OverlayBinding overlayBinding;

    /**
     * A RelativeLayout, separate from the controls binding above.
     */
    public final RelativeLayout controlsLayout;

    public final QualitySelectionSpinner qualitySpinner;

    public final ImageView fullscreenButton;

    public final Button retryButton;

    public final PlayerView playerView;

    public final RelativeLayout overlay;

    public final TextView durationText;

    public final ToolbarBinding toolbar;

    public final TextView elapsedText;

    public final Button skipButton;

    public final FooterBinding footer;

    /**
     * Arguments are taken by position in the field declaration order, with rootView first, so
     * adding or reordering views means changing this signature and every caller in step.
     */
    public PlayerLayoutBinding(LinearLayout rootView, HeaderBinding header, CircleImageView avatar, TextView title, ImageButton previousButton, ImageButton nextButton, RelativeLayout loadingLayout, LinearLayout bottomBar, ImageView thumbnail, TextView errorText, LinearLayout seekLayout, DetailsBinding details, ControlsBinding controls, TextView subtitleText, OverlayBinding overlayBinding, RelativeLayout controlsLayout, QualitySelectionSpinner qualitySpinner, ImageView fullscreenButton, Button retryButton, PlayerView playerView, RelativeLayout overlay, TextView durationText, ToolbarBinding toolbar, TextView elapsedText, Button skipButton, FooterBinding footer) {
        this.header = header;
        this.avatar = avatar;
        this.title = title;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.loadingLayout = loadingLayout;
        this.bottomBar = bottomBar;
        this.thumbnail = thumbnail;
        this.errorText = errorText;
        this.seekLayout = seekLayout;
        this.details = details;
        this.controls = controls;
        this.subtitleText = subtitleText;
        this.overlayBinding = overlayBinding;
        this.controlsLayout = controlsLayout;
        this.qualitySpinner = qualitySpinner;
        this.fullscreenButton = fullscreenButton;
        this.retryButton = retryButton;
        this.playerView = playerView;
        this.overlay = overlay;
        this.durationText = durationText;
        this.toolbar = toolbar;
        this.elapsedText = elapsedText;
        this.skipButton = skipButton;
        this.footer = footer;
    }

}
