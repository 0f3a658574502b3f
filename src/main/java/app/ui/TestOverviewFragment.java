/*
 * Renders the result of a finished test from the OverviewEntity given to the constructor. It shows
 * score, answer counts, accuracy and time spent, a per-section list, a half-pie of how time was
 * split, and a bar chart of the answer counts. Which blocks appear depends on the loaded AppConfig
 * test flags and on the selected test title held by this fragment's TestViewModel. Rank and
 * percentile are requested from the view model with this screen as the listener, and arrive later
 * through showRank. The solution-video button is set up even when no overview was supplied.
 */
package app.ui;


import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.SectionResultAdapter;
import app.adapter.TestSeriesClickListener;
import app.callback.TestRankListener;
import app.config.AppConfig;
import app.listeners.CouponApplyClickListener2;
import util.AppUtils;

import v4.FragmentUtils;

import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.examo.android.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public class TestOverviewFragment extends CheckoutFragment2 implements TestRankListener {

    /**
     * Set only by the one-argument constructor and never saved in state. If it is null,
     * onViewCreated skips every result block and sets up only the solution button.
     */
    public OverviewEntity overviewEntity;
    public TestViewModel viewModel;
    /**
     * Alias of this screen, passed to getTestRank as the rank listener.
     */
    public TestOverviewFragment fragment;
    public PieChart pieChart;
    public LinearLayout shareLayout;
    public TextView scoreText, correctCountText, incorrectCountText, unattemptCountText, accuracyText;
    public TextView totalTimeText, correctTimeText, incorrectTimeText, unattemptTimeText;
    public BarChart barChart;
    public CardView timeCard;
    public RecyclerView sectionResultList;
    public TextView sectionTitle;
    public SectionResultAdapter sectionAdapter;
    public LinearLayout rankLayout;
    public TextView rankText;
    public TextView percentileText;
    public LinearLayout percentileLayout;
    public Button viewSolutionButton;
    public ImageView appLogo;
    public TextView appName;
    public TextView statsTitle;
    public LinearLayout joinTelegramLayout;

    /**
     * The order matches the entries in both charts: correct, incorrect, then unattempted.
     */
    public static final int[] CHART_COLORS = new int[] {
            parseColor("#30e162"),
            parseColor("#f36459"),
            parseColor("#BDBDBD")
    };

    public TestOverviewFragment() { }

    public TestOverviewFragment(OverviewEntity overviewEntity) {
        this.overviewEntity = overviewEntity;
    }

    /**
     * Strips '#', parses the hex text as a base-16 long, and keeps only its low 24 bits as red,
     * green and blue, with Color.rgb forcing full opacity. For example, "#f36459" gives r=243,
     * g=100, b=89. Any alpha byte in an eight-digit string is discarded.
     */
    public static int parseColor(final String color) {
        long colorLong = Long.parseLong(color.replace("#", ""), 16);
        int colorInt = (int) colorLong;
        int r = (colorInt >> 16) & 0xFF;
        int g = (colorInt >> 8) & 0xFF;
        int b = (colorInt >> 0) & 0xFF;

        return Color.rgb(r, g, b);
    }

    /**
     * Takes a count of seconds. Leading zero units are dropped, but inner zeros are kept: 3853
     * gives "1 hr 4 min 13 sec", 3605 gives "1 hr 0 min 5 sec", and 59 gives "59 sec".
     */
    public final String formatDuration(long duration) {
        long hours = duration / 3600;
        long remainder = duration % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;

        if (hours > 0) {
            return hours + " hr " + minutes + " min " + seconds + " sec";
        }
        if (minutes > 0) {
            return minutes + " min " + seconds + " sec";
        }
        return seconds + " sec";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_over_view, container, false);
        fragment = this;
        // The view model is created here, before onViewCreated, because every part of that method
        // reads the selected test title from it.
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scoreText = view.findViewById(R.id.your_score);
        correctCountText = view.findViewById(R.id.correct_count);
        incorrectCountText = view.findViewById(R.id.incorrect_count);
        unattemptCountText = view.findViewById(R.id.un_attempt_count);
        accuracyText = view.findViewById(R.id.accuracy);
        pieChart = view.findViewById(R.id.chart1);
        totalTimeText = view.findViewById(R.id.total_time);
        correctTimeText = view.findViewById(R.id.correct_time);
        incorrectTimeText = view.findViewById(R.id.incorrect_time);
        unattemptTimeText = view.findViewById(R.id.unattempt_time);
        barChart = view.findViewById(R.id.bar_chart);
        sectionResultList = view.findViewById(R.id.section_result_list);
        timeCard = view.findViewById(R.id.time_card);
        shareLayout = view.findViewById(R.id.share_layout);
        sectionTitle = view.findViewById(R.id.section_title);
        rankLayout = view.findViewById(R.id.rank_layout);
        percentileLayout = view.findViewById(R.id.percentile_layout);
        viewSolutionButton = view.findViewById(R.id.view_solution);
        appLogo = view.findViewById(R.id.app_logo);
        appName = view.findViewById(R.id.app_name);
        statsTitle = view.findViewById(R.id.stats_title);
        joinTelegramLayout = view.findViewById(R.id.join_telegram);

        // If the config is not loaded yet, the share option stays visible. Once it is loaded,
        // share is hidden unless the flag is exactly "1"; areEqual also treats a null flag as a
        // mismatch.
        if(!(AppConfig.isLoaded() ? Intrinsics.areEqual("1", AppConfig.get().getTest().getSHOW_TEST_RESULT_SHARE()) : true)) {
            shareLayout.setVisibility(View.GONE);
        }

        rankText = view.findViewById(R.id.rank);
        percentileText = view.findViewById(R.id.percentile);

        dismissProgress();

        if (overviewEntity != null) {
            Timber.d(overviewEntity.toString());

            // Unattempted questions are left out of accuracy. For example, 30 correct and 10
            // incorrect give 30*100/40 = 75.0. The correct > 0 guard keeps the denominator above
            // zero, and zero correct shows 0.0%.
            double accuracy = 0;
            if (overviewEntity.correct > 0)
                accuracy = (((double) overviewEntity.correct) * 100) / (overviewEntity.correct + overviewEntity.incorrect);
            accuracy = AppUtils.roundDownTwoDecimals(accuracy);

            scoreText.setText(overviewEntity.score + "/" + overviewEntity.total);
            correctCountText.setText("" + overviewEntity.correct);
            incorrectCountText.setText("" + overviewEntity.incorrect);
            unattemptCountText.setText("" + overviewEntity.unattempted);
            accuracyText.setText(accuracy + "%");
            totalTimeText.setText(formatDuration(overviewEntity.totalTimeConsumed));
            correctTimeText.setText(formatDuration(overviewEntity.correctAnswerTimeConsumed));
            incorrectTimeText.setText(formatDuration(overviewEntity.wrongAnswerTimeConsumed));
            unattemptTimeText.setText(formatDuration(overviewEntity.unAttemptedAnswerTimeConsumed));

            final TestTitleModel selectedTest = viewModel.getSelectedTestTitle();
            // The join layout can only appear when a link is set and the threshold is not "-1",
            // "0.00" or "0". Any of those three values turns the feature off.
            if (!AppUtils.isBlank(selectedTest.getTelegramLink()) && !selectedTest.getTelegramScore().equals("-1")
                    && !selectedTest.getTelegramScore().equals("0.00") && !selectedTest.getTelegramScore().equals("0"))
            {
                // The threshold is parsed as a number and compared inclusively. For example,
                // threshold "40" with score 42 or 40 shows the layout, and 39.5 hides it.
                if (overviewEntity.score >= Double.parseDouble(selectedTest.getTelegramScore())) {
                    joinTelegramLayout.setVisibility(View.VISIBLE);
                    joinTelegramLayout.setOnClickListener(new TestSeriesClickListener(this, selectedTest, 15));
                } else {
                    joinTelegramLayout.setVisibility(View.GONE);
                }
            } else {
                joinTelegramLayout.setVisibility(View.GONE);
            }

            if(AppConfig.isLoaded() ? Intrinsics.areEqual("1", AppConfig.get().getTest().getAPP_DETAILS_IN_RESULT()) : false) {
                appLogo.setVisibility(View.VISIBLE);
                appName.setVisibility(View.VISIBLE);
                // The row weight gives the stats title 1 share when the logo and name sit beside
                // it, and 3 shares when they are hidden.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.f);
                statsTitle.setLayoutParams(params);
            }
            else {
                appLogo.setVisibility(View.GONE);
                appName.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.f);
                statsTitle.setLayoutParams(params);
            }

            // The section heading and list appear only when per-section results exist, whether the
            // list is empty or null.
            if (AppUtils.isEmptyList(overviewEntity.sectionOverviewEntityArrayList)) {
                sectionTitle.setVisibility(View.GONE);
            } else {
                sectionTitle.setVisibility(View.VISIBLE);

                ArrayList<SectionOverviewEntity> list = overviewEntity.sectionOverviewEntityArrayList;
                sectionAdapter = new SectionResultAdapter(list);
                sectionResultList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                sectionResultList.setAdapter(sectionAdapter);
                sectionAdapter.notifyDataSetChanged();
            }

            // The time card and its pie are shown only when some time was recorded. A zero total
            // hides the whole card, so the percentage division below never sees a zero.
            if (overviewEntity.totalTimeConsumed > 0) {
                timeCard.setVisibility(View.VISIBLE);
                pieChart.setBackgroundColor(Color.WHITE);
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The pie is sized from 65% of the screen height. The same value is used as the
                // negative bottom margin, which is half the diameter only if the chart ends up
                // square.
                int diameter = (int) (metrics.heightPixels * 0.65);

                // Negative bottom margin leaves only the upper half of the pie visible
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pieChart.getLayoutParams();
                params.setMargins(0, 0, 0, -diameter);

                pieChart.setLayoutParams(params);
                formatDuration(3853);
                pieChart.setUsePercentValues(false);
                pieChart.getDescription().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleColor(Color.WHITE);

                pieChart.setTransparentCircleColor(Color.WHITE);
                pieChart.setTransparentCircleAlpha(110);

                pieChart.setHoleRadius(58f);
                pieChart.setTransparentCircleRadius(61f);

                pieChart.setDrawCenterText(true);

                pieChart.setRotationEnabled(false);
                pieChart.setHighlightPerTapEnabled(true);

                // A 180 degree maximum angle, started at 180 degrees, draws the slices as a
                // semicircle opening from the left edge over the top.
                pieChart.setMaxAngle(180f);
                pieChart.setRotationAngle(180f);
                pieChart.setCenterTextOffset(0f, -20f);

                pieChart.setDrawEntryLabels(false);

                ArrayList<PieEntry> entries = new ArrayList<>();
                float correctPercentage = 0;
                float incorrectPercentage = 0;
                float unattemptedPercentage = 0;

                // Each slice is that category's time scaled to a share of 100 of the total. The
                // three entries are added even when a share is zero.
                if (overviewEntity.totalTimeConsumed != 0) {
                    correctPercentage = overviewEntity.correctAnswerTimeConsumed * 100 / overviewEntity.totalTimeConsumed;
                    incorrectPercentage = overviewEntity.wrongAnswerTimeConsumed * 100 / overviewEntity.totalTimeConsumed;
                    unattemptedPercentage = overviewEntity.unAttemptedAnswerTimeConsumed * 100 / overviewEntity.totalTimeConsumed;
                }
                entries.add(new PieEntry(correctPercentage, "Correct"));
                entries.add(new PieEntry(incorrectPercentage, "Incorrect"));
                entries.add(new PieEntry(unattemptedPercentage, "Unattempted"));

                PieDataSet dataSet = new PieDataSet(entries, "");

                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);

                dataSet.setColors(CHART_COLORS);

                PieData data = new PieData(dataSet);
                // A value formatter is attached, but the zero text size and setDrawValues(false)
                // below keep slice values from being drawn. The legend carries the category names
                // instead.
                data.setValueFormatter(new TestSectionAdapter());
                data.setValueTextSize(0f);

                for (Object set : data.getDataSets()) {
                    ((IDataSet) set).setValueTextColor(Color.WHITE);
                }

                for (Object set : data.getDataSets()) {
                    ((IDataSet) set).setDrawValues(false);
                }

                pieChart.setData(data);
                pieChart.invalidate();

                pieChart.animateY(1400, Easing.EaseInOutQuad);

                // The legend sits centred above the semicircle in one horizontal row and is not
                // drawn over the chart.
                Legend l = pieChart.getLegend();
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                l.setDrawInside(false);
                l.setXEntrySpace(7f);
                l.setYEntrySpace(0f);
                l.setYOffset(0f);

                pieChart.setEntryLabelColor(Color.WHITE);
                pieChart.setEntryLabelTextSize(12f);
            } else {
                timeCard.setVisibility(View.GONE);
            }

            // The bar chart appears only when at least one question is counted. Both axes, the
            // legend and the grid are hidden, so only the bars, their values and the x labels
            // show.
            if (overviewEntity.correct + overviewEntity.incorrect + overviewEntity.unattempted > 0) {
                barChart.setOnChartValueSelectedListener(new FragmentUtils());
                barChart.setDrawBarShadow(false);
                barChart.setDrawValueAboveBar(true);
                barChart.getDescription().setEnabled(false);
                barChart.getAxisLeft().setDrawGridLines(false);
                barChart.getAxisRight().setDrawGridLines(false);
                barChart.getAxisLeft().setEnabled(false);
                barChart.getAxisRight().setEnabled(false);
                barChart.getLegend().setEnabled(false);
                barChart.setMaxVisibleValueCount(60);
                barChart.setPinchZoom(false);
                barChart.setDrawGridBackground(false);
                barChart.animateY(2000, Easing.EaseInQuad);

                XAxis xAxis = barChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1f);
                xAxis.setLabelCount(7);
                xAxis.setValueFormatter(new XAxisLabelFormatter());

                YAxis left = barChart.getAxisLeft();
                left.setLabelCount(8, false);
                left.setValueFormatter(new LeftAxisLabelFormatter());
                left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                left.setSpaceTop(15f);
                left.setAxisMinimum(0f);

                ArrayList<BarEntry> barEntries = new ArrayList<>();
                // The x positions 0, 1 and 2 are what XAxisLabelFormatter receives, in the same
                // order as CHART_COLORS.
                barEntries.add(new BarEntry(0f, overviewEntity.correct));
                barEntries.add(new BarEntry(1f, overviewEntity.incorrect));
                barEntries.add(new BarEntry(2f, overviewEntity.unattempted));
                // If the chart already has data, the first data set's values are replaced and the
                // chart is notified. Otherwise a new data set is built with the shared colours and
                // formatter.
                if (barChart.getData() != null && ((BarData) barChart.getData()).getDataSetCount() > 0) {
                    DataSet barDataSet = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
                    barDataSet.setValues(barEntries);
                    ((BarData) barChart.getData()).notifyDataChanged();
                    barChart.notifyDataSetChanged();
                } else {
                    DataSet barDataSet = new BarDataSet(barEntries, "");
                    barDataSet.setColors(CHART_COLORS);
                    barDataSet.setDrawIcons(false);
                    ArrayList dataSets = new ArrayList<>();
                    dataSets.add(barDataSet);

                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    data.setBarWidth(.9f);
                    data.setValueFormatter(new BarValueFormatter());
                    barChart.setData(data);
                }
                barChart.setVisibility(View.VISIBLE);
            } else {
                barChart.setVisibility(View.GONE);
            }

            // Share clicks are routed through CouponApplyClickListener2, which holds this screen.
            shareLayout.setOnClickListener(new CouponApplyClickListener2(this, 29));

            try {
                final TestTitleModel selectedTestTitle = viewModel.getSelectedTestTitle();
                // The rank is requested whether or not it will be shown. The reply comes back
                // asynchronously through showRank, so the rank and percentile texts are filled
                // later.
                viewModel.getTestRank(fragment, overviewEntity.score);
                // The rank and percentile layouts show only when the selected test's showRank flag
                // is exactly "1"; a null flag hides them.
                if (selectedTestTitle.getShowRank() != null && selectedTestTitle.getShowRank().equals("1")) {
                    rankLayout.setVisibility(View.VISIBLE);
                    percentileLayout.setVisibility(View.VISIBLE);
                } else {
                    rankLayout.setVisibility(View.GONE);
                    percentileLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rankLayout.setVisibility(View.GONE);
                percentileLayout.setVisibility(View.GONE);
            }
        }

        // This runs even without an overview. The button shows only when the video flag is "1" and
        // a solution-video link is present.
        TestTitleModel selectedTestTitle = viewModel.getSelectedTestTitle();
        boolean isVisible = "1".equals(selectedTestTitle.getShowSolutionsVideo()) && !AppUtils.isBlank(selectedTestTitle.getTestSolutionsVideo());
        viewSolutionButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        viewSolutionButton.setOnClickListener(new ClickDispatcher(this, 28));
    }

    /**
     * Fills the rank as "rank / total" and derives the percentile from the same two values.
     */
    public final void showRank(RankModel model) {
        rankText.setText(model.getRank() + " / " + model.getTotal());
        float rank, total, percentile = 0;
        try {
            rank = Float.parseFloat(String.valueOf(model.getRank()));
            total = Float.parseFloat(String.valueOf(model.getTotal()));
            // The percentile is the share of takers ranked below this one. For example, rank 5 of
            // 200 gives (200-5)/200*100 = 97.5. If either value fails to parse, the percentile
            // stays 0.
            percentile = ((total - rank) / total) * 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Always shows two decimals followed by "%". A parse failure therefore shows "0.00 %".
        percentileText.setText(String.format("%.2f ", percentile) + "%");
    }
}
