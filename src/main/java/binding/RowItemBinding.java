package binding;

import android.view.View;

/**
 * A list row whose root takes the row's click; other views of the row forward their clicks to
 * it.
 */
public final class RowItemBinding {
    public final View root;

    public RowItemBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
