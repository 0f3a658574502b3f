package listener;

/**
 * Screen that closes itself once its work is accepted (e.g. the Aadhaar upload).
 */
public interface CloseListener {
    void closeActivity();
}
