package app.callbacks;

/**
 * Screen that shows the top scorers of a test.
 */
public interface TopScorersCallback {
}
