package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.tornevo.core.activity.DownloadsActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import util.AppUtils;
import android.widget.TextView;
import app.run.AppDriver;
import com.examo.android.R;
import com.github.clans.fab.FloatingActionMenu;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Jobs F1-F4: study material, e-books and notes listed from the server; PDFs read online, refused when paid, downloaded encrypted and read again. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private AppDriver driver;
    private StubServer server;
    @Before
    public void startServer() throws Exception {
        server = AppDriver.server();
        driver = new AppDriver(System.out);
    }

    /** The list row that shows the text: its nearest parent holding a view button. */
    private View rowOf(String text) {
        View v = driver.find(text);
        while (v.findViewById(R.id.study_item_view_Btn) == null) v = (View) v.getParent();
        return v;
    }

    private void openStudyMaterial() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Study Material");
        driver.waitFor(1500);
        assertEquals(StudyMaterialActivity.class, driver.current().getClass());
    }

    private PdfViewerActivity openPdf(String title) {
        rowOf(title).findViewById(R.id.study_item_view_Btn).performClick();
        driver.settle();
        driver.waitFor(2500);
        return (PdfViewerActivity) driver.current();
    }

    /** Jobs F1, F2: the notes and e-books tabs list the server's material; a free PDF is fetched and shown with its pages. */
    @Test
    public void studyMaterialListsNotesAndEbooksAndReadsAFreePdf() {
        openStudyMaterial();
        driver.find("Notes");
        driver.find("E-Books");
        driver.find("Modern History e-book");
        // A rotation re-creates the screen, its tabs and their lists.
        driver.current().recreate();
        driver.waitFor(1500);
        driver.find("Modern History e-book");
        PdfViewerActivity viewer = openPdf("Polity class notes");
        assertTrue(AppDriver.serverLog().contains("GET /files/reading/polity-notes.pdf -> 200"));
        assertEquals(2, viewer.binding.pdfView.getPageCount());
        assertEquals(View.GONE, viewer.binding.progressBar.getVisibility());
    }

    /** Job F1: a paid item offers its price and Buy, not the PDF, unless the platform recorded its purchase; Buy opens the payment sheet. */
    @Test
    public void paidMaterialIsRefusedUntilBought() throws Exception {
        openStudyMaterial();
        assertEquals("View PDF", ((TextView) rowOf("Constitution e-book").findViewById(R.id.study_item_view_Btn)).getText().toString());
        View row = rowOf("Geography class notes");
        assertEquals("₹ 199", ((TextView) row.findViewById(R.id.study_item_view_Btn)).getText().toString());
        row.findViewById(R.id.study_item_view_Btn).performClick();
        driver.settle();
        assertEquals(StudyMaterialActivity.class, driver.current().getClass());
        row.findViewById(R.id.study_item_buy_btn).performClick();
        driver.settle();
        assertEquals("₹ 199.00", ((TextView) driver.find("#price")).getText().toString());
        payAndCheckOrder("\"itemtype\":\"5\",\"itemid\":\"702\",\"coupon_code\":\"\",\"amount\":199.0");
        assertFalse(AppDriver.server().data().get("readingPurchases").toString().contains("\"itemid\":\"702\""));
    }

    /** The gateway is handed the sheet's item, the server's order for it is as given, and the unpaid answer is shown. */
    private void payAndCheckOrder(String order) {
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
        try {
            assertTrue(AppDriver.server().data().get("orders").toString().contains(order));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Job F1: a download is kept encrypted on the device and opens again from there. */
    @Test
    public void downloadedPdfIsEncryptedAndReadsAgain() throws Exception {
        openStudyMaterial();
        PdfViewerActivity viewer = openPdf("Polity class notes");
        ((FloatingActionMenu) viewer.findViewById(R.id.fab_menu)).open(false);
        driver.settle();
        driver.tap("#download_button");
        driver.waitFor(4000);
        assertEquals(DownloadsActivity.class, driver.current().getClass());
        assertTrue(driver.find("Polity class notes").getWidth() > 0 && driver.find("Done").getWidth() > 0);
        File[] saved = new File(AppUtils.getAppDirectory(driver.current())).listFiles();
        assertEquals(1, saved.length);
        assertFalse(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        int fetched = AppDriver.serverLog().split("polity-notes.pdf").length;
        driver.tap("View PDF");
        driver.waitFor(2500);
        assertEquals(2, ((PdfViewerActivity) driver.current()).binding.pdfView.getPageCount());
        assertEquals(fetched, AppDriver.serverLog().split("polity-notes.pdf").length);
    }

    /** A PDF the server cannot give leaves a message and no spinner running. */
    @Test
    public void pdfTheServerCannotGiveLeavesNoSpinner() {
        openStudyMaterial();
        PdfViewerActivity viewer = openPdf("Economy class notes");
        assertEquals(View.GONE, viewer.binding.progressBar.getVisibility());
        assertEquals("Could not load the PDF", viewer.binding.loadingText.getText().toString());
        assertEquals(0, viewer.binding.pdfView.getPageCount());
    }

    /** Jobs F3, F4: the platform's tiles for notes, PDF notes, syllabus, the timetable, previous-year papers and mock-test PDFs each list theirs. */
    @Test
    public void notesPdfNotesSyllabusTimetableAndMockTestsListTheirPdfs() throws Exception {
        AppDriver.tileHome("NOTES", "Notes", "PDF_DYNAMIC", "PDF Notes", "SYLLABUS", "Syllabus", "PDF_TIMETABLE", "Timetable", "MOCK_TEST_PDF", "Mock Test PDF",
                "PREVIOUS_YEAR", "Previous Year");
        driver.signIn("asha@example.com", "asha123");
        String[][] lists = {{"Notes", "Polity class notes"}, {"PDF Notes", "Polity PDF notes, part 2"}, {"Syllabus", "UPSC Prelims syllabus"},
                {"Timetable", "Batch timetable"}, {"Previous Year", "General Knowledge Free Mock"}, {"Mock Test PDF", "Prelims mock test 1"}};
        for (String[] list : lists) {
            driver.tap(list[0]);
            driver.waitFor(1500);
            driver.find(list[1]);
            if (!list[0].equals("Mock Test PDF")) {
                driver.back();
            }
        }
        assertEquals(3, openPdf("Prelims mock test 1").binding.pdfView.getPageCount());
    }

    /** The PDF notes tile, with the platform's categorised setting as given. */
    private void openPdfNotes(String categorised) throws Exception {
        AppDriver.tileHome("PDF_DYNAMIC", "PDF Notes");
        server.data().getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("PDF_NOTES_CATEGORIZED", categorised);
        driver.signIn("asha@example.com", "asha123");
        driver.tap("PDF Notes");
        driver.waitFor(1500);
    }

    /** Job F3: a paid PDF note is offered for sale, not opened, at its price; a free one offers its Free button, which opens it. */
    @Test
    public void aPaidPdfNoteIsOrderedAndAFreeOneOpens() throws Exception {
        openPdfNotes("0");
        // The list asked for its first page and the next, which added no rows; scrolling on asks for no more.
        int asked = AppDriver.serverLog().split("GET /get/notes2_list ").length;
        java.lang.reflect.Method scrolled = androidx.recyclerview.widget.RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(driver.find("#recycler_view"), 0, 1);
        driver.waitFor(1000);
        assertEquals(asked, AppDriver.serverLog().split("GET /get/notes2_list ").length);
        driver.tap("Buy");
        assertEquals("₹ 49.00", ((TextView) driver.find("#price")).getText().toString());
        payAndCheckOrder("\"itemtype\":\"5\",\"itemid\":\"712\",\"coupon_code\":\"\",\"amount\":49.0");
        driver.tap("OK");
        driver.tap("Free");
        driver.waitFor(2500);
        assertEquals(PdfViewerActivity.class, driver.current().getClass());
        assertEquals(2, ((PdfViewerActivity) driver.current()).binding.pdfView.getPageCount());
    }

    /** Job F3: with the platform's categorised setting, PDF notes list the categories; one lists its notes, a paid one for sale. */
    @Test
    public void categorisedPdfNotesListCategoriesThenTheirNotes() throws Exception {
        openPdfNotes("1");
        driver.find("Polity");
        assertFalse(driver.shows("41"));
        driver.tap("Geography");
        driver.waitFor(1500);
        assertEquals(PDFDynamicCategoryActivity.class, driver.current().getClass());
        driver.find("Geography class notes");
        driver.tap("Buy");
        driver.find("Pay now");
    }
}
