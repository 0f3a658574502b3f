/*
 * Lists group links by name, each with a WhatsApp or Telegram icon and a "View" button. Taps on a
 * row's info button go to a ProductBuyClickListener holding this adapter and the row position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProductBuyClickListener;
import com.tornevo.core.model.TelegramModel;
import com.examo.android.R;

import java.util.List;

public final class TelegramAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        return telegrams.size();
    }

    /**
     * Callback for a tapped group, given the whole TelegramModel.
     */
    public interface OnTelegramClickListener {
        void onItemClick(TelegramModel telegramModel);
    }

    public final OnTelegramClickListener listener;
    public final List<TelegramModel> telegrams;
    public final Context context;

    public TelegramAdapter(Context context, List<TelegramModel> telegrams, OnTelegramClickListener listener) {
        this.context = context;
        this.telegrams = telegrams;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.a_2.e(parent, R.layout.pdf_row, parent, false);
        return new TelegramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TelegramViewHolder videoViewHolder = (TelegramViewHolder) holder;
        videoViewHolder.name.setText(telegrams.get(position).getGroup_name());
        videoViewHolder.actionButton.setText("View");
        // The icon comes from the link text: a link containing "wa.me" or "whatsapp.com" gets the
        // whatsapp drawable, and a link with neither gets ic_telegram. getLink must not return
        // null, or contains throws.
        videoViewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), (telegrams.get(position).getLink().contains("wa.me") || telegrams.get(position).getLink().contains("whatsapp.com")) ? R.drawable.whatsapp : R.drawable.ic_telegram, context.getTheme()));
        // The listener is given the position captured at bind time rather than the model.
        videoViewHolder.infoButton.setOnClickListener(new ProductBuyClickListener(this, position, 8));
    }

    public static final class TelegramViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout infoButton;

        public TextView name, actionButton;


        public ImageView icon;


        /**
         * Finds the name, the icon, the button whose text is set to View and the info_button
         * layout that takes the click.
         */
        public TelegramViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
            actionButton = itemView.findViewById(R.id.study_item_view_Btn);
            infoButton = itemView.findViewById(R.id.info_button);
        }
    }
}
