/*
 * Opens a connection to a video URL, reads the advertised content length and passes it with the
 * quality to DownloadButtonUpdater on the UI thread. An IOException is printed and no update is
 * posted. An HTTP connection is disconnected in every case.
 */
package app.listeners;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class VideoSizeFetcher implements Runnable {
    public final CoreYoutubePlayer2Activity activity;
    public final String url;
    public final VideoDownloadQuality quality;

    public VideoSizeFetcher(CoreYoutubePlayer2Activity activity, String url, VideoDownloadQuality quality) {
        this.activity = activity;
        this.url = url;
        this.quality = quality;
    }

    @Override
    public final void run() {
        int contentLength;
        CoreYoutubePlayer2Activity activity = this.activity;
        URLConnection connection = null;
        try {
            // Opening and connecting do blocking network I/O, which Android rejects on the main
            // thread.
            connection = new URL(url).openConnection();
            connection.connect();
            // getContentLength returns -1 when the length is unknown or too large for an int, and
            // that value is passed on unchanged.
            contentLength = connection.getContentLength();
            activity.runOnUiThread(new DownloadButtonUpdater(activity, contentLength, quality));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // connection stays null if creating the URL or opening the connection throws.
            // instanceof is false for null, so nothing is disconnected then.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
