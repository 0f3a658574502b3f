/*
 * Handles clicks on PDF-related rows for two adapters, and a non-null liveHolder is what selects
 * the timetable path. Built with a CourseContentAdapter and a record, it opens the PDF viewer or
 * plays the item, depending on type and on whether the course is locked. Built with a timetable
 * row and its live class, it hands the click on to CoursePurchaseClickListener or
 * CouponApplyClickListener2.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import app.listeners.CouponApplyClickListener2;
import kotlin.jvm.internal.Intrinsics;

public final class PdfClickListener implements View.OnClickListener {
    public final int type;
    public final boolean isLocked;
    public final CourseContentAdapter adapter;
    public final AllRecordModel record;
    // A live row of the timetable list (LiveVideoAdapter2) and its class; null for a course content row.
    public final LiveVideoAdapter2.LiveViewHolder liveHolder;
    public final LiveVideoModel liveVideo;

    /**
     * In this course content form the live fields stay null, which sends onClick to the type
     * switch.
     */
    public PdfClickListener(boolean isLocked, CourseContentAdapter adapter, AllRecordModel record, int type) {
        this.type = type;
        this.isLocked = isLocked;
        this.adapter = adapter;
        this.record = record;
        this.liveHolder = null;
        this.liveVideo = null;
    }

    /**
     * In this timetable form, isLocked is false and adapter and record are null, so only the
     * liveHolder branch can run.
     */
    public PdfClickListener(LiveVideoAdapter2.LiveViewHolder liveHolder, LiveVideoModel liveVideo, int type) {
        this.type = type;
        this.isLocked = false;
        this.adapter = null;
        this.record = null;
        this.liveHolder = liveHolder;
        this.liveVideo = liveVideo;
    }

    @Override
    public void onClick(View view) {
        // A timetable row: type 0 opens the class's second PDF (the only one it has), any other
        // type plays the class as the row's video button does.
        if (this.liveHolder != null) {
            if (this.type == 0) {
                new CoursePurchaseClickListener(this.liveHolder, this.liveVideo, 3).onClick(view);
            } else {
                new CouponApplyClickListener2(this.liveHolder, 14).onClick(view);
            }
            return;
        }
        switch (this.type) {
            case 0:
                // PDF entry
                if (!this.isLocked) {
                    Intent intent = new Intent(this.adapter.context, PdfViewerActivity.class);
                    intent.putExtra("url", this.record.getPdfLink());
                    intent.putExtra("title", this.record.getTitle());
                    intent.putExtra("save_flag", this.record.getSaveFlag());
                    // Intrinsics.areEqual is null-safe, so a null flag counts as not encrypted and
                    // no key extra is added.
                    if (Intrinsics.areEqual("1", this.record.getIsPdfEncrypted())) {
                        intent.putExtra("key", this.record.getPdfEncryptionKey());
                    }
                    this.adapter.context.startActivity(intent);
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT; a locked row shows this message instead of
                    // opening the viewer.
                    Toast.makeText(this.adapter.context, "Purchase the course to view this pdf", 0).show();
                }
                return;
            default:
                // Every non-zero type comes here: unlocked records open through the adapter's
                // openVideo, and locked ones show a toast on the adapter's activity.
                if (this.isLocked) {
                    Toast.makeText(this.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    this.adapter.openVideo(this.record);
                }
                return;
        }
    }
}
