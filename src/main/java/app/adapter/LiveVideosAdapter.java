/*
 * Shows upcoming live classes as rows with a title, a "live at" time, a thumbnail and an optional
 * PDF button. onBindViewHolder fills each recycled row from the list and wires its two buttons.
 * The video button only shows a toast saying the class is not live. The PDF button goes through
 * openPdf to the PDF viewer.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import util.AppUtils;

import java.util.List;

/**
 * Upcoming live classes: each row shows when the class goes live and its PDF, if any. The class
 * itself cannot be opened before it starts.
 */
public final class LiveVideosAdapter extends RecyclerView.Adapter<LiveVideosAdapter.ViewHolder> {
    public final Context context;
    public final List<LiveVideoModel> videos;

    public LiveVideosAdapter(Context context, List<LiveVideoModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Passes the PDF link, title and save flag as intent extras. Rows reach this only when the
     * link is not blank.
     */
    public void openPdf(LiveVideoModel model) {
        Intent intent = new Intent(this.context, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSaveFlag());
        this.context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upcomingmycourserow, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveVideoModel model = this.videos.get(position);
        holder.title.setText(model.getTitle());
        // The time line is built from the localized "live at" string, a space and the model's date
        // and time, in that order.
        holder.upcomingText.setText(this.context.getResources().getString(R.string.live_at) + " " + model.getDateAndTime());
        // Without a thumbnail, the image is derived from the file link.
        if (AppUtils.isBlank(model.getThumbnail())) {
            AppUtils.loadYoutubeThumbnail(this.context, holder.icon, model.getFileLink());
        } else {
            AppUtils.loadImageOrLogo(this.context, holder.icon, model.getThumbnail());
        }
        // The only response is the toast; the class cannot be opened from this row.
        holder.videoButton.setOnClickListener(v -> Toast.makeText(this.context, this.context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show());
        // Visibility is set on every bind, so a recycled row never keeps a PDF button from a
        // previous class.
        holder.pdfButton.setVisibility(AppUtils.isBlank(model.getPdfLink()) ? View.GONE : View.VISIBLE);
        holder.pdfButton.setOnClickListener(v -> openPdf(model));
    }

    @Override
    public int getItemCount() {
        // Follows the list directly; changes need a notify call to show.
        return this.videos.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView upcomingText;
        public final LinearLayout videoButton;
        public final TextView pdfButton;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.youtubelive_title);
            upcomingText = view.findViewById(R.id.upcomingtext);
            videoButton = view.findViewById(R.id.youtubevideobutton);
            pdfButton = view.findViewById(R.id.viewpdfbutton);
        }
    }
}
