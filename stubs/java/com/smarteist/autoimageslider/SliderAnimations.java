/*
 * Stand-in for Smarteist AutoImageSlider's SliderAnimations (not served here). The page transform
 * animations the app picks; SliderView only stores the choice.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
