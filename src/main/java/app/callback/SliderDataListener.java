package app.callback;

/**
 * The home screen's slider and the states of its dashboard requests.
 */
public interface SliderDataListener {
    void setupSlider();

    void onFetchStarted();

    void onTimeout();

    void onNoInternet();

    void onLoadFailed();

    void onEmptyState();

    void onError();

    void onMessage(String message);

    /** The user came back to the home tab. */
    void onHomeReturned();
}
