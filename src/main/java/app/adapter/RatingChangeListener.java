package app.adapter;

/**
 * A shared instance; only its kind (value) is read, by RestartOnCompletionListener.
 */
public final class RatingChangeListener {
    public static final RatingChangeListener current = new RatingChangeListener(0);

    public final int value;

    public RatingChangeListener(int value) {
        this.value = value;
    }
}
