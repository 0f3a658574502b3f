package viewbinding;

import androidx.cardview.widget.CardView;

/**
 * A slider item: the card whose click opens what the slide links to.
 */
public final class SliderItemBinding {
    public final CardView cardView;

    public SliderItemBinding(CardView cardView) {
        this.cardView = cardView;
    }
}
