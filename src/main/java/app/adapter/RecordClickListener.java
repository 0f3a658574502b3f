/*
 * Handles clicks on course content rows. Type 0 opens a folder through the adapter's listener, and
 * any other type opens the record through the adapter's openVideo. When the course is locked,
 * either one shows a short toast instead.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.AllRecordModel;

public final class RecordClickListener implements View.OnClickListener {
    public final int type;
    public final boolean isLocked;
    public final CourseContentAdapter adapter;
    public final AllRecordModel record;

    public RecordClickListener(boolean isLocked, CourseContentAdapter adapter, AllRecordModel record, int type) {
        this.type = type;
        this.isLocked = isLocked;
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                // Folder entry
                if (!this.isLocked) {
                    this.adapter.listener.openFolder(this.record);
                } else {
                    Toast.makeText(this.adapter.context, "Purchase the course to view the content", 0).show();
                }
                return;
            default:
                // Locked non-folder records show their toast on the adapter's activity, while
                // locked folders use its context.
                if (this.isLocked) {
                    Toast.makeText(this.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    this.adapter.openVideo(this.record);
                }
                return;
        }
    }
}
