/*
 * Lists quiz records in test_list_content rows, each showing its title. The attempt area of each
 * row gets a PdfLinkClickListener of kind 4 built from the holder and the record. The holder is an
 * inner class that exposes its enclosing adapter through a field. From the holder, the adapter,
 * its dialog and its listener can all be reached.
 */
package app.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * The quizzes attached to recorded classes; a tap opens the quiz through the listener.
 */
public final class AllRecordAdapter extends RecyclerView.Adapter<AllRecordAdapter.TestViewHolder> {

    public interface AllRecordListener {
        /**
         * Takes the quiz title id and whether the quiz was opened from a recorded class.
         */
        void onQuizSelected(String quizTitleId, boolean fromRecord);
    }

    public final List<AllRecordModel> items;
    /** The player dialog the list is shown in. */
    public final Dialog dialog;
    public final AllRecordListener listener;

    public AllRecordAdapter(List<AllRecordModel> items, Dialog dialog, AllRecordListener listener) {
        this.items = items;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        AllRecordModel record = this.items.get(position);
        holder.title.setText(record.getTitle());
        // The record itself is captured rather than the position, so the handler works on the quiz
        // this row shows.
        holder.attempt.setOnClickListener(new PdfLinkClickListener(holder, record, 4));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The class is not static, so each holder keeps a reference to the adapter that created it.
     */
    public final class TestViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field gives direct access to the enclosing adapter from the holder.
         */
        public final AllRecordAdapter adapter = AllRecordAdapter.this;
        public final TextView title;
        public final LinearLayout attempt;

        public TestViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            attempt = view.findViewById(R.id.attempt);
        }
    }
}
