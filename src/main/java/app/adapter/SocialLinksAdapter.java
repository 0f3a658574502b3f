/*
 * Rows come from an AsyncListDiffer, so new lists go through the differ, and its current list
 * drives both the count and the binding. Each row's icon depends on the link type: Telegram and
 * WhatsApp have their own icons, and every other type shows the app logo. A tap hands the link and
 * the row's binding to ItemClickListener2 with kind 9.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SocialLinkItemBinding;
import com.examo.android.R;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.SocialLinksType;

import java.util.Objects;

/**
 * The app's social links as icons; a tap opens the link by its type (mail, dialer, WhatsApp or the
 * page itself).
 */
public final class SocialLinksAdapter extends RecyclerView.Adapter<SocialLinksAdapter.LinkViewHolder> {
    /** The home screen passes false; the rows do not depend on it. */
    public final boolean flag;
    public final AsyncListDiffer<SocialLinksModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<SocialLinksModel>() {
        @Override
        public boolean areItemsTheSame(SocialLinksModel oldItem, SocialLinksModel newItem) {
            // Items are matched by type alone, so two links of the same type share one identity
            // when the differ compares lists. Contents are compared with the model's equals.
            return Objects.equals(oldItem.getType(), newItem.getType());
        }

        @Override
        public boolean areContentsTheSame(SocialLinksModel oldItem, SocialLinksModel newItem) {
            return oldItem.equals(newItem);
        }
    });

    public SocialLinksAdapter(boolean flag) {
        this.flag = flag;
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkViewHolder(SocialLinkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        // Read from the same current list that getItemCount uses, so positions match the count.
        SocialLinksModel link = this.differ.getCurrentList().get(position);
        String type = link.getType();
        int icon;
        // Objects.equals accepts a null type, and such a link falls through to the app logo.
        if (Objects.equals(type, SocialLinksType.TELEGRAM.getType())) {
            icon = R.drawable.ic_telegram;
        } else if (Objects.equals(type, SocialLinksType.WHATSAPP.getType())) {
            icon = R.drawable.whatsapp;
        } else {
            icon = R.drawable.app_logo;
        }
        holder.binding.icon.setImageResource(icon);
        // Set on every bind, replacing the listener a recycled row had before.
        holder.binding.root.setOnClickListener(new ItemClickListener2(link, holder.binding, 9));
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        public final SocialLinkItemBinding binding;

        public LinkViewHolder(SocialLinkItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
