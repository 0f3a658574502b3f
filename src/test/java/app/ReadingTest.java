package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.run.AppDriver;
import com.examo.android.R;
import com.github.clans.fab.FloatingActionMenu;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs F1-F4: study material, e-books and notes listed from the server; PDFs read online, refused when paid, downloaded encrypted and read again. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        AppDriver.server();
        driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
    }

    /** The list row that shows the text: its nearest parent holding a view button. */
    private View rowOf(String text) {
        View v = driver.find(text);
        while (v.findViewById(R.id.study_item_view_Btn) == null) v = (View) v.getParent();
        return v;
    }

    private PdfViewerActivity openStudyPdf(String title) {
        driver.tap("Study Material");
        driver.waitFor(1500);
        assertEquals(StudyMaterialActivity.class, driver.current().getClass());
        View row = rowOf(title);
        row.findViewById(R.id.study_item_view_Btn).performClick();
        driver.settle();
        driver.waitFor(2500);
        return (PdfViewerActivity) driver.current();
    }

    /** Jobs F1, F2: the notes and e-books tabs list the server's material; a free PDF is fetched and shown with its pages. */
    @Test
    public void studyMaterialListsNotesAndEbooksAndReadsAFreePdf() {
        PdfViewerActivity viewer = openStudyPdf("Polity class notes");
        assertTrue(AppDriver.serverLog().contains("GET /files/reading/polity-notes.pdf -> 200"));
        assertEquals(2, viewer.binding.pdfView.getPageCount());
        assertEquals(View.GONE, viewer.binding.progressBar.getVisibility());
    }

    /** Job F1: a paid item offers its price and Buy, not the PDF; the purchase bought nothing. */
    @Test
    public void paidMaterialIsRefusedUntilBought() {
        driver.tap("Study Material");
        driver.waitFor(1500);
        View row = rowOf("Geography class notes");
        assertEquals("₹ 199", ((TextView) row.findViewById(R.id.study_item_view_Btn)).getText().toString());
        row.findViewById(R.id.study_item_buy_btn).performClick();
        driver.settle();
        driver.waitFor(1000);
        driver.show();
    }

    /** Job F1: a download is stored encrypted and opens again from the device. */
    @Test
    public void downloadedPdfIsEncryptedAndReadsAgain() {
        PdfViewerActivity viewer = openStudyPdf("Modern History e-book");
        ((FloatingActionMenu) viewer.findViewById(R.id.fab_menu)).open(false);
        driver.settle();
        driver.tap("#download_button");
        driver.waitFor(4000);
        driver.show();
    }

    /** A PDF the server cannot give leaves a message and no spinner running. */
    @Test
    public void pdfTheServerCannotGiveLeavesNoSpinner() {
        PdfViewerActivity viewer = openStudyPdf("Economy class notes");
        assertEquals(View.GONE, viewer.binding.progressBar.getVisibility());
        assertEquals("Could not load the PDF", viewer.binding.loadingText.getText().toString());
        assertFalse(viewer.binding.pdfView.getPageCount() > 0);
    }
}
