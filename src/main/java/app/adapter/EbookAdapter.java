/*
 * Shows study items as cards with a title, a thumbnail and, for paid items not yet bought, a
 * price. Each bind reads the list passed at construction by position and decides the price text
 * from the item's free and purchased flags, which are numeric strings. The MRP view is hidden on
 * every bind. The card's click listener is rebuilt on every bind, so a recycled card acts on its
 * current item; it receives the model, binding, holder and adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FeaturedVideoItemBinding;
import util.AppUtils;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyModel;
import com.examo.android.R;

import java.util.List;

public final class EbookAdapter extends RecyclerView.Adapter {
    public final List<StudyModel> studyModels;
    public final MainActivity activity;

    public EbookAdapter(List<? extends StudyModel> list, MainActivity activity) {
        this.activity = activity;
        // The wildcard list is cast to List<StudyModel> and stored as is, so the adapter reads the
        // caller's own list.
        this.studyModels = (List<StudyModel>) list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EbookViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.horizontal_home_ebook_item, viewGroup, false,
                "from(parent.context).inf\u2026book_item, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EbookViewHolder ebookViewHolder = (EbookViewHolder) holder;
        StudyModel studyModel = this.studyModels.get(position);
        FeaturedVideoItemBinding binding = ebookViewHolder.binding;
        ((TextView) binding.title).setText(studyModel.getTitle());
        ((TextView) binding.title).setSelected(true);
        AppUtils.loadImageOrLogo(binding.getRoot().getContext(), (ImageView) binding.thumbnail, studyModel.getImage());
        boolean isFree = true;
        String freeStatus = studyModel.getFreeStatus();
        // Integer.parseInt throws NumberFormatException when the flag is null or not a whole
        // number. Example: "1" keeps isFree true, while "0" or "2" makes it false.
        if (Integer.parseInt(freeStatus) != 1) {
            isFree = false;
        }
        ((TextView) binding.price).setText("");
        // The price text is cleared just before this check because holders are recycled; without
        // it, a free or already bought item could keep the price left in that card by a previous
        // item.
        if (!isFree) {
            String purchasedStatus = studyModel.getPurchasedStatus();
            // Price is shown only for paid items that are not purchased yet
            if (Integer.parseInt(purchasedStatus) != 1) {
                ((TextView) binding.price).setText(AppUtils.formatPrice(studyModel.getPrice()));
            }
        }
        ((TextView) ebookViewHolder.binding.mrp).setVisibility(8);
        ((CardView) binding.card).setOnClickListener(new EbookClickListener(studyModel, binding, ebookViewHolder, this, 0));
    }

    @Override
    public int getItemCount() {
        return this.studyModels.size();
    }

    public final class EbookViewHolder extends RecyclerView.ViewHolder {
        public final FeaturedVideoItemBinding binding;

        /**
         * Six children are looked up in order: mrp, price, thumbnail, thumbnail_holder, title and
         * viewButton. missingId follows each lookup, so the NullPointerException names the first
         * absent view. The root itself must be a CardView and is passed twice, as root and as
         * card.
         */
        public EbookViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view;
            int missingId = R.id.mrp;
            TextView mrpView = (TextView) ViewBindings.findChildViewById(view, R.id.mrp);
            if (mrpView != null) {
                missingId = R.id.price;
                TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                if (priceView != null) {
                    missingId = R.id.thumbnail;
                    ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                    if (thumbnailView != null) {
                        missingId = R.id.thumbnail_holder;
                        CardView thumbnailHolder = (CardView) ViewBindings.findChildViewById(view, R.id.thumbnail_holder);
                        if (thumbnailHolder != null) {
                            missingId = R.id.title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (titleView != null) {
                                missingId = R.id.viewButton;
                                Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.viewButton);
                                if (viewButton != null) {
                                    this.binding = new FeaturedVideoItemBinding(cardView, cardView, mrpView, priceView, thumbnailView, thumbnailHolder, titleView, viewButton);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
