package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list screen: the course chat rooms (kind 1) or the quiz solutions (kind 2).
 */
public final class ChatRoomsBinding {
    public final int kind;
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public ChatRoomsBinding(LinearLayout root, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Same as getRoot(). */
    public LinearLayout a() {
        return root;
    }
}
