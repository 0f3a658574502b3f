/*
 * Stand-in for Smarteist AutoImageSlider's IndicatorView.animation.type.IndicatorAnimationType
 * (not served here). The indicator animation kinds the app picks; SliderView only stores the choice.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
