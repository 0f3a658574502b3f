/*
 * Handles taps on a video row held by PdfVideoAdapter's VideoViewHolder, playing the record's
 * video in mode 0 and opening its PDF in any other mode. Playback takes the first route that
 * matches, in order. It redirects to YouTube when the loaded config asks for it, and it handles
 * vimeo links when the adapter has a listener. It opens a streaming screen when the record has a
 * download link, and otherwise shows a player chooser in the adapter's dialog. The context,
 * listener and dialog all come from the adapter reached through the holder, so this listener keeps
 * no state of its own beyond the mode and record.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.config.AppConfig;
import app.listeners.CouponApplyClickListener2;
import app.listeners.PlayerOptionListener;
import app.listeners.SwitchClickListener;
import timber.log.Timber;
import util.AppUtils;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.examo.android.R;

import java.util.Objects;

public final class RecordClickListener2 implements View.OnClickListener{

    // 0 = play the video, anything else = open the pdf
    public final int mode;
    public final PdfVideoAdapter.VideoViewHolder owner;
    public final AllRecordYoutubeClassModel record;

    public RecordClickListener2(PdfVideoAdapter.VideoViewHolder videoViewHolder, AllRecordYoutubeClassModel allRecordYoutubeClassModel, int mode) {
        this.mode = mode;
        this.owner = videoViewHolder;
        this.record = allRecordYoutubeClassModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PdfVideoAdapter adapter = this.owner.this$0;
                // The YouTube redirect applies only when config is loaded and the course setting
                // equals the string "1"; before loading, the check is false and getConfig() is
                // never called.
                if (AppConfig.isConfigLoaded()
                        ? Objects.equals("1", AppConfig.getConfig().getCourse().getREDIRECT_FREE_VIDEOS_TO_YOUTUBE())
                        : false) {
                    String url = new StringBuilder("https://www.youtube.com/watch?v=")
                            .append(AppUtils.getYoutubeVideoId(this.record.getFile_link())).toString();
                    Timber.d(url);
                    adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } else if (adapter.listener != null && this.record.getFile_link() != null
                        && this.record.getFile_link().contains("vimeo.com")) {
                    // vimeo events are shown in a web view, other vimeo videos go to the player
                    if (this.record.getFile_link().contains("event")) {
                        // Vimeo event links open in the web view with rotate set true and
                        // is_notification false.
                        Intent intent = new Intent(adapter.context, WebViewActivity.class);
                        intent.putExtra("url", this.record.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        adapter.context.startActivity(intent);
                    } else {
                        adapter.listener.playVimeoVideo(this.record);
                    }
                } else if (this.record.getDownload_link() != null && !this.record.getDownload_link().isEmpty()) {
                    // The record is wrapped with its download link, an empty string and its
                    // thumbnail, and set as the listener's selected record before
                    // StreamingActivity is started, which carries no extras.
                    AllRecordModel model = new AllRecordModel(this.record, this.record.getDownload_link(), "",
                            this.record.getThumbnail());
                    adapter.listener.setSelectedRecord(model);
                    adapter.context.startActivity(new Intent(adapter.context, StreamingActivity.class));
                } else {
                    // let the user pick a player
                    adapter.dialog.setContentView(R.layout.select_player_layout);
                    adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The buttons are looked up after setContentView, so they come from the
                    // select_player layout just set on the shared adapter dialog.
                    Button playerOne = (Button) adapter.dialog.findViewById(R.id.player1);
                    Button playerTwo = (Button) adapter.dialog.findViewById(R.id.player2);
                    Button playerThree = (Button) adapter.dialog.findViewById(R.id.player3);
                    ImageView close = (ImageView) adapter.dialog.findViewById(R.id.close);
                    // Only the first two player buttons are offered; each gets a listener built
                    // from the adapter and this record, and close gets one built from the adapter
                    // alone.
                    playerThree.setVisibility(View.GONE);
                    playerOne.setOnClickListener(new CouponApplyClickListener2(adapter, this.record, 15));
                    playerTwo.setOnClickListener(new PlayerOptionListener(adapter, this.record, 14));
                    close.setOnClickListener(new SwitchClickListener(adapter, 7));
                    adapter.dialog.show();
                }
                return;
            }
            default: {
                // Any mode other than 0 hands the adapter and this record to PdfVideoAdapter's
                // static PDF opener.
                PdfVideoAdapter.openPdfLink(this.owner.this$0, this.record);
                return;
            }
        }
    }
}
