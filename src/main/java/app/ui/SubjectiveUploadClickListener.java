package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Upload-file button of the subjective test screen (kind 0): picks the answer script, a PDF. The
 * file comes back to the fragment's onActivityResult under request code 100.
 */
public final class SubjectiveUploadClickListener implements View.OnClickListener {
    public final int kind;
    public final TestSubjectiveUploadFragment fragment;

    public SubjectiveUploadClickListener(TestSubjectiveUploadFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Answer Script"), 100);
                break;
            }
        }
    }
}
