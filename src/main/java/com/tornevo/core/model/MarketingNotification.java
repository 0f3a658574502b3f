package com.tornevo.core.model;

/**
 * A reminder about an item the user looked at: what it shows, the item it opens, when it
 * is due (milliseconds) and how often it was shown.
 */
public class MarketingNotification {
    private String title;
    private String id;
    private String image;
    private PurchaseType type;
    private long time;
    private int shownCount;
    private boolean shown;

    public MarketingNotification() {
    }

    public MarketingNotification(String title, String id, String image, PurchaseType type,
            long time, int shownCount, boolean shown) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
        this.time = time;
        this.shownCount = shownCount;
        this.shown = shown;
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

    public PurchaseType getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public int getShownCount() {
        return shownCount;
    }

    public boolean isShown() {
        return shown;
    }
}
