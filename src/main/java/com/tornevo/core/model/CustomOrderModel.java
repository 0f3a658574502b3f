/*
 * Carries one order from the screen that builds it to the payment step. The seven-argument
 * constructor fixes every value, getters read them back, and there are no setters.
 */
package com.tornevo.core.model;

/**
 * An order being paid for: the item, its price and whether study material and a book are
 * added ("1" or "0").
 */
public class CustomOrderModel {
    private int itemId;
    private String isExtended;
    private int itemType;
    /**
     * The price is kept as text, so any arithmetic on it must parse it first.
     */
    private String price;
    private String isStudyMaterialSelected;
    private String isBookSelected;
    private String itemName;

    public CustomOrderModel() {
    }

    /**
     * Arguments are stored as given with no checks, so a null or non-numeric price passes through
     * to whoever reads it later.
     */
    public CustomOrderModel(int itemId, String isExtended, int itemType, String price,
            String isStudyMaterialSelected, String isBookSelected, String itemName) {
        this.itemId = itemId;
        this.isExtended = isExtended;
        this.itemType = itemType;
        this.price = price;
        this.isStudyMaterialSelected = isStudyMaterialSelected;
        this.isBookSelected = isBookSelected;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Despite the is- prefix, this returns the stored String flag rather than a boolean, so test
     * it with equals; the same holds for isBookSelected.
     */
    public String isStudyMaterialSelected() {
        return isStudyMaterialSelected;
    }

    public String isBookSelected() {
        return isBookSelected;
    }

    public String getItemName() {
        return itemName;
    }

    public String getIsExtended() {
        return isExtended;
    }
}
