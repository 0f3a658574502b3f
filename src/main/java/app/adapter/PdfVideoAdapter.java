/*
 * Lists recorded material rows. Items whose material type equals "PDF", ignoring case, use a PDF
 * row layout, and every other item uses a video row layout. A video row shows title, concept and a
 * thumbnail, plus zero, one or two PDF buttons depending on which of its two PDF links are
 * non-blank. Click listeners receive a holder, whose adapter field leads back here, along with the
 * item and an action number. The static open methods start PdfViewerActivity with url, title and
 * save_flag extras taken from the item.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import app.listeners.SwitchClickListener;
import util.AppUtils;
import callbacks.PdfItemListener;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.examo.android.R;

import java.util.List;

public final class PdfVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List<AllRecordYoutubeClassModel> items;
    public final Dialog dialog;
    public PdfItemListener callback;
    // The click listeners reach the host and its listener under these names.
    public final Activity context;
    public final PdfItemListener listener;

    public PdfVideoAdapter(Activity activity,List<AllRecordYoutubeClassModel> items,PdfItemListener callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        this.dialog = new Dialog(activity);
        this.context = activity;
        this.listener = callback;
    }

    /* ================= VIEW TYPE ================= */

    @Override
    public int getItemViewType(int position) {
        // The material type must be non-null, since equalsIgnoreCase is called on it.
        String type = items.get(position).getMaterial_type();

        if (type.equalsIgnoreCase("PDF") ) {
            return PdfViewHolder.TYPE_PDF;
        }else{
            // 1 is the video type; onCreateViewHolder checks only for TYPE_PDF.
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /* ================= CREATE ================= */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // Any view type other than TYPE_PDF (0) gets a video holder.
        if (viewType == PdfViewHolder.TYPE_PDF) {
            return new PdfViewHolder(
                    androidx.appcompat.widget.a_2.e(parent, R.layout.pdf_row, parent, false)
            );
        } else{
            return new VideoViewHolder(
                    androidx.appcompat.widget.a_2.e(parent, R.layout.video_row2, parent, false)
            );
        }
    }

    /* ================= BIND ================= */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // Recomputed from the item, so while the list is unchanged it matches the holder created
        // for this position.
        int viewType = getItemViewType(position);

        if (viewType == PdfViewHolder.TYPE_PDF) {
            PdfViewHolder pdfHolder = (PdfViewHolder) holder;
            AllRecordYoutubeClassModel item = items.get(position);

            pdfHolder.titleView.setText(item.getTitle());

            pdfHolder.infoButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(pdfHolder, item, 16));
        } else if (viewType == 1) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            AllRecordYoutubeClassModel item = items.get(position);

            videoHolder.titleView.setText(item.getTitle());
            videoHolder.examNameView.setText(item.getConcept());

            // When the item has no thumbnail of its own, one is loaded from the file link instead.
            if (!AppUtils.isBlank(item.getThumbnail())) {
                AppUtils.loadImageOrLogo(activity,videoHolder.thumbnailView,item.getThumbnail());
            } else {
                AppUtils.loadYoutubeThumbnail(activity,videoHolder.thumbnailView,item.getFile_link());
            }

            videoHolder.videoButtonLayout.setOnClickListener(new RecordedVideoClickListener(videoHolder, item, 0));

            videoHolder.layout.setOnClickListener(new ViewHolderClickListener(videoHolder, 4));

            // The four branches cover every blank or non-blank pair of the two links. When both
            // are blank, no listener is set and the hidden buttons keep any listener from an
            // earlier bind.
            if (AppUtils.isBlank(item.getPdf_link())
                    && AppUtils.isBlank(item.getPdfLink2())) {

                videoHolder.viewPdfButton.setVisibility(View.GONE);
                videoHolder.viewPdf2Button.setVisibility(View.GONE);

            } else if (!AppUtils.isBlank(item.getPdf_link()) &&
                    AppUtils.isBlank(item.getPdfLink2())) {

                videoHolder.viewPdfButton.setVisibility(View.VISIBLE);
                videoHolder.viewPdf2Button.setVisibility(View.GONE);

                videoHolder.viewPdfButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(videoHolder, item, 15));

            } else if (AppUtils.isBlank(item.getPdf_link()) &&
                    !AppUtils.isBlank(item.getPdfLink2())) {

                // With only the second link present, viewPdfButton is the one button shown and
                // viewPdf2Button stays hidden.
                videoHolder.viewPdfButton.setVisibility(View.VISIBLE);
                videoHolder.viewPdf2Button.setVisibility(View.GONE);

                videoHolder.viewPdfButton.setOnClickListener(new ClickDispatcher2(videoHolder, item, 9));
            } else if (!AppUtils.isBlank(item.getPdf_link()) &&
                    !AppUtils.isBlank(item.getPdfLink2())) {

                // With both links present, both buttons show, each with its own listener.
                videoHolder.viewPdfButton.setVisibility(View.VISIBLE);
                videoHolder.viewPdf2Button.setVisibility(View.VISIBLE);

                videoHolder.viewPdfButton.setOnClickListener(new RecordedVideoClickListener(videoHolder, item, 1));

                videoHolder.viewPdf2Button.setOnClickListener(new SwitchClickListener(videoHolder, item, 16));

            }
        }
    }

    /* ================= OPEN PDF ================= */

    public static void openPdfLink(PdfVideoAdapter adapter,AllRecordYoutubeClassModel item) {
        // Static, so listeners call it with the adapter passed in; the url extra carries the first
        // PDF link.
        Intent intent = new Intent(adapter.activity,PdfViewerActivity.class);
        intent.putExtra("url",item.getPdf_link());
        intent.putExtra("title",item.getTitle());
        intent.putExtra("save_flag",item.getSave_flag());
        adapter.activity.startActivity(intent);
    }

    public static void openPdfLink2(PdfVideoAdapter adapter,AllRecordYoutubeClassModel item) {
        // Same as openPdfLink except that url carries the second PDF link.
        Intent intent = new Intent(adapter.activity,PdfViewerActivity.class);
        intent.putExtra("url",item.getPdfLink2());
        intent.putExtra("title",item.getTitle());
        intent.putExtra("save_flag",item.getSave_flag());
        adapter.activity.startActivity(intent);
    }

    // The single PDF button of a row that has only the second link opens that link.
    public static void openVideo(PdfVideoAdapter adapter,AllRecordYoutubeClassModel item) {
        openPdfLink2(adapter, item);
    }

    /* ================= PDF VIEW HOLDER ================= */

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets click listeners reach the outer adapter through the holder.
         */
        public final PdfVideoAdapter adapter = PdfVideoAdapter.this;

        /**
         * Matched against getItemViewType results; video rows use 1.
         */
        public static final int TYPE_PDF = 0;

        public TextView titleView;
        public LinearLayout infoButton;

        public PdfViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.name);
            ImageView imageView = itemView.findViewById(
                    R.id.icon);
            infoButton = itemView.findViewById(R.id.info_button);
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder  {
        public final PdfVideoAdapter adapter = PdfVideoAdapter.this;
        public final PdfVideoAdapter this$0 = PdfVideoAdapter.this;

        public TextView titleView;
        public TextView examNameView;
        public LinearLayout layout;
        public ImageView thumbnailView;

        public LinearLayout videoButtonLayout;
        public Button viewPdfButton;
        public Button viewPdf2Button;

        public VideoViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.youtubelive_title);
            examNameView = itemView.findViewById(R.id.youtubelive_examName);
            layout = itemView.findViewById(R.id.layout);
            thumbnailView = itemView.findViewById(
                    R.id.icon);

            videoButtonLayout = itemView.findViewById(R.id.youtubevideobutton);
            viewPdfButton = itemView.findViewById(R.id.viewpdfbutton);
            viewPdf2Button = itemView.findViewById(R.id.view_pdf_2);
        }

    }
}
