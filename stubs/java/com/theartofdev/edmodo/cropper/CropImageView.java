/*
 * Stand-in for the image cropper's view (com.theartofdev.edmodo.cropper.CropImageView), which is
 * not served here. The app uses only its guidelines setting; no crop view is shown.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
