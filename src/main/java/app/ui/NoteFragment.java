/*
 * Shows the notes for one subject: the subject given to the constructor is kept in the arguments,
 * read back in onCreateView and sent with this fragment, as the NoteView callback, to the view
 * model's note fetch.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StudyAdapter;
import app.callbacks.NoteView;
import com.tornevo.core.viewmodel.NoteViewModel;
import com.examo.android.R;

public class NoteFragment extends CheckoutFragment2 implements NoteView {

    public NoteFragment fragment;
    public RecyclerView notesList;

    public NoteViewModel viewModel;
    public StudyAdapter adapter;
    public String subject = "";

    public NoteFragment() {
    }

    public NoteFragment(String subject){
        this.subject = subject;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("subject", subject);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);

        fragment = this;

        // ViewModelProvider scoped to this fragment gives back the same view model across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        notesList = view.findViewById(R.id.list);

        // The arguments win over the field; with neither set the subject stays the empty string it
        // starts as.
        if (getArguments() != null) subject = getArguments().getString("subject", subject);
        viewModel.getNotes(fragment, subject);
        return view;
    }
}
