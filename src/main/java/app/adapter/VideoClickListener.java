/*
 * Handles taps on a video row of CourseContentAdapter and on its second PDF button, using the
 * adapter's context. A locked row only shows a short toast for either action. An unlocked row
 * either hands the record to adapter.openVideo or starts PdfViewerActivity with the second PDF's
 * link, title and save flag.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordModel;

/**
 * A video row of CourseContentAdapter. Kind 0: the row plays the video. Kind 1: the second PDF
 * button opens the second PDF. A locked row (course not bought) only says so.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final boolean isLocked;
    public final CourseContentAdapter adapter;
    public final AllRecordModel record;
    public final int kind;

    public VideoClickListener(boolean isLocked, CourseContentAdapter adapter, AllRecordModel record, int kind) {
        this.isLocked = isLocked;
        this.adapter = adapter;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 returns on both branches, so it never reaches the PDF code below.
        if (kind == 0) {
            if (isLocked) {
                Toast.makeText(adapter.context, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
            } else {
                adapter.openVideo(record);
            }
            return;
        }
        // Any kind other than 0 is treated as the second PDF.
        if (isLocked) {
            Toast.makeText(adapter.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
        // The second link is used here (getPdfLink2), not the record's first PDF.
        intent.putExtra("url", record.getPdfLink2());
        intent.putExtra("title", record.getTitle());
        intent.putExtra("save_flag", record.getSaveFlag());
        // The key is added only when the flag is exactly "1". A null or any other value leaves out
        // the "key" extra entirely.
        if ("1".equals(record.getIsPdfEncrypted())) {
            intent.putExtra("key", record.getPdfEncryptionKey());
        }
        adapter.context.startActivity(intent);
    }
}
