/*
 * Shows Fetch2 downloads as rows with title, status, progress, speed and an action button, one row
 * per download id. Rows live in items as DownloadItem wrappers. upsertTask adds or refreshes a row
 * for a known download. updateTask pushes progress callbacks into the matching row, or drops the
 * row once the download is removed or deleted. Each bind finds the NewDownloadModel for the
 * download URL through the DownloadListener and picks the action handler from the download status.
 * Completed files are also checked for expiry and for a size too small to be a real file.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ElementNewDownloadPdfBinding;
import com.tornevo.core.model.NewDownloadModel;
import com.examo.android.R;
import app.config.AppConfig;
import app.dispatch.DispatchRunnable;
import interfaces.DownloadCallback;
import download.DownloadListener;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher2;
import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;
import util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import timber.log.Timber;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * Holds DownloadItem objects, cast back on each read. Its order is the display order, and new
     * downloads are appended at the end.
     */
    public final ArrayList items = new ArrayList();
    public final DownloadCallback downloadManager;
    public final DownloadListener downloadListener;
    public final Activity activity;
    // The download manager as the pause button names it.
    public final DownloadCallback listener;

    public DownloadAdapter(Activity activity, final DownloadCallback downloadManager, final DownloadListener downloadListener) {
        this.downloadManager = downloadManager;
        this.listener = downloadManager;
        this.downloadListener = downloadListener;
        this.activity = activity;
    }

    /**
     * A linear search by id, so each call costs time in proportion to the row count. On a match,
     * the stored Download is replaced and that row is redrawn in place. With no match, a new row
     * is appended with timeLeft -1 and speed 0, so its time and speed texts stay blank until
     * updateTask supplies values.
     */
    public final void upsertTask(Download download) {
        // Index of the matched row, used only for notifyItemChanged; it stays -1 when nothing
        // matched.
        int removing = -1;
        DownloadItem task = null;

        for (int i = 0; i < items.size(); i++) {
            DownloadItem value = (DownloadItem) items.get(i);
            if (value.id != download.getId()) {
                continue;
            }
            task = value;
            removing = i;
            break;
        }
        if (task == null) {
            DownloadItem item = new DownloadItem();
            item.id = download.getId();
            item.task = download;
            items.add(item);
            // The new row's position is the last index: a list of size 3 after the add notifies
            // position 2.
            this.notifyItemInserted(items.size() - 1);
        } else {
            task.task = download;
            this.notifyItemChanged(removing);
        }
    }

    // The download list shows a stored or new download as its row.
    public final void addDownload(Download download) {
        upsertTask(download);
    }

    /**
     * Only a non-blank expiration other than "0" and "0000-00-00" can expire. The value, expected
     * as yyyy-MM-dd, is completed to 23:59:59 at offset +05:30 before parsing. The item counts as
     * expired only once the current time passes that instant, so it stays valid through its whole
     * last day in that zone.
     */
    public final boolean isExpired(NewDownloadModel task) {
        boolean expired = false;
        if (!AppUtils.isBlank(task.getExpiration()) && !task.getExpiration().equals("0") && !task.getExpiration().equals("0000-00-00")) {
            long time = AppUtils.parseTimeMillis(task.getExpiration() + " 23:59:59 +05:30", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss XXX"));
            // The logged number is the parsed expiry instant, converted from epoch milliseconds to
            // hours.
            Timber.d("PDF - %s | Remaining : %s", task.getName(), TimeUnit.MILLISECONDS.toHours(time));
            if (System.currentTimeMillis() > time) {
                expired = true;
            }
        }
        return expired;
    }

    /**
     * Touches only the row whose id matches, then returns. An update for an id with no row is
     * ignored, so a download must first be added through upsertTask or addDownload before progress
     * shows. REMOVED and DELETED drop the row. Every other status stores the new Download, time
     * remaining and speed, then redraws the row.
     */
    public final void updateTask(Download download, long timeRemainingInMilliSeconds, long downloadedBytesPerSecond) {
        for (int index = 0; index < items.size(); index++) {
            DownloadItem value = (DownloadItem) items.get(index);
            if (value.id == download.getId()) {
                switch (download.getStatus()) {
                    case REMOVED:
                    case DELETED: {
                        // The return below follows right after this removal, so the loop never
                        // reaches the shifted indexes.
                        items.remove(index);
                        notifyItemRemoved(index);
                        break;
                    }
                    default: {
                        value.task = download;
                        value.timeLeft = timeRemainingInMilliSeconds;
                        value.speed = downloadedBytesPerSecond;
                        notifyItemChanged(index);
                    }
                }

                return;
            }
        }
    }

    @Override
    public final void onBindViewHolder(final DownloadViewHolder holder, final int position) {
        // Holders are reused, so handlers and the expired tag are cleared first. Otherwise a
        // holder last bound to an expired completed download would keep its tag and handler when
        // bound to another row.
        holder.binding.actionButton.setOnClickListener(null);
        holder.binding.remove.setOnClickListener(null);
        holder.binding.expired.setVisibility(View.GONE);
        DownloadItem item = (DownloadItem) items.get(position);
        // When no model matches the task URL, the bind stops here, with only the listeners and
        // expired tag reset.
        NewDownloadModel task = downloadListener.findDownloadModel(item.task.getUrl());

        if (task == null) {
            return;
        }

        Status status = item.task.getStatus();
        Context context = holder.binding.root.getContext();
        holder.binding.title.setText(task.getName());

        String statusText;
        // ADDED has no case here, so an ADDED download shows "Unknown" while its button offers the
        // download action.
        switch (status) {
            case COMPLETED:
                statusText = "Done";
                break;
            case FAILED:
                statusText = "Error";
                break;
            case PAUSED:
                statusText = "Paused";
                break;
            case DOWNLOADING:
                statusText = "Downloading";
                break;
            case QUEUED:
                statusText = "Waiting in Queue";
                break;
            case REMOVED:
                statusText = "Removed";
                break;
            case NONE:
                statusText = "Not Queued";
                break;
            default:
                statusText = "Unknown";
                break;
        }
        holder.binding.status.setText(statusText);

        // The icon is reloaded only when the model has an image link. Otherwise a reused holder
        // keeps the image it last showed.
        if (!AppUtils.isBlank(task.getImageLink())) {
            AppUtils.loadImageOrLogo(context, holder.binding.icon, task.getImageLink());
        }

        int progress = item.task.getProgress();
        // A progress of -1 is shown as 0, so neither the bar nor the percent text gets a negative
        // value.
        if (progress == -1) progress = 0;
        holder.binding.progressBar.setProgress(progress);
        holder.binding.progress.setText(context.getString(R.string.percent_progress, Integer.valueOf(progress)));

        // -1 and 0 are the DownloadItem defaults for "no estimate yet" and "no speed yet", and
        // both blank their text.
        if (item.timeLeft == -1) holder.binding.remainingTime.setText("");
        else holder.binding.remainingTime.setText(AppConfig.formatRemainingTime(context, item.timeLeft));

        if (item.speed == 0) holder.binding.downloadSpeed.setText("");
        else holder.binding.downloadSpeed.setText(AppConfig.formatDownloadSpeed(context, item.speed));

        // PAUSED offers resume, DOWNLOADING and QUEUED offer pause, ADDED offers download,
        // COMPLETED offers view and FAILED offers retry. Any other status keeps no action
        // listener, because of the reset above, and keeps whatever action text and info visibility
        // the holder last had.
        switch (status) {
            case PAUSED:
                holder.binding.icon.setAlpha(0.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(R.string.resume);
                holder.binding.actionButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(DownloadAdapter.this, item, 21));
                break;
            case DOWNLOADING:
            case QUEUED:
                holder.binding.icon.setAlpha(0.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(R.string.pause);
                holder.binding.actionButton.setOnClickListener(new ClickDispatcher2(DownloadAdapter.this, item, 19));
                break;
            case ADDED:
                holder.binding.icon.setAlpha(0.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(R.string.download);
                holder.binding.actionButton.setOnClickListener(new CommentImageClickListener(DownloadAdapter.this, item, 26));
                break;
            case COMPLETED:
                // When expired, the label changes to buy now and the tag shows. The click handler
                // attached below is the same whichever label is shown.
                holder.binding.title.setMinLines(2);
                holder.binding.icon.setAlpha(1.0f);
                holder.binding.actionText.setText(R.string.view_pdf);

                if (isExpired(task)) {
                    holder.binding.actionText.setText(AppUtils.getAppString(R.string.buy_now));
                    holder.binding.expired.setVisibility(View.VISIBLE);
                }

                // A completed file under 1 KB is treated as a failed download
                if (item.task.getTotal() < 1024) {
                    // getTotal is the byte count. A completed 512-byte file shows the toast and
                    // posts a DispatchRunnable for this row one second later, while a 2048-byte
                    // file skips both. This happens on every bind of such a row.
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_downloading), Toast.LENGTH_SHORT).show();
                    // A Handler built without a Looper uses the current thread's, so the delayed
                    // task runs on the thread that bound the row.
                    Handler handler = new Handler();

                    handler.postDelayed(new DispatchRunnable(DownloadAdapter.this, item, 1), 1000);
                }

                // This listener call repeats each time the completed row is bound, not only once
                // per download.
                if ("0".equals(task.getEncryption())) {
                    downloadListener.onUnencryptedDownload(item.task);
                }

                holder.binding.actionButton.setOnClickListener(new DownloadItemClickListener(this, task, holder, context, 0));
                holder.binding.downloadInfoLayout.setVisibility(View.GONE);
                break;
            case FAILED: {
                holder.binding.icon.setAlpha(0.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(R.string.retry);
                holder.binding.actionButton.setOnClickListener(new SwitchClickListener(DownloadAdapter.this, item, 28));
            }
        }

        // The remove handler is attached for every status once the model lookup has succeeded.
        holder.binding.remove.setOnClickListener(new ActionClickListener3(DownloadAdapter.this, item, context, 11));
    }

    @Override
    public final DownloadViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = androidx.appcompat.widget.a_2.e(parent, R.layout.element_new_download_pdf, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ElementNewDownloadPdfBinding binding;

        public DownloadViewHolder(final View view) {
            super(view);
            // id follows the lookup order, so the exception names the first missing view in that
            // order.
            int id = R.id.action_button;
            LinearLayout actionButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.action_button);
            if (actionButton != null) {
                id =  R.id.action_text;
                TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.action_text);
                if (actionText != null) {
                    id = R.id.download_info_layout;
                    LinearLayout downloadInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.download_info_layout);
                    if (downloadInfoLayout != null) {
                        id = R.id.download_speed;
                        TextView downloadSpeed = (TextView) ViewBindings.findChildViewById(view, R.id.download_speed);
                        if (downloadSpeed != null) {
                            id = R.id.expired;
                            TextView expired = (TextView) ViewBindings.findChildViewById(view, R.id.expired);
                            if (expired != null) {
                                id = R.id.icon;
                                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                                if (icon != null) {
                                    // The item root must itself be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    LinearLayout root = (LinearLayout) view;
                                    id = R.id.progress;
                                    TextView progress = (TextView) ViewBindings.findChildViewById(view, R.id.progress);
                                    if (progress != null) {
                                        id = R.id.progress_bar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                        if (progressBar != null) {
                                            id = R.id.remaining_time;
                                            TextView remainingTime = (TextView) ViewBindings.findChildViewById(view, R.id.remaining_time);
                                            if (remainingTime != null) {
                                                id = R.id.remove;
                                                TextView remove = (TextView) ViewBindings.findChildViewById(view, R.id.remove);
                                                if (remove != null) {
                                                    id =R.id.status;
                                                    TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                                                    if (status != null) {
                                                        id = R.id.title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                        if (title != null) {
                                                            binding = new ElementNewDownloadPdfBinding(root, actionButton, actionText, downloadInfoLayout, downloadSpeed, expired, icon, progress, progressBar, remainingTime, remove, status, title);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * State of one row. Equality and hash use only id, so two items for the same download are
     * equal whatever their task, time or speed.
     */
    public static final class DownloadItem {
        public int id;
        public Download task;
        public long timeLeft;
        public long speed;
        // The row under the name the pause handler reads it by; its id is the download's id.
        public final DownloadItem model = this;

        public final int getId() {
            return id;
        }

        public DownloadItem() {
            // These defaults are the "not known yet" values that bind turns into empty texts.
            timeLeft = -1L;
            speed = 0L;
        }

        @Override
        public final String toString() {
            // Empty until a Download has been attached.
            if (task == null) return "";
            return task.toString();
        }

        @Override
        public final boolean equals(Object other) {
            return other == this || (other instanceof DownloadItem && ((DownloadItem)other).id == id);
        }

        @Override
        public final int hashCode() {
            return id;
        }
    }
}
