/*
 * Holds the views of one download row so that list code can reach each of them without a lookup of
 * its own. The constructor only stores the references it is given, so the caller must find or
 * inflate every view first. The binding keeps no state beyond these final fields.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of a download row: the file's icon and title, its progress, speed and time left, its
 * status and the action and remove buttons.
 */
public final class ElementNewDownloadPdfBinding {
    public final LinearLayout root;
    public final LinearLayout actionButton;
    public final TextView actionText;
    public final LinearLayout downloadInfoLayout;
    public final TextView downloadSpeed;
    public final TextView expired;
    public final ImageView icon;
    public final TextView progress;
    public final ProgressBar progressBar;
    public final TextView remainingTime;
    public final TextView remove;
    public final TextView status;
    public final TextView title;

    /**
     * The arguments come in the same order as the fields. Many of them are TextViews, so two
     * swapped arguments still compile and would put one row's text into another view.
     */
    public ElementNewDownloadPdfBinding(LinearLayout root, LinearLayout actionButton, TextView actionText, LinearLayout downloadInfoLayout, TextView downloadSpeed, TextView expired, ImageView icon, TextView progress, ProgressBar progressBar, TextView remainingTime, TextView remove, TextView status, TextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.downloadInfoLayout = downloadInfoLayout;
        this.downloadSpeed = downloadSpeed;
        this.expired = expired;
        this.icon = icon;
        this.progress = progress;
        this.progressBar = progressBar;
        this.remainingTime = remainingTime;
        this.remove = remove;
        this.status = status;
        this.title = title;
    }
}
