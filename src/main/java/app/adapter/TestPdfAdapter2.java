/*
 * Shows the test PDFs of a series, each with its title, question count, marks, time, the series
 * logo and a view button. The list stays null until setup creates it; addItems then appends pages
 * and redraws the whole list. The view button gets an ItemClickListener2 built from this adapter,
 * the PDF and the kind number 13, so the adapter's public fields are reachable from the listener.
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

import app.callbacks.PdfItemListener2;
import com.examo.android.R;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The test PDFs of a test series. A PDF that is not free stays closed while the series is not
 * purchased.
 */
public final class TestPdfAdapter2 extends RecyclerView.Adapter<TestPdfAdapter2.TestPdfViewHolder> {
    public final Context context;
    public final PdfItemListener2 listener;
    /** May be null; then no logo is shown. */
    public final TestSeriesModel testSeries;
    /** "0" or null while the series is not purchased. */
    public final String purchaseStatus;
    public List<TestPdfModel> items;

    public TestPdfAdapter2(Context context, PdfItemListener2 listener, TestSeriesModel testSeries, String purchaseStatus) {
        this.context = context;
        this.listener = listener;
        this.testSeries = testSeries;
        this.purchaseStatus = purchaseStatus;
    }

    /** Starts with an empty list; pages are added with addItems. */
    public void setup() {
        // setup sends no change notice; it must precede addItems, which would otherwise call
        // addAll on a null list.
        this.items = new ArrayList<>();
    }

    public void addItems(List<TestPdfModel> pdfs) {
        // Every page triggers a full notifyDataSetChanged, so all visible rows are rebound, not
        // only the new ones.
        this.items.addAll(pdfs);
        notifyDataSetChanged();
    }

    public void refreshList() {
        // Rebinds every row while leaving the list as it is.
        notifyDataSetChanged();
    }

    @Override
    public TestPdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestPdfViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(TestPdfViewHolder holder, int position) {
        TestPdfModel pdf = this.items.get(position);
        holder.nameView.setText(pdf.getTitle());
        // The subtitle is hidden on every bind; these rows never show it.
        holder.subtitleView.setVisibility(View.GONE);
        // Counts are joined to fixed English words: a PDF with 25 questions, 100 marks and 60
        // minutes reads "25 Questions", "100 Marks" and "60 Minutes".
        holder.questionsView.setText(pdf.getQuestions() + " Questions");
        holder.marksView.setText(pdf.getMarks() + " Marks");
        holder.minutesView.setText(pdf.getTime() + " Minutes");
        // With no series, the logo load is skipped and the image view keeps its current content.
        if (this.testSeries != null) {
            AppUtils.loadImageOrLogo(this.context, holder.imageView, this.testSeries.getLogo());
        }
        holder.viewPdfLayout.setOnClickListener(new ItemClickListener2(this, pdf, 13));
    }

    @Override
    public int getItemCount() {
        // Reports zero until setup has created the list.
        return this.items == null ? 0 : this.items.size();
    }

    public static final class TestPdfViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView subtitleView;
        public final TextView questionsView;
        public final TextView marksView;
        public final TextView minutesView;
        public final LinearLayout viewPdfLayout;

        public TestPdfViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
            subtitleView = view.findViewById(R.id.subtitle);
            questionsView = view.findViewById(R.id.questions);
            marksView = view.findViewById(R.id.marks);
            minutesView = view.findViewById(R.id.minutes);
            viewPdfLayout = view.findViewById(R.id.view_pdf);
        }
    }
}
