package app.callbacks;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

/**
 * Course detail screens that list the featured offers of a course and apply the one picked.
 */
public interface OfferListener {
    void showFeaturedDiscounts(List<FeaturedDiscountDataModel> offers);

    void onDiscountSelected(FeaturedDiscountDataModel offer);

    /** Called by the offer list when a row is tapped. */
    default void onOfferSelected(FeaturedDiscountDataModel offer) {
        onDiscountSelected(offer);
    }
}
