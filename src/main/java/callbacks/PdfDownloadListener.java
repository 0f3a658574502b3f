package callbacks;

import java.io.File;

/**
 * Progress of a PDF download for a viewer: started, failed, or done with the file written.
 */
public interface PdfDownloadListener {
    void onStart();

    void onFailure(Exception exception);

    void onSuccess(String name, File file);
}
