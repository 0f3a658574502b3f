/*
 * Runs one of two deferred actions, picked by the constructor. It either writes a formatted size
 * into a streaming screen's download button label, or passes a payload and byte count on to an
 * event sink. The shared data field holds the video quality in the first case and the payload in
 * the second.
 */
package app.listeners;

import android.widget.TextView;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;

import events.EventSink;
import helpers.SizeFormatter;
import util.AppUtils;

public final class DownloadTextTask implements Runnable {

    public final int action;
    /**
     * It is cast to VideoDownloadQuality only when action is 0, and otherwise handed to the sink
     * unchanged.
     */
    public final Object data;
    public final Object target;
    public final long bytes;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                StreamingActivity target = (StreamingActivity) this.target;
                long bytes = this.bytes;
                VideoDownloadQuality quality = (VideoDownloadQuality) this.data;
                String size = SizeFormatter.format(bytes);
                // The rule matches DownloadLabelTask: a blank or "0K" size changes nothing,
                // HIGH_QUALITY picks the high label, and any other value picks the low one.
                if (!AppUtils.isBlank(size) && !size.equals("0K")) {
                    if (quality == VideoDownloadQuality.HIGH_QUALITY) {
                        TextView textView = target.binding.downloadHighQuality;
                        textView.setText(String.format("Download Video (%s)", size));
                        return;
                    }
                    TextView textView2 = target.binding.downloadLowQuality;
                    textView2.setText(String.format("Download Video (%s)", size));
                    return;
                }
                return;
            default:
                EventSink.Relay target2 = (EventSink.Relay) this.target;
                Object data = this.data;
                long bytes2 = this.bytes;
                // The sink is read from the relay when the task runs, not when it is built.
                EventSink sink = target2.sink;
                sink.dispatch(data, bytes2);
                return;
        }
    }

    public DownloadTextTask(StreamingActivity target, long bytes, VideoDownloadQuality quality) {
        this.action = 0;
        this.target = target;
        this.bytes = bytes;
        this.data = quality;
    }
	
    public DownloadTextTask(EventSink.Relay relay, Object data, long bytes) {
        this.action = 1;
        this.target = relay;
        this.data = data;
        this.bytes = bytes;
    }

}
