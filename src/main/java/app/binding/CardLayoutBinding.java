/*
 * Holds the five views of a card row and exposes each under two field names, so code reading
 * either set of names gets the same view objects; the constructor only stores references and
 * creates no views.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardLayoutBinding {
    public final CardView primaryCard;
    public final CardView secondaryCard;
    public final ImageView image;
    public final TextView label;
    public final Button actionButton;
    // The names TestSeriesAdapter2 reads for the same views
    public final CardView root;
    public final CardView card;
    public final ImageView thumbnail;
    public final TextView title;
    public final Button viewButton;

    /**
     * Each second-name field gets the same reference as its first-name counterpart, so root ==
     * primaryCard, card == secondaryCard, and so on down to viewButton == actionButton; a null
     * argument leaves both names null.
     */
    public CardLayoutBinding(CardView primaryCard, CardView secondaryCard, ImageView image,
                             TextView label, Button actionButton) {
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.image = image;
        this.label = label;
        this.actionButton = actionButton;
        this.root = primaryCard;
        this.card = secondaryCard;
        this.thumbnail = image;
        this.title = label;
        this.viewButton = actionButton;
    }

}
