/*
 * Lists PDF notes in two row layouts chosen per item: items with a non-blank image use the image
 * layout (view type 1) and all others use the text layout (view type 0). The adapter owns its
 * items list, which starts empty and alone decides the count, the view type and the binding.
 * Binding fills the title, image, price and demo visibility from the model's string fields,
 * parsing the status and price strings as integers. It then attaches click listeners that each
 * receive this adapter and the row's model.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfProductBinding;
import app.binding.TextNotesItemBinding;
import app.listeners.ClickDispatcher2;
import util.AppUtils;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.ArrayList;

public final class PdfNotesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Holds the models in display order; getItemViewType and onBindViewHolder index it by adapter
     * position, so any change to it needs a matching RecyclerView notify call.
     */
    public final ArrayList<PDFNotesDynamicListDataModel> items;

    public PdfNotesAdapter2(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // 8 is View.GONE, used for the demo label when the item has no demo PDF.
        int demoHidden = 8;
        if (viewHolder instanceof PdfNotesTextViewHolder) {
            PdfNotesTextViewHolder pdfNotesTextViewHolder = (PdfNotesTextViewHolder) viewHolder;
            PDFNotesDynamicListDataModel model = this.items.get(position);
            // Positions are never negative, so row is 0 or 1: even rows get white and odd rows get
            // grey.
            int row = position % 2;
            if (row != 0) {
                if (row == 1) {
                    pdfNotesTextViewHolder.binding.container.setBackgroundColor(this.context.getResources().getColor(R.color.background_list_grey));
                }
            } else {
                pdfNotesTextViewHolder.binding.container.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            }
            ((TextView) pdfNotesTextViewHolder.binding.title).setText(model.getTitle());
            ((TextView) pdfNotesTextViewHolder.binding.title).setSelected(true);
            // The struck-through MRP is hidden at the start of every bind, because a recycled
            // holder may still show the previous item's MRP.
            pdfNotesTextViewHolder.binding.mrp.setVisibility(8);
            if (!AppUtils.isBlank(model.getImage())) {
                Glide.with(pdfNotesTextViewHolder.binding.getRoot().getContext()).load(model.getImage()).into((ImageView) pdfNotesTextViewHolder.binding.image);
            }
            if (!AppUtils.isBlank(model.getFreeStatus())) {
                // Because of short-circuiting, purchasedStatus is parsed only when freeStatus is
                // not 1, and either one being 1 hides the buy button. A status string that is not
                // numeric throws NumberFormatException.
                if (Integer.parseInt(model.getFreeStatus()) == 1 || Integer.parseInt(model.getPurchasedStatus()) == 1) {
                    pdfNotesTextViewHolder.binding.buyButton.setVisibility(8);
                } else {
                    // The MRP is shown struck through only when both strings are non-blank, both
                    // parse as positive, and the MRP is greater than the price. For example, MRP
                    // "500" with price "400" passes, but price "0", or MRP "400" with price "400",
                    // does not.
                    if (!AppUtils.isBlank(model.getMrp()) && !AppUtils.isBlank(model.getPrice())
                            && Integer.parseInt(model.getMrp()) > Integer.parseInt(model.getPrice())
                            && Integer.parseInt(model.getMrp()) > 0 && Integer.parseInt(model.getPrice()) > 0) {
                        pdfNotesTextViewHolder.binding.mrpLayout.setVisibility(0);
                        pdfNotesTextViewHolder.binding.mrp.setVisibility(0);
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        pdfNotesTextViewHolder.binding.mrp.setText(String.format("Price : %s %s", this.context.getResources().getString(R.string.rs), model.getMrp()), TextView.BufferType.SPANNABLE);
                        // strike through everything after "Price "
                        Spannable spannable = (Spannable) pdfNotesTextViewHolder.binding.mrp.getText();
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                        // end is not struck through.
                        spannable.setSpan(strikethroughSpan, 6, pdfNotesTextViewHolder.binding.mrp.getText().toString().length(), 33);
                    } else {
                        pdfNotesTextViewHolder.binding.mrpLayout.setVisibility(8);
                    }
                    pdfNotesTextViewHolder.binding.mrpLayout.setVisibility(0);
                    ((TextView) pdfNotesTextViewHolder.binding.priceText).setText(String.format("%s %s", this.context.getResources().getString(R.string.rs), model.getPrice()));
                    // For example, price "0" hides the buy button and shows the free one, while
                    // any other string, such as "400" or "0.0", shows buy and hides free.
                    pdfNotesTextViewHolder.binding.buyButton.setVisibility("0".equals(model.getPrice()) ? 8 : 0);
                    pdfNotesTextViewHolder.binding.freeButton.setVisibility("0".equals(model.getPrice()) ? 0 : 8);
                }
            } else {
                // A blank freeStatus skips the price logic entirely and hides the buy button.
                pdfNotesTextViewHolder.binding.buyButton.setVisibility(8);
            }
            pdfNotesTextViewHolder.binding.buyButton.setOnClickListener(new PdfClickListener2(this, model, 0));
            ((TextView) pdfNotesTextViewHolder.binding.demoText).setVisibility(!AppUtils.isBlank(model.getDemoPdf()) ? 0 : demoHidden);
            pdfNotesTextViewHolder.binding.freeButton.setOnClickListener(new FreePdfClickListener(this, model, 0));
            ((TextView) pdfNotesTextViewHolder.binding.demoText).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, model, 25));
        } else if (viewHolder instanceof PdfNotesImageViewHolder) {
            PdfNotesImageViewHolder pdfNotesImageViewHolder = (PdfNotesImageViewHolder) viewHolder;
            PDFNotesDynamicListDataModel model = this.items.get(position);
            pdfNotesImageViewHolder.binding.title.setText(model.getTitle());
            pdfNotesImageViewHolder.binding.title.setSelected(true);
            // As in the text row, the MRP starts hidden on each bind; here the image is loaded
            // with no blank check, because this holder is only created for items whose image is
            // not blank.
            pdfNotesImageViewHolder.binding.mrp.setVisibility(8);
            Glide.with(pdfNotesImageViewHolder.binding.root.getContext()).load(model.getImage()).into(pdfNotesImageViewHolder.binding.image);
            if (!AppUtils.isBlank(model.getFreeStatus())) {
                if (Integer.parseInt(model.getFreeStatus()) == 1 || Integer.parseInt(model.getPurchasedStatus()) == 1) {
                    // In the image row, a free or purchased item also shows the free button and
                    // hides the whole MRP block.
                    pdfNotesImageViewHolder.binding.buyButton.setVisibility(8);
                    pdfNotesImageViewHolder.binding.freeButton.setVisibility(0);
                    pdfNotesImageViewHolder.binding.mrpLayout.setVisibility(8);
                } else {
                    if (!AppUtils.isBlank(model.getMrp()) && !AppUtils.isBlank(model.getPrice())
                            && Integer.parseInt(model.getMrp()) > Integer.parseInt(model.getPrice())
                            && Integer.parseInt(model.getMrp()) > 0 && Integer.parseInt(model.getPrice()) > 0) {
                        pdfNotesImageViewHolder.binding.mrpLayout.setVisibility(0);
                        pdfNotesImageViewHolder.binding.mrp.setVisibility(0);
                        StrikethroughSpan strikethroughSpan2 = new StrikethroughSpan();
                        pdfNotesImageViewHolder.binding.mrp.setText(String.format("Price : %s %s", this.context.getResources().getString(R.string.rs), model.getMrp()), TextView.BufferType.SPANNABLE);
                        Spannable spannable2 = (Spannable) pdfNotesImageViewHolder.binding.mrp.getText();
                        // For example, MRP "500" gives "Price : <currency> 500"; index 6 is the
                        // colon, so the span covers the colon through the amount and leaves "Price
                        // " plain.
                        spannable2.setSpan(strikethroughSpan2, 6, pdfNotesImageViewHolder.binding.mrp.getText().toString().length(), 33);
                    } else {
                        pdfNotesImageViewHolder.binding.mrpLayout.setVisibility(8);
                    }
                    pdfNotesImageViewHolder.binding.mrpLayout.setVisibility(0);
                    pdfNotesImageViewHolder.binding.priceText.setText(String.format("%s %s", this.context.getResources().getString(R.string.rs), model.getPrice()));
                    pdfNotesImageViewHolder.binding.buyButton.setVisibility("0".equals(model.getPrice()) ? 8 : 0);
                    pdfNotesImageViewHolder.binding.freeButton.setVisibility("0".equals(model.getPrice()) ? 0 : 8);
                }
            } else {
                // With no freeStatus, the image row is treated like a free one: buy is hidden,
                // free is shown and the MRP block is hidden.
                pdfNotesImageViewHolder.binding.buyButton.setVisibility(8);
                pdfNotesImageViewHolder.binding.freeButton.setVisibility(0);
                pdfNotesImageViewHolder.binding.mrpLayout.setVisibility(8);
            }
            // Each button gets a new listener carrying this row's model, so a recycled row never
            // acts on an earlier item.
            pdfNotesImageViewHolder.binding.buyButton.setOnClickListener(new ClickDispatcher2(this, model, 23));
            pdfNotesImageViewHolder.binding.demoText.setVisibility(!AppUtils.isBlank(model.getDemoPdf()) ? 0 : demoHidden);
            pdfNotesImageViewHolder.binding.freeButton.setOnClickListener(new PdfClickListener2(this, model, 1));
            pdfNotesImageViewHolder.binding.demoText.setOnClickListener(new FreePdfClickListener(this, model, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // This must agree with getItemViewType: 1 builds the image holder, and any other value, 0
        // included, builds the text holder.
        if (viewType == 1) {
            return new PdfNotesImageViewHolder(PdfProductBinding.inflate(from, viewGroup));
        }
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for its layout parameters.
        View inflate = from.inflate(R.layout.item_pdf_notes_dynamic, viewGroup, false);
        return new PdfNotesTextViewHolder(TextNotesItemBinding.bind(inflate));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item with any non-blank image string gives 1, the image layout, and a
        // blank image gives 0.
        return !AppUtils.isBlank(this.items.get(position).getImage()) ? 1 : 0;
    }

    public static final class PdfNotesImageViewHolder extends RecyclerView.ViewHolder {
        public final PdfProductBinding binding;

        public PdfNotesImageViewHolder(PdfProductBinding pdfProductBinding) {
            super(pdfProductBinding.root);
            this.binding = pdfProductBinding;
        }
    }

    public static final class PdfNotesTextViewHolder extends RecyclerView.ViewHolder {
        public final TextNotesItemBinding binding;

        public PdfNotesTextViewHolder(TextNotesItemBinding textNotesItemBinding) {
            super(textNotesItemBinding.getRoot());
            this.binding = textNotesItemBinding;
        }
    }
}
