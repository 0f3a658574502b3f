package layout;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A card holding one title line, as the developer option rows use it (kind 3).
 */
public final class TitleCardBinding {
    public final int kind;
    public final CardView root;
    public final TextView title;

    public TitleCardBinding(CardView root, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.title = title;
    }
}
