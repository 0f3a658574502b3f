package app.callback;

/**
 * Home screen that hosts the course category rows.
 */
public interface HomeUiCallbacks {
}
