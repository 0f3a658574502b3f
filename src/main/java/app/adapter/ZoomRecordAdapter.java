/*
 * Lists recorded sessions, each row showing the title, date-time text and thumbnail of a
 * ZoomRecordModel. Each row has a watch button whose click goes through a PdfLinkClickListener
 * built from this adapter, the item and mode 15. Rows are inflated from element_zoom_record and
 * wrapped in a NewPdfViewerBinding only after every required child is found. The hosting activity
 * is kept both as an Activity, for inflation and image loading, and as a ZoomHostActivity.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NewPdfViewerBinding;
import app.callbacks.ZoomHostActivity;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.ZoomRecordModel;
import com.examo.android.R;

import java.util.List;

public final class ZoomRecordAdapter extends RecyclerView.Adapter {

    public List<ZoomRecordModel> zoomRecords;
    public Activity activity;
    public ZoomHostActivity host;

    public ZoomRecordAdapter(Activity activity, List<ZoomRecordModel> zoomRecords) {
        this.zoomRecords = zoomRecords;
        this.activity = activity;
        // The cast requires the activity to implement ZoomHostActivity; otherwise the constructor
        // throws ClassCastException.
        this.host = (ZoomHostActivity) activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_zoom_record, parent, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.data_layout;
        // Children are checked in the order data_layout, icon, layout, time, title, watch. The
        // first null stops the chain, and the exception below names that view.
        LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.data_layout);
        if (dataLayout != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.layout;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
                if (layout != null) {
                    missingId = R.id.time;
                    TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                    if (time != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            missingId = R.id.watch;
                            LinearLayout watch = (LinearLayout) ViewBindings.findChildViewById(view, R.id.watch);
                            if (watch != null) {
                                // The root is cast to LinearLayout, so element_zoom_record must
                                // have a LinearLayout root.
                                NewPdfViewerBinding binding = new NewPdfViewerBinding((LinearLayout) view, dataLayout, icon, layout, time, title, watch);
                                return new ZoomRecordViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZoomRecordViewHolder zoomRecordViewHolder = (ZoomRecordViewHolder) holder;
        // position indexes zoomRecords directly, so the list must still match getItemCount() when
        // binding.
        ZoomRecordModel item = (ZoomRecordModel) this.zoomRecords.get(position);
        ((TextView) zoomRecordViewHolder.binding.title).setText(item.getTitle());
        ((TextView) zoomRecordViewHolder.binding.time).setText(item.getDatetime());
        // The thumbnail is loaded with the activity as context, so the activity must still be
        // alive when rows bind.
        AppUtils.loadImageOrLogo(this.activity, (ImageView) zoomRecordViewHolder.binding.icon, item.getThumbnail());
        ((LinearLayout) zoomRecordViewHolder.binding.watch).setOnClickListener(new PdfLinkClickListener(this, item, 15));
    }

    @Override
    public int getItemCount() {
        return this.zoomRecords.size();
    }

    /**
     * Because it is static, the holder keeps no reference to the adapter; everything it uses
     * arrives through the binding.
     */
    public static final class ZoomRecordViewHolder extends RecyclerView.ViewHolder {

        public NewPdfViewerBinding binding;

        public ZoomRecordViewHolder(NewPdfViewerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
