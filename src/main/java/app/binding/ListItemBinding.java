package app.binding;

import android.view.View;

/**
 * The root and layout type of a list row binding, as the row's click handlers read them.
 * NotesListContentBinding, the notification row, is one.
 */
public abstract class ListItemBinding {
    public final int layoutType;
    public final View root;

    protected ListItemBinding(View root, int layoutType) {
        this.root = root;
        this.layoutType = layoutType;
    }
}
