package app.callbacks;

import com.tornevo.core.model.DiscountModel;

/**
 * Receives the discount found for an entered coupon (null when the coupon is not valid). The
 * screens name this call differently; each default passes on to the next name, so the one a
 * screen overrides receives it.
 */
public interface DiscountSelectionListener {
    default void onDiscountSelected(DiscountModel discountModel) {
        onDiscountApplied(discountModel);
    }

    default void onDiscountApplied(DiscountModel discountModel) {
        applyDiscount(discountModel);
    }

    default void applyDiscount(DiscountModel discountModel) {
        showDiscount(discountModel);
    }

    default void showDiscount(DiscountModel discountModel) {
        onDiscountFetched(discountModel);
    }

    default void onDiscountFetched(DiscountModel discountModel) {
        onDiscountLoaded(discountModel);
    }

    default void onDiscountLoaded(DiscountModel discountModel) {
    }
}
