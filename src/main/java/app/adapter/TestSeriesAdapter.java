/*
 * Shows test series as rows with a logo, a title, a line with free and premium counts, and buy,
 * demo and share controls. One constructor wires listener callbacks and leaves mode empty. The
 * other takes an activity and sets mode to SEARCH, so each instance holds only the fields its mode
 * uses. Binding decides from the paid flag and offer price whether a row offers a purchase or is
 * enabled to open. handleClick, and its openTestSeries alias, open a series in the way the mode
 * requires. Share visibility is set once when a holder is created; everything else is set on each
 * bind.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BharatXCallbacks;
import app.callbacks.ProductView;
import app.callbacks.TestSeriesHost;
import app.callbacks.TestSeriesView;
import app.config.AppConfig;
import timber.log.Timber;
import util.AppUtils;

import com.tornevo.core.model.TestSeriesModel;
import com.examo.android.R;

import java.util.List;

public final class TestSeriesAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the search constructor; null in listener mode.
     */
    public Activity activity;
    public final List<TestSeriesModel> items;
    /**
     * Set only by the listener constructor, as are the other callbacks, so all of them are null in
     * search mode.
     */
    public TestSeriesListener listener;
    public TestSeriesHost paidListener;
    public TestSeriesView clickListener;
    /**
     * Empty means listener mode and SEARCH means search mode. handleClick does nothing for any
     * other value.
     */
    public String mode = "";
    public BharatXCallbacks shareListener;

    public TestSeriesAdapter(TestSeriesListener listener, TestSeriesHost paidListener, TestSeriesView clickListener, BharatXCallbacks shareListener, List<TestSeriesModel> items) {
        this.listener = listener;
        this.items = items;
        this.paidListener = paidListener;
        this.clickListener = clickListener;
        this.shareListener = shareListener;
    }

    public TestSeriesAdapter(Activity activity, List<TestSeriesModel> items) {
        this.items = items;
        this.activity = activity;
        mode = "SEARCH";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_series, parent, false);
        return new TestSeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TestSeriesViewHolder holder = (TestSeriesViewHolder) viewHolder;
        // Because of &&, the offer price is parsed only when the paid flag is "0", and it must
        // then be numeric or parseDouble throws. For example, flag "0" with price "199" makes the
        // row purchasable, while price "0", or flag "1", does not.
        TestSeriesModel item = items.get(position);
        // Unpurchased series with a price show the buy and demo buttons instead of opening.
        boolean hasDiscount = item.getIsPaid().equals("0") && Double.parseDouble(item.getOfferPrice()) > 0;

        holder.name.setText(item.getTitle());

        // Counts are written only when all four fields are present and non-empty. Otherwise the
        // subtitle is cleared.
        if (item.getFreeTest() != null && item.getTotalTestTitle() != null
                && item.getFreeTestpdf() != null && item.getPaidTestpdf() != null
                && !item.getFreeTest().isEmpty() && !item.getTotalTestTitle().isEmpty()
                && !item.getFreeTestpdf().isEmpty() && !item.getPaidTestpdf().isEmpty()) {

            // Free count is free tests plus free PDFs. Premium count is paid PDFs plus total
            // tests, minus the free tests. For example, total 10, free 2, paid PDFs 3 and free PDFs
            // 1 give 3 free and 11 premium.
            int freeTests = Integer.parseInt(item.getFreeTest()) + Integer.parseInt(item.getFreeTestpdf());
            int premiumTests = Integer.parseInt(item.getPaidTestpdf()) + Integer.parseInt(item.getTotalTestTitle())
                    - Integer.parseInt(item.getFreeTest());

            // Both zero clears the line, and one zero shows only the other count with its label.
            // Otherwise both appear, as 3, the free-plus label, 11, the premium label.
            if (freeTests == 0 && premiumTests == 0) {
                holder.subtitle.setText("");
            } else if (freeTests == 0) {
                holder.subtitle.setText(String.format("%s %s",
                        premiumTests,
                        holder.itemView.getResources().getString(R.string.premium_tests)));
            } else if (premiumTests == 0) {
                holder.subtitle.setText(String.format("%s %s",
                        freeTests,
                        holder.itemView.getResources().getString(R.string.free_test)));
            } else {
                holder.subtitle.setText(String.format("%s %s %s %s",
                        freeTests,
                        holder.itemView.getResources().getString(R.string.free_test_plus),
                        premiumTests,
                        holder.itemView.getResources().getString(R.string.premium_tests)));
            }
        } else {
            // Clearing the line keeps a recycled row from showing the previous series' counts.
            holder.subtitle.setText("");
        }

        AppUtils.loadImageOrLogo(holder.itemView.getContext(), holder.image, item.getLogo());

        // Buy and demo appear together on a purchasable row, which also disables the row layout.
        // Other rows re-enable it, since holders are reused.
        holder.buyButton.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);

        if (hasDiscount) {
            holder.viewDemoButton.setVisibility(View.VISIBLE);
            holder.layout.setEnabled(false);
        } else {
            holder.viewDemoButton.setVisibility(View.GONE);
            holder.layout.setEnabled(true);
        }

        holder.viewDemoButton.setOnClickListener(new TestSeriesClickListener(this, item, 4));
        // The row listener gets this row's purchasable flag along with its model.
        holder.layout.setOnClickListener(new ItemClickListener(this, hasDiscount, item));
        holder.shareLayout.setOnClickListener(new ItemClickListener2(this, item, 14));
        holder.buyButton.setOnClickListener(new MultiClickListener(this, item, 11));

        // Even positions are white and odd ones grey, so row 0 is white and row 1 is grey.
        if (position % 2 == 0) {
            holder.layout.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
        } else {
            holder.layout.setBackgroundColor(holder.itemView.getResources().getColor(R.color.background_list_grey));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * In listener mode the view is prepared before the series opens, and the paid state is
     * reported afterwards. In search mode the hosting activity must implement ProductView, or the
     * cast throws ClassCastException.
     */
    public final void handleClick(TestSeriesModel series) {
        if (mode.isEmpty()) {
            clickListener.prepareOpen();
            clickListener.openSeries(series);
            paidListener.onPaidChanged(series.isPaid());
        } else if ("SEARCH".equals(mode)) {
            // Search results open the series through the hosting activity.
            ProductView view = (ProductView) activity;
            // Any paid value other than "0", null included, sets the flag. The value is then
            // rewritten to "1" only when it was "true", and to "0" otherwise, before openSeries
            // sees it. For example, "true" gives flag true and "1", and "0" gives flag false and
            // "0".
            view.setPaidFlag(!"0".equals(series.isPaid()));
            series.setPaid("true".equals(series.isPaid()) ? "1" : "0");
            view.openSeries(series);
            Timber.d("test series id: %s", series.getId());
            // The activity's list refresh runs after the open call.
            view.refreshList();
        }
    }

    /**
     * Both default methods forward to onSeriesSelected, so implementers need only that one method.
     */
    public interface TestSeriesListener {
        void onSeriesSelected(TestSeriesModel series);

        default void onTestSeriesSelected(TestSeriesModel series) {
            onSeriesSelected(series);
        }

        default void selectTestSeries(TestSeriesModel series) {
            onSeriesSelected(series);
        }
    }

    public static final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final LinearLayout layout;
        public final LinearLayout shareLayout;
        public final Button buyButton;
        public final Button viewDemoButton;
        public final TextView subtitle;

        /**
         * Views are looked up once per holder. Share visibility is also fixed here: hidden when a
         * study pass is selected, otherwise following the config, so later changes reach only
         * newly created holders.
         */
        public TestSeriesViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            subtitle = itemView.findViewById(R.id.subtitle);
            layout = itemView.findViewById(R.id.layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            buyButton = itemView.findViewById(R.id.buy);
            viewDemoButton = itemView.findViewById(R.id.view_demo);

            if (AppUtils.hasSelectedStudyPass()) {
                shareLayout.setVisibility(View.GONE);
            } else {
                if (AppConfig.isShareEnabled()) {
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    shareLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void openTestSeries(TestSeriesModel series) {
        handleClick(series);
    }

    /**
     * Forces a full rebind of every row, without item-level change events.
     */
    public final void refreshItems() {
        notifyDataSetChanged();
    }
}
