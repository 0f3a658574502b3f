/*
 * Holds what a purchase notification needs: the title, item id, image, test series id and kind of
 * purchase. All values come in through the full constructor and can only be read afterwards.
 */
package com.tornevo.core.model;

/**
 * What a purchase notification shows and opens: the item, its test series and kind.
 */
public class PurchaseNotificationModel {
    private String title;
    private String id;
    private String image;
    private String testId;
    /**
     * The PurchaseType enum carries the numeric item type, so the kind can be turned into the
     * backend code with getKey.
     */
    private PurchaseType type;

    /**
     * Leaves every field null, and nothing in the class fills them later, because there are no
     * setters.
     */
    public PurchaseNotificationModel() {
    }

    public PurchaseNotificationModel(String title, String id, String image, String testId,
            PurchaseType type) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.testId = testId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTestId() {
        return testId;
    }

    public PurchaseType getType() {
        return type;
    }
}
