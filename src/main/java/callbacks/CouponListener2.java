package callbacks;

import com.tornevo.core.model.DiscountModel;

/**
 * Coupon check on a course screen: progress while the coupon is checked, then the discount found
 * (null when the coupon is not valid).
 */
public interface CouponListener2 {
    void showLoading();

    void hideLoading();

    void showCouponResult(DiscountModel result);
}
