/*
 * Holds one counselling offer as five strings: id, title, price, link and installment amount.
 * Price and installment amount are text, so any sum or comparison needs parsing first, and each
 * getter returns null when its field is unset.
 */
package com.tornevo.core.model;

/**
 * A counselling session that can be bought.
 */
public class CounsellingDataModel {
    private String cId;
    private String cTitle;
    private String cPrice;
    private String cLink;
    private String installmentAmount;

    public String getCId() {
        return cId;
    }

    public String getCTitle() {
        return cTitle;
    }

    public String getCPrice() {
        return cPrice;
    }

    public String getCLink() {
        return cLink;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
