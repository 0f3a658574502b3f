package com.tornevo.core.model;

/**
 * The gateway a payment goes through.
 */
public enum PaymentType {
    RAZORPAY
}
