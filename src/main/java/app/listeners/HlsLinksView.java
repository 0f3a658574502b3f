package app.listeners;

import app.listener.HlsCallback;

/**
 * Asks for the HLS links of a recorded video; the answer goes to the given callback.
 */
public interface HlsLinksView {
    void fetchHlsLinks(String url, HlsCallback callback);
}
