package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a notification row: its name, the info button and the share layout.
 */
public final class NotesListContentBinding extends ListItemBinding {
    public final LinearLayout infoButton;
    public final TextView name;
    public final LinearLayout shareLayout;

    public NotesListContentBinding(LinearLayout root, LinearLayout infoButton, LinearLayout rootLayout, TextView name, ImageButton share, LinearLayout shareLayout, TextView shareText, TextView viewButton) {
        super(root, 0);
        this.infoButton = infoButton;
        this.name = name;
        this.shareLayout = shareLayout;
    }
}
