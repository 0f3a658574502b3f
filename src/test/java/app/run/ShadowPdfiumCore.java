/*
 * Stand-in for pdfium's native library (libjniPdfium, the device's PDF renderer), which does not load on the
 * host JVM that Robolectric runs the app on. It opens a document from its bytes, counts its pages (/Type /Page)
 * and gives their sizes (/MediaBox); rendering draws nothing. A file that is no PDF (e.g. still encrypted) is
 * refused as pdfium refuses it. Registered in robolectric.properties, with com.shockwave.pdfium instrumented.
 */
package app.run;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * getNumFd copies a descriptor's bytes into files under a key from the counter next, and
 * nativeOpenDocument takes them out again by that key, so the two are called in that order. open
 * turns the bytes into one width-height pair in points per page and stores that list in documents
 * under a new handle from the same counter. Page handles pack the document handle and the page
 * index together. The point and pixel size queries decode a page handle through sizeOf back to
 * that list, so they need the document still in documents, that is, not yet closed.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    /**
     * Descriptor keys and document handles come from this one counter, so a key and a handle are
     * never equal within a run. Starting at 1 keeps the -1 of a failed read apart from every key.
     */
    private static final AtomicInteger next = new AtomicInteger(1);
    private static final Map<Integer, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<Long, List<int[]>> documents = new ConcurrentHashMap<>();

    /** The "descriptor" handed to nativeOpenDocument: the file's bytes, read through the descriptor. */
    @Implementation
    protected static int getNumFd(ParcelFileDescriptor fd) {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            int key = next.getAndIncrement();
            files.put(key, in.readAllBytes());
            return key;
        } catch (IOException e) {
            // -1 is never a key in files, so opening it finds null, and open refuses it as no PDF.
            return -1;
        }
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) {
        // remove rather than get: the bytes are dropped once parsed, so the same key cannot be
        // opened twice. The password is not read.
        return open(files.remove(fd));
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) {
        return open(data);
    }

    private static long open(byte[] data) {
        // ISO-8859-1 maps each byte to one char, so binary streams decode without loss and string
        // indices equal byte offsets. Null, from an unknown key, becomes empty and fails the
        // header test.
        String text = data == null ? "" : new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IllegalStateException("File not in PDF format or corrupted");
        }
        List<int[]> pages = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        // Each /Type /Page match counts as one page, in file order. The lookahead skips /Pages, so
        // page tree nodes are not counted.
        while (page.find()) {
            int end = text.indexOf("endobj", page.end());
            // The MediaBox is searched only from the last "obj" before the match to the next
            // "endobj", that is, inside the page's own object. A box inherited from a parent
            // /Pages node is not seen and gives the 612 x 792 default. With no "obj" before, the
            // search starts at 0; with no "endobj" after, it runs to the end of the text.
            Matcher box = MEDIA_BOX.matcher(text.substring(text.lastIndexOf("obj", page.start()) + 1, end < 0 ? text.length() : end));
            // Width and height are the upper corner minus the lower one, truncated: [0 0 595.3
            // 841.9] gives 595 x 841.
            pages.add(box.find() ? new int[] {(int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
                    (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))} : new int[] {612, 792});
        }
        long handle = next.getAndIncrement();
        documents.put(handle, pages);
        return handle;
    }

    @Implementation
    protected void nativeCloseDocument(long doc) {
        documents.remove(doc);
    }

    @Implementation
    protected int nativeGetPageCount(long doc) {
        return documents.get(doc).size();
    }

    /** A page handle: the document's in the high bits, the page index in the low ones. */
    @Implementation
    protected long nativeLoadPage(long doc, int index) {
        // Example: document 3, page 2 gives (3 << 20) | 2 = 3145730, and sizeOf shifts that back
        // to 3 and masks it with 0xFFFFF to 2. An index decodes correctly only below 1048576.
        return (doc << 20) | index;
    }

    @Implementation
    protected long[] nativeLoadPages(long doc, int from, int to) {
        // from and to are both included: 0 to 2 gives three handles.
        long[] pages = new long[to - from + 1];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = nativeLoadPage(doc, from + i);
        }
        return pages;
    }

    @Implementation
    protected void nativeClosePage(long page) {
    }

    @Implementation
    protected void nativeClosePages(long[] pages) {
    }

    private static int[] sizeOf(long page) {
        return documents.get(page >> 20).get((int) (page & 0xFFFFF));
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long page) {
        return sizeOf(page)[0];
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long page) {
        return sizeOf(page)[1];
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long page, int dpi) {
        // Points are 1/72 inch: 612 points at 144 dpi give 612 * 144 / 72 = 1224 pixels, and the
        // integer division truncates.
        return sizeOf(page)[0] * dpi / 72;
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long page, int dpi) {
        return sizeOf(page)[1] * dpi / 72;
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long doc, int index, int dpi) {
        // Reads the document and index directly, without a page handle.
        int[] size = documents.get(doc).get(index);
        return new Size(size[0] * dpi / 72, size[1] * dpi / 72);
    }

    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY, int width, int height, boolean annotations) {
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long doc, String tag) {
        return "";
    }

    @Implementation
    protected Long nativeGetFirstChildBookmark(long doc, Long bookmark) {
        // A null first child means the document has no bookmarks.
        return null;
    }

    @Implementation
    protected long[] nativeGetPageLinks(long page) {
        return new long[0];
    }

    @Implementation
    protected Point nativePageCoordsToDevice(long page, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        // Page coordinates are only truncated; the start, size and rotation arguments are not
        // applied.
        return new Point((int) pageX, (int) pageY);
    }
}
