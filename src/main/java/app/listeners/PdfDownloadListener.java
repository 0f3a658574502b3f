package app.listeners;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.tornevo.core.activity.WebViewActivity;
import com.examo.android.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import timber.log.Timber;


/**
 * Handles WebView downloads. Only application/pdf responses are acted on; all others are ignored.
 */
public final class PdfDownloadListener implements DownloadListener {
    public final WebViewActivity activity;

    public PdfDownloadListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebViewActivity webViewActivity = this.activity;
        // A null mime type throws here.
        if (mimeType.equals("application/pdf")) {
            Toast.makeText(webViewActivity.getApplication(), webViewActivity.getApplication().getResources().getString(R.string.downloading_file), 0).show();
            String pageUrl = webViewActivity.pageUrl;
            String fileUrl = "";
            try {
                // The file URL comes from the page URL's query, not from the url argument. It
                // takes the text after the first '=' up to the next '=' and drops "&save_flag": a
                // query of "f=x.pdf&save_flag=1" gives "x.pdf". A query that is missing or has
                // no '=' leaves the file URL empty.
                fileUrl = new URL(pageUrl).getQuery().split("=")[1].replace("&save_flag", "");
            } catch (MalformedURLException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                // an unparsable page URL, or a query without a value, leaves the file URL empty
            }
            if (fileUrl.isEmpty()) {
                Toast.makeText(webViewActivity, R.string.error_downloading, 0).show();
                return;
            }
            Uri uri = Uri.parse(fileUrl);
            // Named from Unix time in seconds, so two downloads within the same second get the
            // same name.
            String fileName = androidx.activity.k_2.g(Long.toString(System.currentTimeMillis() / 1000), ".pdf");
            Timber.d("Url : %s", fileUrl);
            Timber.d("File Name : %s", fileName);
            DownloadManager downloadManager = (DownloadManager) webViewActivity.getApplication().getSystemService("download");
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // 3 is NETWORK_MOBILE | NETWORK_WIFI.
            request.setAllowedNetworkTypes(3);
            request.setTitle(fileName);
            request.setDescription(fileName);
            request.allowScanningByMediaScanner();
            // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification stays visible through
            // download and completion.
            request.setNotificationVisibility(1);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setMimeType(mimeType);
            try {
                // This creates the app-specific downloads folder, while the request itself targets
                // the public Downloads folder.
                File externalFilesDir = webViewActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (externalFilesDir != null && !externalFilesDir.isDirectory()) {
                    externalFilesDir.mkdir();
                }
                downloadManager.enqueue(request);
                webViewActivity.onDownloadStarted();
            } catch (Exception e2) {
                Toast.makeText(webViewActivity, R.string.error_downloading, 0).show();
            }
        }
    }
}
