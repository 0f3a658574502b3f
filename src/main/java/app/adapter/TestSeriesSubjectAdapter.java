/*
 * Lists test series subjects as plain text rows and hands a tapped subject to a
 * CategorizedCourseSubjectHost. The caller's list is read in place, and each row's text view gets
 * a PdfLinkClickListener built from this adapter, the subject and the kind number 12.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

/**
 * The subjects of a test series; a tap hands the subject to the host.
 */
public final class TestSeriesSubjectAdapter extends RecyclerView.Adapter<TestSeriesSubjectAdapter.SubjectViewHolder> {

    /** The screen listing the test series by subject. */
    public interface CategorizedCourseSubjectHost {
        void onSubjectSelected(TestSeriesSubjectDataModel subject);
    }

    public final List<TestSeriesSubjectDataModel> subjects;
    public final CategorizedCourseSubjectHost listener;

    public TestSeriesSubjectAdapter(List<TestSeriesSubjectDataModel> subjects, CategorizedCourseSubjectHost listener) {
        this.subjects = subjects;
        this.listener = listener;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        TestSeriesSubjectDataModel subject = this.subjects.get(position);
        holder.name.setText(subject.getSubjectname());
        // The listener sits on the text view, which is the whole row, so a tap anywhere on the row
        // counts.
        holder.name.setOnClickListener(new PdfLinkClickListener(this, subject, 12));
    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    public static final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SubjectViewHolder(View view) {
            super(view);
            // The root of the spinner_item layout must itself be a TextView; no child lookup is
            // done.
            name = (TextView) view;
        }
    }
}
