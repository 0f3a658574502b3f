package listener;

/**
 * Owner that opens PdfDownloadFragment; the fragment takes it but calls nothing on it.
 */
public interface DownloadFragmentListener {
}
