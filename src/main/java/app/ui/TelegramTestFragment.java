/*
 * Lists the Telegram links of the selected test series and opens a link when its row is tapped.
 * onCreateView inflates the layout and builds the binding. onViewCreated creates fragment-scoped
 * view models and passes this fragment to getSelectedTestSeries. loadTelegramForSeries fetches the
 * links with this fragment as the receiving view. Results arrive through showTelegramList or
 * showEmptyState, which toggle the recycler and the no-data layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TelegramAdapter;
import app.binding.CategorizedBookFragmentBinding;
import util.AppUtils;
import kotlin.NotImplementedError;
import androidx.viewbinding.ViewBindings;
import app.callbacks.PdfItemListener2;
import app.views.TelegramView;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class TelegramTestFragment extends CheckoutFragment2 implements TelegramView, TelegramAdapter.OnTelegramClickListener, PdfItemListener2 {
    public CategorizedBookFragmentBinding binding;

    /**
     * Created in onViewCreated; loadTelegramForSeries uses it, so that callback must not arrive
     * before the view is created.
     */
    public TelegramViewModel telegramViewModel;
    public TelegramAdapter telegramAdapter;
    public static final int DEFAULT_POSITION = 0;

    public TelegramTestFragment() {
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void showEmptyState() {
        this.binding.recycler.setVisibility(View.GONE);
        this.binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTelegramList(final List<? extends TelegramModel> telegramModelList) {
        // The no-data layout is hidden first, so a list arriving after showEmptyState replaces the
        // empty state.
        this.binding.noDataLayout.setVisibility(View.GONE);
        this.binding.recycler.setVisibility(View.VISIBLE);

        // A new adapter and layout manager are built on each call, replacing any earlier list; row
        // clicks go to onItemClick.
        this.telegramAdapter = new TelegramAdapter(getContext(), (List) telegramModelList, this::onItemClick);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.binding.recycler.setLayoutManager(layoutManager);
        this.binding.recycler.setAdapter(this.telegramAdapter);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models use this fragment as their owner, so they live as long as the fragment
        // and are not shared with the activity's other fragments.
        this.telegramViewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        final TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The fragment is passed as the listener for the selected series; loadTelegramForSeries is
        // the callback in this class that starts the Telegram fetch.
        testSeriesViewModel.getSelectedTestSeries(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated with a null parent and not attached, because the fragment framework attaches
        // the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_telegram_test_title, null, false);
        // Every required child view must be present; the id of the first missing one is reported
        int id = R.id.no_data_image;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image) != null) {
            id = R.id.no_data_layout;
            final LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
            if (noDataLayout != null) {
                id = R.id.no_data_text;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.no_data_text) != null) {
                    id = R.id.recycler;
                    final RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException. Only noDataLayout and recycler are kept in the
                        // binding; the image and the text are only checked.
                        final RelativeLayout root = (RelativeLayout) view;
                        this.binding = new CategorizedBookFragmentBinding(root, noDataLayout, recycler);
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names the id that was being
        // looked up at that point.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onItemClick(final TelegramModel model) {
        // Uses the context field inherited from CheckoutFragment2 rather than getContext().
        AppUtils.openTelegram(model.getLink(), this.context);
    }

    @Override
    public void showTests(final List<TestTitleModel> quizList, final List<TestPdfModel> examsList, final List<TestSubjectiveModel> subjectiveList) {

    }

    @Override
    public void startTest(final TestTitleModel model) {

    }

    @Override
    public boolean isTestAttempted(final TestTitleModel titleModel) {
        return false;
    }

    @Override
    public void openSubjectiveTest(final TestSubjectiveModel subjectiveModel) {

    }

    @Override
    public void openTest(final TestTitleModel titleModel, final boolean fromWatchNow) {

    }

    @Override
    public void showQuizTestSeriesData(final QuizTestSeriesDataModel dataModel) {

    }

    @Override
    public void setTestCount(final int size) {

    }

    @Override
    public void showTestResult(final TestTitleModel titleModel, final boolean fromWatchNow) {

    }

    @Override
    public void viewTestDetails(final TestTitleModel titleModel) {

    }

    @Override
    public TestPaperModel getTestPaper(final TestTitleModel titleModel) {
        throw new NotImplementedError();
    }

    @Override
    public void setLoading(final boolean test) {

    }

    @Override
    public void loadTelegramForSeries(final TestSeriesModel testSeriesModel) {
        // Fetches by the series id with the fixed "3" argument, and this fragment as the view that
        // receives the result.
        this.telegramViewModel.fetch(this, testSeriesModel.getId(), "3");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view is destroyed, so entries do not carry over to the next view of the
        // same fragment instance.
        this.pendingItems.clear();
    }

    /**
     * The field initializer runs at construction even though it is declared after the methods, so
     * the map already exists when onDestroyView first runs.
     */
    public LinkedHashMap<String, Object> pendingItems = new LinkedHashMap<>();

}
