/*
 * Shows each YoutubeClassStudyModel of the given list as a grid cell holding the subject name and
 * logo. The list, context and exam id are fixed at construction, and the list is read in place, so
 * changes to it show only once the caller notifies the adapter. Each bind gives the cell a fresh
 * ClickDispatcher2 built from this adapter, the subject and the kind number 10.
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

import app.listeners.ClickDispatcher2;
import com.examo.android.R;
import com.tornevo.core.model.YoutubeClassStudyModel;
import util.AppUtils;

import java.util.List;

/**
 * The subjects of an exam's free classes; a tap opens the subject's topics.
 */
public final class StudyCourseAdapter extends RecyclerView.Adapter<StudyCourseAdapter.SubjectViewHolder> {
    public final Context context;
    public final List<YoutubeClassStudyModel> subjects;
    public final String examId;

    public StudyCourseAdapter(Context context, List<YoutubeClassStudyModel> subjects, String examId) {
        this.context = context;
        this.subjects = subjects;
        this.examId = examId;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_subject_element, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        // Every bind sets the name, logo and click listener anew, so a recycled cell keeps nothing
        // of the subject it showed before.
        YoutubeClassStudyModel subject = this.subjects.get(position);
        holder.name.setText(subject.getSubjectname());
        AppUtils.loadImageOrLogo(this.context, holder.logo, subject.getSubjectLogo());
        holder.layout.setOnClickListener(new ClickDispatcher2(this, subject, 10));
    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    public static final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final ImageView logo;
        public final TextView name;

        public SubjectViewHolder(View view) {
            super(view);
            // All three ids must exist in grid_view_subject_element; the views are looked up once
            // per inflated cell and reused on every bind.
            layout = view.findViewById(R.id.subject_layout);
            logo = view.findViewById(R.id.subject_logo);
            name = view.findViewById(R.id.subject_name);
        }
    }
}
