/*
 * Lists free video classes. Each row has a thumbnail, a title, an alternating background, and a
 * watch area whose look depends on the liveStatus shared by the whole adapter. Status 1 styles
 * rows as live: the red Watch button is wired to CoursePurchaseClickListener, and a PDF button
 * appears only when the item has a usable link. Status 2 shows an upcoming label with the
 * scheduled date and hides the live controls. Because liveStatus is fixed per adapter, every row
 * takes the same branch.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.tornevo.core.model.FreeClassModel;
import com.examo.android.R;

import java.util.List;

public final class FreeClassAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<FreeClassModel> items;

    /**
     * The status is boxed, and the == comparisons in onBindViewHolder unbox it. A null status
     * therefore throws NullPointerException on the first bind, and values other than 1 and 2 leave
     * the watch area untouched.
     */
    public Integer liveStatus;

    // ===== Constructor =====
    public FreeClassAdapter(
            Context context,
            Integer liveStatus,
            List<FreeClassModel> items) {

        this.context = context;

        this.items = items;

        this.liveStatus = liveStatus;
    }

    // ===== Create View Holder =====
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        // The view is inflated against parent but not attached, so RecyclerView can add it itself.
        // The params set next force full width and content height, whatever the layout's root
        // declares.
        View view =
                LayoutInflater.from(context)
                        .inflate(
                                R.layout.youtubeliverow,
                                parent,
                                false);

        view.setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));

        return new FreeClassViewHolder(view);
    }

    // ===== Bind Data =====
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {

        FreeClassViewHolder freeHolder =
                (FreeClassViewHolder) holder;

        // The list is the caller's own reference, not a copy, so changes made to it elsewhere need
        // a notify call before rows reflect them.
        FreeClassModel model = items.get(position);

        // Title
        freeHolder.title.setText(model.getTitle());

        // Background color
        switch (position % 2) {

            // Even positions get the lighter shade and odd ones the darker: position 0 is #FCFCFC
            // and position 3 is #F5F5F5. Positions are never negative, so these two cases cover
            // every row.
            case 0:

                freeHolder.rowLayout.setBackgroundColor(
                        Color.parseColor("#FCFCFC"));

                break;

            case 1:

                freeHolder.rowLayout.setBackgroundColor(
                        Color.parseColor("#F5F5F5"));

                break;
        }

        // Load thumbnail
        AppUtils.loadYoutubeThumbnail(
                context,
                freeHolder.icon,
                model.getFile_link());

        // ===== LIVE =====
        if (this.liveStatus == 1) {

            // Within the live branch, each property that varies per item, including PDF
            // visibility, is set on every bind, so a recycled live row carries nothing over from
            // its previous item.
            freeHolder.watchButton.setText("Watch");

            freeHolder.watchLayout.setBackgroundColor(
                    Color.parseColor("#FF0000"));

            freeHolder.watchButton.setTextColor(
                    Color.parseColor("#FCFCFC"));

            freeHolder.playImage.setVisibility(View.VISIBLE);

            freeHolder.liveText.setVisibility(View.VISIBLE);

            // Watch click
            freeHolder.watchButton.setOnClickListener(
                    new CoursePurchaseClickListener(
                            this,
                            model,
                            5));

            // PDF
            if (model.getPdf_link()
                    .equalsIgnoreCase("0")
                    || model.getPdf_link().isEmpty()) {

                // The check treats "0" in any letter case, or an empty string, as no PDF; a null
                // link throws NullPointerException at the first call. INVISIBLE, unlike GONE,
                // keeps the button's space in the row.
                freeHolder.pdfButton.setVisibility(View.INVISIBLE);

            } else {

                freeHolder.pdfButton.setVisibility(View.VISIBLE);

                freeHolder.pdfButton.setOnClickListener(
                        new ItemClickListener2(
                                this,
                                model,
                                17));
            }

        } else if (this.liveStatus == 2) {

            // ===== UPCOMING =====

            freeHolder.watchButton.setText(
                    context.getResources().getString(
                            R.string.live_on)
                            + " "
                            + model.getDate_and_time());

            // -2 is LayoutParams.WRAP_CONTENT, so the date label sizes to its text in both
            // directions. New params also drop any margins or weight the layout gave this view.
            freeHolder.watchLayout.setBackgroundResource(
                    R.drawable.youtube_date_backgound);

            freeHolder.watchLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            -2,
                            -2));

            freeHolder.watchButton.setTextColor(
                    Color.parseColor("#FF0000"));

            // setPadding takes raw pixels, so the visible padding changes with screen density.
            freeHolder.watchButton.setPadding(20, 4, 20, 3);

            freeHolder.playImage.setVisibility(View.GONE);

            freeHolder.liveText.setVisibility(View.GONE);

            // GONE rather than INVISIBLE, so upcoming rows give up the PDF button's space.
            freeHolder.pdfButton.setVisibility(View.GONE);
        }
    }

    // ===== Item Count =====
    @Override
    public int getItemCount() {

        return items.size();
    }

    // ===== ViewHolder =====
    public class FreeClassViewHolder
            extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView title;

        public TextView watchButton;

        public LinearLayout watchLayout;

        public ImageView playImage;

        public TextView liveText;

        public TextView pdfButton;

        public LinearLayout rowLayout;

        /**
         * Lookups are not checked for null here, so a view missing from the layout only shows up
         * as a NullPointerException when onBindViewHolder touches it.
         */
        public FreeClassViewHolder(View itemView) {

            super(itemView);

            icon = itemView.findViewById(
                    R.id.icon);

            title = itemView.findViewById(
                    R.id.youtubelive_title);

            watchButton = itemView.findViewById(
                    R.id.youtube_watch_btn);

            watchLayout = itemView.findViewById(
                    R.id.youtubelive_watch_layout);

            playImage = itemView.findViewById(
                    R.id.youtubelive_play_image);

            liveText = itemView.findViewById(
                    R.id.youtubeliverow_liveText);

            pdfButton = itemView.findViewById(
                    R.id.viewpdfbutton);

            rowLayout = itemView.findViewById(
                    R.id.youtube_live_row_layout);
        }
    }
}
