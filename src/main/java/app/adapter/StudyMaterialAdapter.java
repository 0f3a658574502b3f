/*
 * Splits study items into three row kinds by their status strings and gives each kind its own
 * holder and actions. getItemViewType picks the kind, onCreateViewHolder turns it into a holder
 * class, and onBindViewHolder then branches on that holder class, so the three steps must agree.
 * Purchased rows use the study_pdf_item layout through the ExamAdapter holder. Free and paid rows
 * share the element_pdf layout through StudyItemBinding and differ only in which views are shown
 * and which listeners are set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ExamAdapter;
import app.listeners.ActionClickListener4;
import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.tornevo.core.model.StudyModel;
import util.AppUtils;

import java.util.List;

/**
 * Study material (e-books and PDF notes). Purchased items open their PDF; free items open the PDF
 * or its demo; paid items offer a purchase.
 */
public final class StudyMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PURCHASED = 0;
    public static final int TYPE_FREE = 1;
    public static final int TYPE_PAID = 2;

    public final Context context;
    public final List<StudyModel> items;

    public StudyMaterialAdapter(Context context, List<StudyModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Purchase wins over the free flag: an item with purchasedStatus "1" and freeStatus "1" is
        // TYPE_PURCHASED. A status that is null or anything but "1" counts as not set, so an item
        // with neither flag at "1" is TYPE_PAID.
        StudyModel model = this.items.get(position);
        if ("1".equals(model.getPurchasedStatus())) {
            return TYPE_PURCHASED;
        }
        return "1".equals(model.getFreeStatus()) ? TYPE_FREE : TYPE_PAID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PURCHASED) {
            return new ExamViewHolder(inflater.inflate(R.layout.study_pdf_item, parent, false));
        }
        // Free and paid rows get separate holder classes over the same layout; because
        // RecyclerView keeps holders per view type, a free holder never binds a paid item, nor the
        // reverse.
        StudyItemBinding binding = new StudyItemBinding(inflater.inflate(R.layout.element_pdf, parent, false));
        return viewType == TYPE_FREE ? new StudyFreeClickHandler(binding) : new StudyPdfClickHandler(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyModel model = this.items.get(position);
        // The holder's class stands for the item's type here, which holds because each holder was
        // created for the type getItemViewType gave for this position.
        if (holder instanceof ExamViewHolder) {
            ExamViewHolder h = (ExamViewHolder) holder;
            h.binding.title.setText(model.getTitle());
            AppUtils.loadImageOrLogo(this.context, h.binding.thumbnail, model.getImage());
            h.binding.pdfButton.setOnClickListener(new ActionClickListener4(this, model, h, 12));
            return;
        }
        // Both non-purchased holders expose the same binding, fetched here so the shared title and
        // image are set in one place.
        StudyItemBinding binding = holder instanceof StudyFreeClickHandler
                ? ((StudyFreeClickHandler) holder).binding : ((StudyPdfClickHandler) holder).binding;
        binding.name.setText(model.getTitle());
        AppUtils.loadImageOrLogo(this.context, binding.image, model.getImage());
        if (holder instanceof StudyFreeClickHandler) {
            StudyFreeClickHandler h = (StudyFreeClickHandler) holder;
            // Free rows show no price and no buy button; the view PDF button keeps whatever
            // visibility the layout gives it, since no paid item ever binds to this holder to
            // change it.
            binding.mrpLayout.setVisibility(View.GONE);
            binding.buyButton.setVisibility(View.GONE);
            binding.viewPdfButton.setOnClickListener(new ItemClickListener2(h, model, 5));
            // The demo block appears only when the item's demo PDF link is not blank.
            binding.demoLayout.setVisibility(AppUtils.isBlank(model.getDemoPdf()) ? View.GONE : View.VISIBLE);
            binding.demoButton.setOnClickListener(new b_2(h, model, 28));
        } else {
            StudyPdfClickHandler h = (StudyPdfClickHandler) holder;
            // Paid rows show the price as formatted by AppUtils.formatRs and hide the demo block,
            // while the buy button is made visible explicitly.
            binding.mrpLayout.setVisibility(View.VISIBLE);
            binding.mrp.setText(AppUtils.formatRs(model.getPrice()));
            binding.demoLayout.setVisibility(View.GONE);
            binding.buyButton.setVisibility(View.VISIBLE);
            binding.buyButton.setOnClickListener(new ItemClickListener2(h, model, 4));
            // The full PDF is offered only when the item carries a link to it
            binding.viewPdfButton.setVisibility(AppUtils.isBlank(model.getPdfLink()) ? View.GONE : View.VISIBLE);
            binding.viewPdfButton.setOnClickListener(new b_2(h, model, 27));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Views of element_pdf. */
    public static final class StudyItemBinding {
        public final View root;
        public final ImageView image;
        public final TextView name;
        public final LinearLayout mrpLayout;
        public final TextView mrp;
        public final LinearLayout demoLayout;
        public final TextView demoButton;
        public final TextView viewPdfButton;
        public final TextView buyButton;

        public StudyItemBinding(View root) {
            this.root = root;
            image = root.findViewById(R.id.study_item_image);
            name = root.findViewById(R.id.study_item_name);
            mrpLayout = root.findViewById(R.id.mrp_layout);
            mrp = root.findViewById(R.id.mrp);
            demoLayout = root.findViewById(R.id.demo);
            demoButton = root.findViewById(R.id.demo_btn);
            viewPdfButton = root.findViewById(R.id.study_item_view_Btn);
            buyButton = root.findViewById(R.id.study_item_buy_btn);
        }
    }

    /** A purchased item; its button opens the PDF. */
    public static final class ExamViewHolder extends ExamAdapter.ExamViewHolder {
        /**
         * Only passes the view on; the class gives purchased rows a holder type of their own, and
         * its inherited binding supplies the title, thumbnail and pdfButton views.
         */
        public ExamViewHolder(View view) {
            super(view);
        }
    }

    /** A free item: the PDF or its demo opens directly. */
    public final class StudyFreeClickHandler extends RecyclerView.ViewHolder {
        /**
         * An inner, non-static holder: it keeps a reference to the enclosing adapter, which the
         * click listeners built from the holder can reach.
         */
        public final StudyMaterialAdapter adapter = StudyMaterialAdapter.this;
        public final StudyItemBinding binding;

        public StudyFreeClickHandler(StudyItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /** A paid item not yet purchased. */
    public final class StudyPdfClickHandler extends RecyclerView.ViewHolder {
        public final StudyMaterialAdapter adapter = StudyMaterialAdapter.this;
        public final StudyItemBinding binding;

        public StudyPdfClickHandler(StudyItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
