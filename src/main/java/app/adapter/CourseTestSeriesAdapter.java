/*
 * Lists a course's test series as cards in a RecyclerView, from a list the adapter owns. Each view
 * holder binds the card layout once. onBindViewHolder then fills in the logo, the title, a line
 * with free and premium test counts and the share button, and attaches click listeners that
 * capture the row's model. No method here notifies the view of list changes, so callers that
 * change items must notify the adapter themselves.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextNotesItemBinding;
import app.callbacks.BharatXCallbacks;
import app.config.AppConfig;
import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;
import util.AppUtils;

import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.examo.android.R;

import java.util.ArrayList;

public final class CourseTestSeriesAdapter extends RecyclerView.Adapter {
    /**
     * Created empty in the constructor and read by index in onBindViewHolder; its size is the row
     * count.
     */
    public final ArrayList<CourseTestSeriesDataModel> items;
    public BharatXCallbacks dynamicLinkListener;
    public CourseSelectionListener adapterListener;

    public CourseTestSeriesAdapter(BharatXCallbacks dynamicLinkListener, CourseSelectionListener adapterListener) {
        this.dynamicLinkListener = dynamicLinkListener;
        this.adapterListener = adapterListener;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.element_test_series, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseHolder = (CourseViewHolder) holder;
        CourseTestSeriesDataModel item = items.get(position);
        CourseTestSeriesDataModel model = item;
        TextNotesItemBinding binding = courseHolder.binding;

        if (position % 2 == 0) {
            binding.card.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
        } else {
            binding.card.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
        }

        AppUtils.loadImageOrLogo(binding.getRoot().getContext(), (ImageView) binding.logo, model.getLogo());
        binding.title.setText(model.getTitle());

        // Counts are written only when all four values are non-blank. Each must parse as an int,
        // or parseInt throws. Otherwise testCount is left empty.
        ((TextView) binding.testCount).setText("");
        if (!AppUtils.isBlank(model.getFreetest()) && !AppUtils.isBlank(model.getTotaltesttitle())
                && !AppUtils.isBlank(model.getFreetestpdf()) && !AppUtils.isBlank(model.getPaidtestpdf())) {

                String signedFreeTest = model.getFreetest();
                // The free count adds free tests and free PDFs.
                int freeTests = Integer.parseInt(signedFreeTest) + Integer.parseInt(model.getFreetestpdf());

                String signedPaidTest = model.getPaidtestpdf();
                // The premium count is total tests plus paid PDFs, minus the whole free count. For
                // example, total 10, paid PDFs 3, free tests 2 and free PDFs 1 give 3 free and 13
                // minus 3, or 10, premium.
                int premiumTests = (Integer.parseInt(model.getTotaltesttitle()) + Integer.parseInt(signedPaidTest))
                        - (Integer.parseInt(model.getFreetest()) + Integer.parseInt(model.getFreetestpdf()));

                // The text depends on which counts are zero. Both zero clears the line. One zero
                // shows only the other count with its label. Two non-zero counts are joined, as 3,
                // the free-plus label, 10, the premium label.
                if (freeTests == 0 && premiumTests == 0) {
                    ((TextView) binding.testCount).setText("");
                } else if (freeTests == 0) {
                    String format = "%s %s";
                    String text = String.format(format, String.valueOf(premiumTests),
                        binding.getRoot().getContext().getResources().getString(R.string.premium_tests));
                    ((TextView) binding.testCount).setText(text);
                } else if (premiumTests == 0) {
                    String format = "%s %s";
                    String text = String.format(format, String.valueOf(freeTests),
                        binding.getRoot().getContext().getResources().getString(R.string.free_test));
                    ((TextView) binding.testCount).setText(text);
                } else {
                    String format = "%s %s %s %s";
                    String text = String.format(format, String.valueOf(freeTests),
                        binding.getRoot().getContext().getResources().getString(R.string.free_test_plus),
                        String.valueOf(premiumTests),
                        binding.getRoot().getContext().getResources().getString(R.string.premium_tests));
                    ((TextView) binding.testCount).setText(text);
                }
        }

        // Share visibility follows the app config on every bind, so a recycled row does not keep
        // an old state.
        if (AppConfig.isShareEnabled()) {
            binding.shareButton.setVisibility(View.VISIBLE);
        } else {
            binding.shareButton.setVisibility(View.GONE);
        }

        // Listeners are recreated on each bind so they act on the model of the row now shown.
        binding.card.setOnClickListener(new CommentImageClickListener(this, model, 12));
        binding.shareButton.setOnClickListener(new SwitchClickListener(this, model, 8));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Callback for a chosen course test series.
     */
    public interface CourseSelectionListener {
        void onCourseSelected(CourseTestSeriesDataModel model);
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final TextNotesItemBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            // Binding happens once per holder, and onBindViewHolder reuses the views it resolved.
            TextNotesItemBinding binding = TextNotesItemBinding.bind(view);
            this.binding = binding;
        }
    }
}
