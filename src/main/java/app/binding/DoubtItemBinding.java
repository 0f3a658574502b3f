package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of a doubt row (DoubtsAdapter), under the names DoubtsAdapter reads. The arguments come in
 * the order of ChartTransformer's card constructor, whose merged fields are typed Object/View.
 */
public final class DoubtItemBinding {
    // The root card; Glide ties image loads to it
    public final CardView valueMatrix;
    public final CardView offsetMatrix;
    // The audio button
    public final ImageView viewPortHandler;
    // The delete button, shown on the user's own doubts
    public final ImageView valueBuffer;
    public final ImageView positionBuffer;
    public final ImageView xBuffer;
    // The doubt image
    public final ImageView yBuffer;
    // The doubt text
    public final TextView angleBuffer;
    public final TextView tempMatrix;
    public final TextView pointBuffer;
    public final TextView touchMatrix;

    public DoubtItemBinding(CardView card, ImageView image, ImageView icon, ImageView badge, CardView innerCard,
            ImageView thumbnail, TextView title, TextView subtitle, TextView detail, TextView footer) {
        this.valueMatrix = card;
        this.viewPortHandler = image;
        this.valueBuffer = icon;
        this.positionBuffer = badge;
        this.offsetMatrix = innerCard;
        this.yBuffer = thumbnail;
        this.angleBuffer = title;
        this.xBuffer = badge;
        this.touchMatrix = footer;
        this.pointBuffer = detail;
        this.tempMatrix = subtitle;
    }
}
