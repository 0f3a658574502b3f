package com.tornevo.core.model;

/**
 * What the payment sheet shows beside the price: the kicker text and an image.
 */
public class PaymentDetailsModel {
    private String kicker;
    private String image;

    public PaymentDetailsModel() {
    }

    public PaymentDetailsModel(String kicker, String image) {
        this.kicker = kicker;
        this.image = image;
    }

    public String getKicker() {
        return kicker;
    }

    public String getImage() {
        return image;
    }
}
