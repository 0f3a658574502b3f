/*
 * Requests a subject's whole note list and builds a new StudyAdapter on NoteFragment's list each
 * time, writing the fragment's adapter field directly. Any non-401 error or failed call shows an
 * empty list, while 401 toasts a session timeout and asks the fragment to refresh its host.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.examo.android.R;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.StudyModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyAdapter;
import app.network.ApiClient;
import app.ui.NoteFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Loads the notes of one subject (get/notes_list, start -1 for the whole list) straight into
 * NoteFragment's list; a failed load leaves the list empty.
 */
public class NoteViewModel extends ViewModel {

    public void getNotes(final NoteFragment fragment, String subject) {
        ApiClient.getInstance().getApi().fetchNotesList(-1, subject).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    showNotes(fragment, response.body().getData());
                } else if (response.code() == 401) {
                    // The fragment may be detached by the time the reply arrives; the toast is
                    // then skipped, but refreshHost still runs.
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    fragment.refreshHost();
                } else {
                    showNotes(fragment, new ArrayList<StudyModel>());
                }
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                Timber.d("getNotes: %s", t.getMessage());
                showNotes(fragment, new ArrayList<StudyModel>());
            }
        });
    }

    private static void showNotes(NoteFragment fragment, List<StudyModel> notes) {
        // A detached fragment gets nothing, since the adapter needs its activity.
        if (fragment.getActivity() == null) {
            return;
        }
        // A new adapter replaces any earlier one, and the layout manager is reset as well.
        fragment.adapter = new StudyAdapter(fragment.getActivity(), notes, false);
        fragment.notesList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.notesList.setAdapter(fragment.adapter);
    }
}
