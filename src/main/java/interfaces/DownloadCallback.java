package interfaces;

/**
 * The download manager behind the download list: the action button of a row hands it the task id.
 */
public interface DownloadCallback {
    /** Starts or resumes the download. */
    void onItemClicked(int id);

    /** Retries the failed download. */
    void onItemSelected(int id);

    /** Pauses the running download. */
    void onItemClick(int id);
}
