/*
 * Dismisses the adapter's picker dialog, then builds an Intent for LivePlayer2Activity from the
 * adapter's activity. The intent carries the record's file link, title, thumbnail and chat status
 * as extras. The adapter supplies both the dialog and the activity, so both must be set before a
 * click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.adapter.PdfVideoAdapter;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;

/**
 * Second choice of the player picker of PdfVideoAdapter (kind 14): closes the picker and plays the
 * video's link in the second YouTube player.
 */
public final class PlayerOptionListener implements View.OnClickListener {
    public final int kind;
    public final PdfVideoAdapter adapter;
    public final AllRecordYoutubeClassModel record;

    public PlayerOptionListener(PdfVideoAdapter adapter, AllRecordYoutubeClassModel record, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        // Other kinds do nothing.
        switch (kind) {
            case 14: {
                adapter.dialog.dismiss();
                Intent intent = new Intent(adapter.activity, LivePlayer2Activity.class);
                intent.putExtra("url", record.getFile_link());
                intent.putExtra("title", record.getTitle());
                intent.putExtra("image", record.getThumbnail());
                // The flag is fixed at 1 for this choice; the other extras come straight from the
                // record.
                intent.putExtra("ytFlag", 1);
                intent.putExtra("chat_status", record.getChatStatus());
                adapter.activity.startActivity(intent);
                break;
            }
        }
    }
}
