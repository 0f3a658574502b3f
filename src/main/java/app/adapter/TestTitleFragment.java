package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PdfItemListener2;
import app.listeners.ClickDispatcher4;
import util.AppUtils;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.examo.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The tests of one test series. Each row has a start button (start, resume or result, active only
 * when that action is allowed now), a reattempt button, the test's PDF and its solutions video.
 */
public final class TestTitleFragment extends RecyclerView.Adapter<TestTitleFragment.TestViewHolder> {

    public final Context context;
    // The screen that opens tests and knows the user's attempts.
    public final TitleActionListener testFragment;
    public final TestSeriesModel testSeriesModel;
    public final TestItemListener listener;
    // Purchase state of the screen's course ("0" or null: not purchased); gates the paid PDFs.
    public final String purchasedFlag;
    // The series' paid flag: "0" or null means not bought, which gates the tests that are not free.
    public final String courseId;
    public SimpleDateFormat dateFormat;
    public List<TestTitleModel> items;

    public TestTitleFragment(Context context, TitleActionListener testFragment, TestSeriesModel testSeriesModel,
                             TestItemListener listener, String purchasedFlag) {
        this.context = context;
        this.testFragment = testFragment;
        this.testSeriesModel = testSeriesModel;
        this.listener = listener;
        this.purchasedFlag = purchasedFlag;
        this.courseId = testSeriesModel.getIsPaid();
    }

    /**
     * Must run once before the first list is set: the rows start empty and test times are read
     * in the server's "yyyy-MM-dd HH:mm:ss" form.
     */
    public void setup() {
        items = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    public void setItems(List<TestTitleModel> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_title_item, parent, false);
        return new TestViewHolder(new TestItemBinding(view));
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        TestTitleModel model = items.get(position);
        TestItemBinding binding = holder.binding;
        binding.title.setText(model.getTitle());
        binding.dateText.setText(AppUtils.isBlank(model.getDateTime()) ? "" : model.getDateTime());

        boolean attempted = testFragment.isTestAttempted(model);
        boolean completed = attempted && testFragment.getTestAttempt(model).isCompleted();
        long start = AppUtils.parseTimeMillis(model.getDateTime(), dateFormat);
        long end = AppUtils.parseTimeMillis(model.getEndDateTime(), dateFormat);
        long now = System.currentTimeMillis();
        // Unparsed or equal times mean the test has no time window.
        boolean noWindow = start == end;
        if (completed) {
            binding.startButton.setText("Result");
            binding.startButton.setActivated("1".equals(model.getShowResult()));
        } else if (attempted) {
            binding.startButton.setText("Resume");
            binding.startButton.setActivated(noWindow || now <= end);
        } else {
            binding.startButton.setText("Start");
            binding.startButton.setActivated(noWindow || (now >= start && now <= end));
        }
        binding.startButton.setOnClickListener(new ClickDispatcher4(this, model, holder, 15));

        binding.reattemptButton.setVisibility(completed ? View.VISIBLE : View.GONE);
        binding.reattemptButton.setOnClickListener(new PdfLinkClickListener(this, model, 13));

        binding.pdfButton.setVisibility(AppUtils.isBlank(model.getPdfUrl()) ? View.GONE : View.VISIBLE);
        binding.pdfButton.setOnClickListener(new TestSeriesClickListener(this, model, 6));

        boolean hasVideo = "1".equals(model.getShowSolutionsVideo()) && !AppUtils.isBlank(model.getTestSolutionsVideo());
        binding.solutionButton.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        binding.solutionButton.setOnClickListener(new CoursePurchaseClickListener(this, model, 2));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Told when a test's attempts must be (re)checked before it opens; a forced call also resets
     * a finished attempt.
     */
    public interface TestItemListener {
        void fetchAttemptsCount(TestTitleModel model, boolean forceCall);

        // Told first on every tap of a start button.
        default void onTestTapped() {
        }
    }

    /**
     * The test list screen. Attempts, test mode and opening come through PdfItemListener2's
     * calls; the screen must answer fetchAttemptsCount, which the "fetchTestAttemptsCount" name
     * passes on to.
     */
    public interface TitleActionListener extends TestItemListener, PdfItemListener2 {
        @Override
        void fetchAttemptsCount(TestTitleModel model, boolean forceCall);

        @Override
        default void fetchTestAttemptsCount(TestTitleModel model, boolean forceCall) {
            fetchAttemptsCount(model, forceCall);
        }

        // Starts a test, or resets and reattempts it when attempt is true.
        void onTestTitleAction(TestTitleModel model, boolean attempt);

        // The attempts check (and the re-attempt) end here, under PdfItemListener2's name.
        @Override
        default void onTestAttemptReset(TestTitleModel model, boolean attempt) {
            onTestTitleAction(model, attempt);
        }
    }

    public static final class TestItemBinding {
        public final View root;
        public final TextView title;
        public final TextView dateText;
        public final TextView startButton;
        public final TextView reattemptButton;
        public final TextView pdfButton;
        public final TextView solutionButton;

        public TestItemBinding(View root) {
            this.root = root;
            this.title = root.findViewById(R.id.test_title);
            this.dateText = root.findViewById(R.id.test_date);
            this.startButton = root.findViewById(R.id.start_button);
            this.reattemptButton = root.findViewById(R.id.reattempt_button);
            this.pdfButton = root.findViewById(R.id.pdf_button);
            this.solutionButton = root.findViewById(R.id.solution_button);
        }
    }

    public static final class TestViewHolder extends RecyclerView.ViewHolder {
        public final TestItemBinding binding;

        public TestViewHolder(TestItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
