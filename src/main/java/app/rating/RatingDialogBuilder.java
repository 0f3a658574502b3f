package app.rating;

import android.widget.RatingBar;

/** Keeps the rating chosen on a rating dialog's bar until the dialog is submitted. */
public final class RatingDialogBuilder implements RatingBar.OnRatingBarChangeListener {
    public float rating;

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.rating = rating;
    }
}
