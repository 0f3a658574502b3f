package app.callbacks;

import com.tornevo.core.model.DiscountModel;

/**
 * Result of a coupon check. A rejected coupon reaches onCouponError (activity name) or onWarning
 * (fragment name); either name reaches the screen's own method.
 */
public interface CouponListener {
    default void onCouponError(String message) {
        onWarning(message);
    }

    default void onWarning(String message) {
        onCouponError(message);
    }

    default void showCouponResult(DiscountModel discountModel) {
    }
}
