package adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;

/**
 * The row of a study PDF the user may open (study_pdf_item): its button opens the PDF and is
 * disabled for a moment after a tap. StudyMaterialAdapter's rows are of this kind.
 */
public final class ExamAdapter {

    private ExamAdapter() {
    }

    /** Views of study_pdf_item. The open button is reached as button and as pdfButton. */
    public static final class ExamBinding {
        public final View root;
        public final ImageView thumbnail;
        public final TextView title;
        public final Button button;
        public final Button pdfButton;

        public ExamBinding(View root) {
            this.root = root;
            thumbnail = root.findViewById(R.id.thumbnail);
            title = root.findViewById(R.id.title);
            button = root.findViewById(R.id.button);
            pdfButton = button;
        }
    }

    public static class ExamViewHolder extends RecyclerView.ViewHolder {
        public final ExamBinding binding;

        public ExamViewHolder(View view) {
            super(view);
            binding = new ExamBinding(view);
        }
    }
}
