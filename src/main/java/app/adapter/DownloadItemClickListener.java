package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.NewDownloadModel;

/**
 * The action button of a finished download (kind 0): an expired file leads to its course to buy
 * it again; any other opens the downloaded video in the player of stored files, or the PDF.
 */
public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final NewDownloadModel model;
    public final DownloadAdapter.DownloadViewHolder holder;
    public final Context context;
    public final int kind;

    public DownloadItemClickListener(DownloadAdapter adapter, NewDownloadModel model, DownloadAdapter.DownloadViewHolder holder, Context context, int kind) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.isExpired(model)) {
            Intent intent = new Intent(context, SliderCourseActivity.class);
            intent.putExtra("id", model.getCourseId());
            context.startActivity(intent);
            return;
        }
        // The row is read at click time, so it is the download now shown in this holder.
        int position = holder.getBindingAdapterPosition();
        if (position == -1) {
            return;
        }
        DownloadAdapter.DownloadItem item = (DownloadAdapter.DownloadItem) adapter.items.get(position);
        boolean video = "video".equals(model.getType());
        Intent intent = new Intent(context, video ? Exo2Activity.class : PdfViewerActivity.class);
        intent.putExtra(video ? "path" : "url", item.task.getFile());
        intent.putExtra("title", model.getName());
        // The row may have been bound before the file was encrypted: the stored model says.
        NewDownloadModel stored = adapter.downloadListener.findDownloadModel(model.getDownloadLink());
        intent.putExtra("encrypted", stored != null && "1".equals(stored.getEncryption()));
        context.startActivity(intent);
    }
}
