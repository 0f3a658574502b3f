package app.binding;

import android.view.View;

/**
 * Binding of a video doubt card: the card root and the inner card holding the doubt's photo. A tap
 * on the card plays the doubt; a tap on the photo shows it full size.
 */
public final class ImageViewHolder {
    public final Object root;
    public final Object card;

    public ImageViewHolder(Object root, Object card) {
        this.root = root;
        this.card = card;
    }

    public View getRoot() {
        return (View) this.root;
    }
}
