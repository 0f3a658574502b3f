/*
 * Shows the PDF tests of a test series as rows, each with a title, question count, marks, time and
 * optional series logo. The pdfs list starts empty from its field initializer. addItems and
 * addPdfs append to it, while init swaps in a fresh empty list. Each change calls
 * notifyDataSetChanged, which rebinds every visible row instead of animating per-item changes.
 * testSeries, given at construction, supplies the logo only. When it is null, the image view is
 * not touched during binding. Each row's view-PDF area gets a TestPdfClickListener built from the
 * adapter and that row's model.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PdfItemListener2;
import util.AppUtils;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public final class TestPdfAdapter extends RecyclerView.Adapter {
    public Context context;
    public PdfItemListener2 listener;
    /**
     * The initializer runs before the constructor body, so the list is non-null and empty before
     * any items are added.
     */
    public List<TestPdfModel> pdfs = new ArrayList<>();
    public QuizTestSeriesDataModel testSeries = null;

    public static final class TestPdfViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView marksView;
        public TextView minutesView;
        public TextView nameView;
        public TextView questionsView;
        public TextView subtitleView;
        public LinearLayout viewPdfLayout;

        public TestPdfViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            this.questionsView = (TextView) view.findViewById(R.id.questions);
            this.marksView = (TextView) view.findViewById(R.id.marks);
            this.minutesView = (TextView) view.findViewById(R.id.minutes);
            this.viewPdfLayout = (LinearLayout) view.findViewById(R.id.view_pdf);
        }
    }

    public TestPdfAdapter(Context context2, PdfItemListener2 pdfItemListener2, QuizTestSeriesDataModel quizTestSeriesDataModel) {
        this.context = context2;
        this.listener = pdfItemListener2;
        this.testSeries = quizTestSeriesDataModel;
    }

    public final void addItems(List<TestPdfModel> list) {
        this.pdfs.addAll(list);
        // A full refresh is used because appended items change the count and positions.
        notifyDataSetChanged();
    }

    // Starts the list over empty.
    public final void init() {
        // A new list is assigned instead of clearing the old one, so a list earlier passed to
        // addItems is not modified.
        this.pdfs = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Same as addItems.
     */
    public final void addPdfs(List<TestPdfModel> list) {
        addItems(list);
    }

    @Override
    public final int getItemCount() {
        return this.pdfs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        return new TestPdfViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.element_test_pdf, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        TestPdfViewHolder testPdfViewHolder = (TestPdfViewHolder) viewHolder;
        TestPdfModel testPdfModel = this.pdfs.get(i10);
        testPdfViewHolder.nameView.setText(testPdfModel.getTitle());
        // The subtitle gets the title text but is then hidden with GONE (8), so only nameView
        // shows it.
        testPdfViewHolder.subtitleView.setText(testPdfModel.getTitle());
        testPdfViewHolder.subtitleView.setVisibility(8);
        // Each count is joined with its unit. For example, a test with 25 questions, 100 marks and
        // 60 time shows "25 Questions", "100 Marks" and "60 Minutes".
        testPdfViewHolder.questionsView.setText(testPdfModel.getQuestions() + " Questions");
        testPdfViewHolder.marksView.setText(testPdfModel.getMarks() + " Marks");
        testPdfViewHolder.minutesView.setText(testPdfModel.getTime() + " Minutes");
        // The logo comes from the series, not from the row, so every row shows the same image.
        if (this.testSeries != null) {
            AppUtils.loadImageOrLogo(this.context, testPdfViewHolder.imageView, this.testSeries.getLogo());
        }
        // The listener gets the row's model directly, not its position.
        testPdfViewHolder.viewPdfLayout.setOnClickListener(new TestPdfClickListener(this, testPdfModel));
    }
}
