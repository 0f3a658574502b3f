package app.callback;

/**
 * Activity that hosts the audio list.
 */
public interface AudioListener {
}
