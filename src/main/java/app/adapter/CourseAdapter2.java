/*
 * Shows a list of course cards in a RecyclerView and routes taps into the hosting MainActivity.
 * The horizontal flag, fixed at construction, picks the layout and holder type for every row: the
 * recorded-course card (RecordedViewHolder) or the live-course card (LiveViewHolder).
 * onCreateViewHolder inflates the layout and looks up each required child view, failing fast with
 * the name of the first one it can't find. onBindViewHolder casts the holder to the matching type
 * and fills in the image, title, button label, category chip and price from the CourseModel at
 * that position. openCourse picks which MainActivity screen opens a course.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.LiveChatBinding;
import app.binding.NewPdfViewerBinding;
import app.callbacks.CategorizedCourseListener;
import app.listeners.ActionClickDispatcher;
import app.listeners.ButtonClickDispatcher;
import app.listeners.ItemClickDispatcher;
import util.AppUtils;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.examo.android.R;
import com.google.android.material.chip.Chip;

import java.util.List;

public final class CourseAdapter2 extends RecyclerView.Adapter {
    public final MainActivity activity;
    public final List<CourseModel> courses;
    public final CategorizedCourseListener listener;
    /**
     * Decides both the layout inflated and the holder cast used when binding. The adapter doesn't
     * override getItemViewType, so every holder it creates is of the one kind this flag selects.
     */
    public final boolean horizontal;

    /**
     * Routes by the model's isPaid string first, then by its plan list. A model with isPaid "1"
     * opens through openPaidCourse with its id and test series id. Any other isPaid value with an
     * empty plan list (by AppUtils.isEmptyList) opens directly with the fixed plan argument "-1".
     * Otherwise the pricing plans are shown for the user to choose from.
     */
    public void openCourse(final CourseModel model) {
        if ("1".equals(model.getIsPaid()))
            activity.openPaidCourse(
                model.getId(),
                model.getTest_series_id(),
                model.getIsPaid()
            );

        else if (AppUtils.isEmptyList(model.getPricingPlans()))
            activity.openCourseWithPlan(model, "-1");
        else
            activity.showPricingPlans(model);
    }

    public CourseAdapter2(
        final List<CourseModel> courses,
        final MainActivity activity,
        final boolean horizontal,
        final CategorizedCourseListener listener) {
        this.courses = courses;
        this.activity = activity;
        this.horizontal = horizontal;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The position indexes straight into the list given to the constructor, so the list must
        // not change without the matching RecyclerView notify call.
        final CourseModel model = this.courses.get(position);
        // The casts below only work because onCreateViewHolder branches on the same final flag, so
        // holder kinds never mix within one adapter.
        if (this.horizontal) {
            final RecordedViewHolder recordedHolder = (RecordedViewHolder)holder;
            // The text view is marked selected right after its text is set; selection is what lets
            // a TextView that uses marquee ellipsizing scroll.
            AppUtils.loadImageOrLogo(recordedHolder.itemView.getContext(), (ImageView) recordedHolder.binding.thumbnail, model.getCourseThumbnail());

            ((TextView) recordedHolder.binding.title).setText(model.getCourseName());
            ((TextView) recordedHolder.binding.title).setSelected(true);

            // The view label is used when isPaid is "1" or the price string is "0" or "-3"; any
            // other price, such as "499" with isPaid "0", gets the buy label. Both branches set
            // the text, so a recycled holder never keeps the previous course's label.
            if (("1".equals(model.getIsPaid())) || ("0".equals(model.getPrice())) || (model.getPrice().equals("-3")))
                ((Button) recordedHolder.binding.viewButton).setText(activity.getResources().getString(R.string.view_course));
            else
                ((Button) recordedHolder.binding.viewButton).setText(activity.getResources().getString(R.string.buy_course));

            ((CardView) recordedHolder.binding.card).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, model, 17));

            ((Button) recordedHolder.binding.viewButton).setOnClickListener(new ActionClickDispatcher(this, model, 11));

            ((Chip) recordedHolder.binding.category).setSelected(true);
            ((Chip) recordedHolder.binding.category).setText(AppUtils.normalizeSpacedWords(model.getSubCategory()));

            // Only courses whose isPaid isn't "1" show a price, built from the price and the price
            // without GST by AppUtils.savePriceWithoutGst and then formatted. The else branch
            // clears the text so a recycled card doesn't keep an earlier price.
            if (!"1".equals(model.getIsPaid()))
                ((TextView) recordedHolder.binding.price).setText(AppUtils.formatPrice(AppUtils.savePriceWithoutGst(model.getPrice(), model.getPriceWithoutGst())));
            else
                ((TextView) recordedHolder.binding.price).setText("");
        } else {
            final LiveViewHolder liveHolder = (LiveViewHolder)holder;
            AppUtils.loadImageOrLogo(liveHolder.itemView.getContext(), (ImageView) liveHolder.binding.thumbnail, model.getCourseThumbnail());

            liveHolder.binding.title.setText(model.getCourseName());
            liveHolder.binding.title.setSelected(true);

            if (("1".equals(model.getIsPaid())) || ("0".equals(model.getPrice())) || (model.getPrice().equals("-3")))
                ((Button) liveHolder.binding.viewButton).setText(activity.getResources().getString(R.string.view_course));
            else
                ((Button) liveHolder.binding.viewButton).setText(activity.getResources().getString(R.string.buy_course));

            ((CardView) liveHolder.binding.card).setOnClickListener(new ItemClickDispatcher(this, model, 21));

            ((Button) liveHolder.binding.viewButton).setOnClickListener(new ButtonClickDispatcher(this, model, 18));

            ((Chip) liveHolder.binding.category).setText(AppUtils.normalizeSpacedWords(model.getSubCategory()));

            if (!"1".equals(model.getIsPaid()))
                liveHolder.binding.price.setText(AppUtils.formatPrice(AppUtils.savePriceWithoutGst(model.getPrice(), model.getPriceWithoutGst())));
            else
                liveHolder.binding.price.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // missingId follows the lookup that is about to be tried, so the exception names the first
        // child view that wasn't found; it starts at the category id because category is looked up
        // first in both branches.
        int missingId = R.id.category;
        if (this.horizontal) {
            final View view = inflater.inflate(
                R.layout.horizontal_home_recorded_course_item,
                parent,
                false
            );
            final Chip category = (Chip) ViewBindings.findChildViewById(view, R.id.category);
            if (category != null) {
                final TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                if (price != null) {
                    // The inflated root is itself the card, so it is cast rather than looked up,
                    // and it goes to the binding both as the root and as the card.
                    final CardView card = (CardView) view;
                    missingId = R.id.recorded_thumbnail;
                    final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.recorded_thumbnail);
                    if (thumbnail != null) {
                        missingId = R.id.recorded_title;
                        final TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.recorded_title);
                        if (title != null) {
                            missingId = R.id.recorded_viewButton;
                            final Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.recorded_viewButton);
                            if (viewButton != null) {
                                final NewPdfViewerBinding binding = new NewPdfViewerBinding(card, category, price, card, thumbnail, title, viewButton);

                                return new RecordedViewHolder(binding);
                            }
                        }
                    }
                } else {
                    // Only the price lookup sets its id after the fact; every later lookup sets
                    // its id before it runs.
                    missingId = R.id.price;
                }
            }
            // Reached when any lookup returns null; getResourceName turns the id into its full
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            final View view = inflater.inflate(
                R.layout.horizontal_home_live_course_item,
                parent,
                false
            );
            final Chip category = (Chip) ViewBindings.findChildViewById(view, R.id.category);
            if (category != null) {
                // In the live layout the root is also the card. Here missingId is set in each else
                // branch after a failed lookup instead of before it.
                final CardView card = (CardView) view;
                final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.live_thumbnail);
                if (thumbnail != null) {
                    final TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.live_title);
                    if (title != null) {
                        final Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.live_viewButton);
                        if (viewButton != null) {
                            final TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                            if (price != null) {
                                // The argument order differs from the recorded binding: the price
                                // view comes last here, while there it follows the category chip.
                                final LiveChatBinding binding = new LiveChatBinding(card, category, card, thumbnail, title, viewButton, price);

                                return new LiveViewHolder(binding);
                            }
                            missingId = R.id.price;
                        } else {
                            missingId = R.id.live_viewButton;
                        }
                    } else {
                        missingId = R.id.live_title;
                    }
                } else {
                    missingId = R.id.live_thumbnail;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the constructor's list, so an empty list shows no cards.
        return this.courses.size();
    }

    /**
     * Holds the binding made in onCreateViewHolder so that binding needs no further view lookups;
     * the card root becomes the holder's itemView.
     */
    public static final class RecordedViewHolder extends RecyclerView.ViewHolder {
        public NewPdfViewerBinding binding;

        public RecordedViewHolder(@NonNull final NewPdfViewerBinding binding) {
            super((CardView) binding.root);
            this.binding = binding;
        }
    }

    public static final class LiveViewHolder extends RecyclerView.ViewHolder {
        public LiveChatBinding binding;

        public LiveViewHolder(@NonNull final LiveChatBinding binding) {
            // The live binding exposes its root card through getCard, which becomes the holder's
            // itemView.
            super(binding.getCard());
            this.binding = binding;
        }
    }
}
