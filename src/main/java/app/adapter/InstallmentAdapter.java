/*
 * Lists a course's installments with number, price and a status line, and marks those held in the
 * activity's selectedInstallments. onBindViewHolder formats each CourseInstallationModel's text
 * and picks the selected or plain look by checking that collection. It then styles paid and
 * selectable rows and hands clicks to ActionClickListener3 with the installment, this adapter and
 * the row's binding. highlightSelected and clearSelection set a row's selected and plain looks.
 */
package app.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.InstallmentItemBinding;
import app.listeners.ActionClickListener3;
import util.AppUtils;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseInstallationModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class InstallmentAdapter extends RecyclerView.Adapter {
    public final List<CourseInstallationModel> installments;
    public final CourseInstallmentActivity activity;

    public InstallmentAdapter(List<CourseInstallationModel> installments, CourseInstallmentActivity activity) {
        this.installments = installments;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return installments.size();
    }

    /**
     * Returns the position, so IDs follow positions rather than installments.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final InstallmentItemBinding binding;

        public InstallmentViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view;
            // Each required child is looked up in turn and id follows the lookup, so a missing
            // view such as price is named in the thrown message; the card root fills two slots of
            // the binding.
            int id = R.id.leading;
            ImageView leading = ViewBindings.findChildViewById(view, R.id.leading);
            if (leading != null) {
                id = R.id.no;
                TextView number = ViewBindings.findChildViewById(view, R.id.no);
                if (number != null) {
                    id = R.id.price;
                    TextView price = ViewBindings.findChildViewById(view, R.id.price);
                    if (price != null) {
                        id = R.id.status;
                        FrameLayout status = ViewBindings.findChildViewById(view, R.id.status);
                        if (status != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                this.binding = new InstallmentItemBinding(cardView, cardView, leading, number, price, status, title);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Every position gets its own view type, and RecyclerView only reuses a holder for the same
     * type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.b_2.d(parent, R.layout.course_installment_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)");
        return new InstallmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstallmentViewHolder viewHolder = (InstallmentViewHolder) holder;
        CourseInstallationModel installment = installments.get(position);
        InstallmentItemBinding binding = viewHolder.binding;
        // The number line is the label followed by getInsNo; for example, installment 2 gives
        // "Installment No : 2".
        CharSequence append = android.support.v4.media.c_2.j("Installment No : ").append(installment.getInsNo()).toString();
        TextView textView = (TextView) binding.numberText;
        textView.setText(append);
        TextView textView2 = (TextView) binding.priceText;
        // getInsPrice must hold a number, or Double.parseDouble throws NumberFormatException. The
        // value is formatted as currency for the en-IN locale, so "1500" shows as "Price :
        // ₹1,500.00".
        textView2.setText(android.support.v4.media.c_2.j("Price : ").append(NumberFormat.getCurrencyInstance(new Locale("en", "in")).format(Double.parseDouble(installment.getInsPrice()))).toString());
        // Paid installments show their expiry date and unpaid ones their validity. When the chosen
        // value is blank, GONE (8) hides the status line so it takes no space; VISIBLE (0) brings
        // it back on a later bind.
        if (installment.getInsIspaid() == 1) {
            if (AppUtils.isBlank(installment.getInsExpiryDate())) {
                binding.titleText.setVisibility(8);
            } else {
                binding.titleText.setVisibility(0);
                binding.titleText.setText(android.support.v4.media.c_2.j("Expiry Date : ").append(AppUtils.formatDateShort(installment.getInsExpiryDate())).toString());
            }
        } else {
            if (AppUtils.isBlank(installment.getInsValidity())) {
                binding.titleText.setVisibility(8);
            } else {
                binding.titleText.setVisibility(0);
                // getInsValidity must parse as an int, and only counts above 1 take the plural:
                // "3" gives "Validity : 3 months" and "1" gives "Validity : 1 month".
                binding.titleText.setText(android.support.v4.media.c_2.j("Validity : ").append(installment.getInsValidity()).append(' ').append(Integer.parseInt(installment.getInsValidity()) > 1 ? "months" : "month").toString());
            }
        }

        // Membership is tested with the collection's contains on the model. A selected installment
        // is highlighted; otherwise a selectable one is reset to the plain look.
        if (activity.selectedInstallments.contains(installment)) {
            highlightSelected(binding);
        } else if (installment.getInsCanselect() == 1) {
            clearSelection(binding);
        }

        // Paid rows get a tick image. Paid and selectable rows both get full opacity and a white
        // card, which also replaces the blue card that a selected row got just above.
        if (installment.getInsIspaid() == 1) {
            Glide.with(binding.getRoot().getContext()).load(R.drawable.tick).into((ImageView) binding.leadingImage);
            ((TextView) binding.numberText).setAlpha(1.0f);
            ((TextView) binding.priceText).setAlpha(1.0f);
            binding.titleText.setAlpha(1.0f);
            ((ImageView) binding.leadingImage).setAlpha(1.0f);
            ((CardView) binding.cardView).setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
        } else if (installment.getInsCanselect() == 1) {
            ((TextView) binding.numberText).setAlpha(1.0f);
            ((TextView) binding.priceText).setAlpha(1.0f);
            binding.titleText.setAlpha(1.0f);
            ((ImageView) binding.leadingImage).setAlpha(1.0f);
            ((CardView) binding.cardView).setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
        }
        // A new listener on each bind carries this installment, the adapter and this row's
        // binding.
        binding.getRoot().setOnClickListener(new ActionClickListener3(installment, this, binding, 9));
    }

    /**
     * Marks a row as selected: the status area gets the installment_unpaid drawable and the card
     * turns blue_200, with every part at full opacity.
     */
    public final void highlightSelected(InstallmentItemBinding binding) {
        FrameLayout frameLayout = (FrameLayout) binding.statusLayout;
        Resources resources = binding.getRoot().getResources();
        // The drawable is resolved against a fresh theme made from the resources, not the
        // activity's theme.
        Resources.Theme theme = binding.getRoot().getResources().newTheme();
        frameLayout.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.installment_unpaid, theme));
        ((TextView) binding.numberText).setAlpha(1.0f);
        ((TextView) binding.priceText).setAlpha(1.0f);
        binding.titleText.setAlpha(1.0f);
        ((ImageView) binding.leadingImage).setAlpha(1.0f);
        ((CardView) binding.cardView).setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.blue_200));
    }

    /**
     * Undoes highlightSelected by removing the status background and restoring the white card.
     */
    public final void clearSelection(InstallmentItemBinding binding) {
        ((FrameLayout) binding.statusLayout).setBackground(null);
        ((TextView) binding.numberText).setAlpha(1.0f);
        ((TextView) binding.priceText).setAlpha(1.0f);
        binding.titleText.setAlpha(1.0f);
        ((ImageView) binding.leadingImage).setAlpha(1.0f);
        ((CardView) binding.cardView).setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
    }
}
