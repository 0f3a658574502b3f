package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of an audio row: title, date and the play control.
 */
public final class AudioItemBinding {
    public final LinearLayout root;
    public final TextView date;
    public final LinearLayout play;
    public final TextView title;

    public AudioItemBinding(LinearLayout root, TextView date, LinearLayout rowLayout, LinearLayout play, TextView title) {
        this.root = root;
        this.date = date;
        this.play = play;
        this.title = title;
    }
}
