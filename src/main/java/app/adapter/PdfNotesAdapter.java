/*
 * Shows PDF notes categories as rows with a title and an image or fallback logo, from a list
 * handed in with the main activity. A row tap goes through ClickDispatcher2 with this adapter, the
 * category and kind 13. openNotes starts PDFNotesDynamicActivity for one category, passing its id
 * and title as intent extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import com.examo.android.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import util.AppUtils;

import java.util.List;

/**
 * PDF notes categories on the home screen; a tap opens the category in the PDF notes screen.
 */
public final class PdfNotesAdapter extends RecyclerView.Adapter<PdfNotesAdapter.NotesViewHolder> {
    public final List<PDFNotesDynamicDataModel> items;
    public final MainActivity activity;

    public PdfNotesAdapter(List<PDFNotesDynamicDataModel> items, MainActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Starts the notes screen from the main activity with the extras "id" and "title"; renaming a
     * key changes what that screen is given.
     */
    public void openNotes(PDFNotesDynamicDataModel notes) {
        Intent intent = new Intent(this.activity, PDFNotesDynamicActivity.class);
        intent.putExtra("id", notes.getId());
        intent.putExtra("title", notes.getTitle());
        this.activity.startActivity(intent);
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_blog_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {
        PDFNotesDynamicDataModel notes = this.items.get(position);
        holder.title.setText(notes.getTitle());
        // The image value is passed as it is, blank or not, and the helper is left to choose
        // between image and logo.
        AppUtils.loadImageOrLogo(this.activity, holder.image, notes.getImage());
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, notes, 13));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class NotesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public NotesViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
