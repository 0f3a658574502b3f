package models;

/**
 * A push notification as the app received it, kept for the notification list.
 */
public class NotificationData {
    public int id;
    public String title;
    public String notificationTitle;
    public String textMsg;
    public String itemType;
    public String itemId;
    public String url;
    public String image;
    public String tileType;
    public boolean ongoing;
    public boolean showBuy;
    public String phoneNumber;
    // Milliseconds after which the notification is dismissed.
    public long dismissAfter;
}
