package app.fragment;

import app.ui.StudyMaterialPdfFragment;

/**
 * The mock test PDFs (StudyMaterialPdfFragment); loadData fetches them again.
 */
public class MockTestFragment extends StudyMaterialPdfFragment {

    public void loadData() {
        fetchMockTestPdf();
    }
}
