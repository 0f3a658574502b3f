package app.listeners;

/**
 * Marks a screen that plays the course's demo video; nothing is called through it.
 */
public interface PlaybackListener {
}
