package com.paytm.pgsdk;

import com.examo.android.R;

/**
 * R8's holder of shared constants, placed in the payment SDK's package: the styleable array the
 * layer helper reads its two flags from (index 0 onHide, index 1 onShow).
 */
public final class e {
    public static final int[] L = R.styleable.MotionHelper;

    private e() {
    }
}
