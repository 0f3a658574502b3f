/*
 * Lists study materials in two layouts chosen per item. Items with an image get a product card
 * with price, a struck-through MRP, and buy, view and demo buttons. All other items get a compact
 * row with an alternating background, a view-or-price button, a buy button and a demo link.
 * getItemViewType picks the layout, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder by the same type, so the three must stay in step.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfItemBinding;
import app.binding.PdfProductBinding;
import app.listeners.ClickDispatcher2;
import timber.log.Timber;
import util.AppUtils;

import com.tornevo.core.model.StudyModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.examo.android.R;

import java.util.List;

public final class StudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Applied as the selected state of each row's title; the card layout does not use it.
     */
    public final boolean selected;
    public final Context context;
    public final List<StudyModel> studies;

    public StudyAdapter(Context context, List<StudyModel> studies, boolean selected) {
        this.context = context;
        this.studies = studies;
        this.selected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new StudyCardViewHolder(PdfProductBinding.inflate(inflater, parent));
        } else if (viewType == 0) {
            return new StudyRowViewHolder(PdfItemBinding.inflate(inflater, parent));
        } else {
            return new StudyRowViewHolder(PdfItemBinding.inflate(inflater, parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the cast below matches the holder that
        // onCreateViewHolder made for that type.
        int viewType = getItemViewType(position);
        Timber.d(((StudyModel) this.studies.get(position)).toString());
        if (viewType == 1) {
            StudyCardViewHolder c = (StudyCardViewHolder) holder;
            StudyModel studyModel = (StudyModel) this.studies.get(position);
            c.binding.title.setText(studyModel.getTitle());
            Glide.with(this.context).load(studyModel.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(c.binding.image);
            // A blank price, or the text "0", hides the price; the comparison is textual, so "00"
            // is still shown.
            if (AppUtils.isBlank(studyModel.getPrice()) || studyModel.getPrice().equals("0")) {
                c.binding.priceText.setVisibility(8);
            } else {
                c.binding.priceText.setVisibility(0);
                c.binding.priceText.setText(android.support.v4.media.c_2.j("₹ ").append(studyModel.getPrice()).toString());
                // The MRP appears only when both values are present and positive and the MRP
                // exceeds the price: MRP "500" with price "400" shows it, while "400" with "400"
                // hides it. The blank checks come first, so parseInt never sees a blank string,
                // but non-numeric text throws NumberFormatException.
                if (AppUtils.isBlank(studyModel.getMrp()) || AppUtils.isBlank(studyModel.getPrice()) || Integer.parseInt(studyModel.getMrp()) <= Integer.parseInt(studyModel.getPrice()) || Integer.parseInt(studyModel.getMrp()) <= 0 || Integer.parseInt(studyModel.getPrice()) <= 0) {
                    c.binding.mrpText.setVisibility(View.GONE);
                } else {
                    c.binding.mrpText.setVisibility(View.VISIBLE);
                    StrikethroughSpan mrpSpannable = new StrikethroughSpan();
                    // The text is set as SPANNABLE so that getText can be cast to Spannable for
                    // the strikethrough. The strikethrough spans the whole string from index 0,
                    // and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                    c.binding.mrpText.setText(String.format("%s %s", this.context.getResources().getString(R.string.rs), studyModel.getMrp()), TextView.BufferType.SPANNABLE);
                    ((Spannable) c.binding.mrpText.getText()).setSpan(mrpSpannable, 0, c.binding.mrpText.getText().toString().length(), 33);
                }
            }
            if ("1".equals(studyModel.getFreeStatus())) {
                c.binding.viewButton.setVisibility(View.GONE);
                c.binding.buyButton.setVisibility(View.VISIBLE);
            } else if ("1".equals(studyModel.getPurchasedStatus())) {
                c.binding.viewButton.setVisibility(View.GONE);
                c.binding.buyButton.setVisibility(View.VISIBLE);
            } else {
                c.binding.viewButton.setVisibility(View.VISIBLE);
                c.binding.buyButton.setVisibility(View.GONE);
            }
            c.binding.buyButton.setOnClickListener(new ItemClickListener2(c, studyModel, 5));
            c.binding.viewButton.setOnClickListener(new PdfLinkClickListener(c, studyModel, 7));
            // The demo button appears only when the item has a demo PDF.
            c.binding.demoButton.setVisibility(AppUtils.isBlank(studyModel.getDemoPdf()) ? View.GONE : View.VISIBLE);
            c.binding.demoButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(c, studyModel, 28));
        } else if (viewType == 0) {
            StudyRowViewHolder holder2 = (StudyRowViewHolder) holder;
            StudyModel studyModel2 = (StudyModel) this.studies.get(position);
            // Even positions get white and odd positions get grey; for example, position 4 is
            // white and position 3 is grey. The colour is set on every bind, so a recycled row
            // takes the colour of its new position.
            int i = position % 2;
            if (i != 0) {
                if (i == 1) {
                    ((LinearLayout) holder2.binding.studyItemRoot).setBackgroundColor(this.context.getResources().getColor(R.color.background_list_grey));
                }
            } else {
                ((LinearLayout) holder2.binding.studyItemRoot).setBackgroundColor(this.context.getResources().getColor(R.color.white));
            }
            holder2.binding.studyItemName.setText(studyModel2.getTitle());
            holder2.binding.studyItemName.setSelected(this.selected);
            // A null free status skips all the numeric checks and shows the item as viewable.
            if (studyModel2.getFreeStatus() != null) {
                // Free status is always parsed, purchased status only when free status is not 1,
                // and price only when it is not blank. So free "0", purchased "0" and price "0"
                // still show the view button, because the price is zero. A non-numeric value
                // throws NumberFormatException.
                if (Integer.parseInt(studyModel2.getFreeStatus()) == 1 || Integer.parseInt(studyModel2.getPurchasedStatus()) == 1 || (!AppUtils.isBlank(studyModel2.getPrice()) && Integer.parseInt(studyModel2.getPrice()) == 0)) {
                    holder2.binding.studyItemViewButton.setText(this.context.getResources().getString(R.string.view_pdf));
                    holder2.binding.studyItemViewButton.setOnClickListener(new ClickDispatcher2(holder2, studyModel2, 26));
                    holder2.binding.studyItemBuyButton.setVisibility(View.GONE);
                } else {
                    // For an item not yet bought, the view button shows the price text and the buy
                    // button appears.
                    holder2.binding.studyItemViewButton.setText(String.format("%s %s", AppUtils.getAppString(R.string.rs), studyModel2.getPrice()));
                    holder2.binding.studyItemBuyButton.setVisibility(View.VISIBLE);
                    if (AppUtils.isBlank(studyModel2.getMrp()) || AppUtils.isBlank(studyModel2.getPrice()) || Integer.parseInt(studyModel2.getMrp()) <= Integer.parseInt(studyModel2.getPrice()) || Integer.parseInt(studyModel2.getMrp()) <= 0 || Integer.parseInt(studyModel2.getPrice()) <= 0) {
                        holder2.binding.mrpText.setVisibility(View.GONE);
                    } else {
                        holder2.binding.mrpText.setVisibility(View.VISIBLE);
                        StrikethroughSpan mrpSpannable2 = new StrikethroughSpan();
                        // The "MRP : " prefix is six characters long, so the strikethrough starts
                        // at index 6 and covers only the currency string and the amount.
                        holder2.binding.mrpText.setText(String.format("MRP : %s %s", this.context.getResources().getString(R.string.rs), studyModel2.getMrp()), TextView.BufferType.SPANNABLE);
                        ((Spannable) holder2.binding.mrpText.getText()).setSpan(mrpSpannable2, 6, holder2.binding.mrpText.getText().toString().length(), 33);
                    }
                }
            } else {
                holder2.binding.studyItemViewButton.setText(this.context.getResources().getString(R.string.view_pdf));
                holder2.binding.studyItemViewButton.setOnClickListener(new ClickDispatcher2(holder2, studyModel2, 26));
                holder2.binding.studyItemBuyButton.setVisibility(View.GONE);
            }
            holder2.binding.studyItemBuyButton.setOnClickListener(new ItemClickListener2(holder2, studyModel2, 4));
            // The demo link shows only when a demo PDF exists, and its click goes to a
            // PdfLinkClickListener with mode 6.
            holder2.binding.mrpLayout.setVisibility(AppUtils.isBlank(studyModel2.getDemoPdf()) ? View.GONE : View.VISIBLE);
            holder2.binding.mrpLayout.setOnClickListener(new PdfLinkClickListener(holder2, studyModel2, 6));
            // A visibility of 0 means VISIBLE. When both the demo link and the buy button show,
            // the buy button is resized to dp80 by dp25 and placed at the start, below
            // studyItemContainer, with a dp5 top margin.
            if (holder2.binding.mrpLayout.getVisibility() == 0 && holder2.binding.studyItemBuyButton.getVisibility() == 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.context.getResources().getDimensionPixelSize(R.dimen.dp80), this.context.getResources().getDimensionPixelSize(R.dimen.dp25));
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                params.addRule(RelativeLayout.BELOW, ((LinearLayout) holder2.binding.studyItemContainer).getId());
                params.topMargin = this.context.getResources().getDimensionPixelSize(R.dimen.dp5);
                holder2.binding.studyItemBuyButton.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.studies.size();
    }

    // Items with an image use the card layout (1), the rest the row layout (0)
    @Override
    public int getItemViewType(int position) {
        if (!AppUtils.isBlank(this.studies.get(position).getImage())) {
            return 1;
        }
        return 0;
    }

    public final class StudyCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the enclosing adapter instance, so anything given this holder can reach it.
         */
        public final StudyAdapter adapter = StudyAdapter.this;

        public static final int typeCode;
        public final PdfProductBinding binding;

        public StudyCardViewHolder(PdfProductBinding binding2) {
            // The card binding's root view becomes the holder's item view.
            super(binding2.root);
            this.binding = binding2;
        }

        static {
            typeCode = 0;
        }
    }

    public final class StudyRowViewHolder extends RecyclerView.ViewHolder {
        public final StudyAdapter adapter = StudyAdapter.this;

        public static final int typeCode;
        public final PdfItemBinding binding;

        public StudyRowViewHolder(PdfItemBinding binding2) {
            // For rows, the binding's rootLayout becomes the item view.
            super(binding2.rootLayout);
            this.binding = binding2;
        }

        static {
            typeCode = 0;
        }
    }
}
