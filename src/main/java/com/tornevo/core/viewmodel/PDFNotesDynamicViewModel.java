package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.callbacks.LiveClassListener;
import app.listener.PdfNotesDynamicView;
import app.network.ApiClient;

/**
 * PDF notes: their categories (get/notes2_unique_categories) for the home screen, the study material's
 * categories where the platform lists notes by category, and the notes of one category page by page
 * (get/notes2_list).
 */
public class PDFNotesDynamicViewModel extends AndroidViewModel {

    private List<PDFNotesDynamicDataModel> allPDFNotesDynamicList = new ArrayList<>();

    public PDFNotesDynamicViewModel(@NonNull Application application) {
        super(application);
    }

    public List<PDFNotesDynamicDataModel> getAllPDFNotesDynamicList() {
        return allPDFNotesDynamicList;
    }

    /** Without refresh, categories this view model already holds are shown again without a request. */
    public void getPDFNotesDynamic(final LiveClassListener listener, boolean refresh) {
        if (!refresh && !allPDFNotesDynamicList.isEmpty()) {
            listener.showPdfNotes(allPDFNotesDynamicList);
            return;
        }
        ApiClient.getInstance().getApi().fetchPdfCategories().enqueue(Reply.of(listener, () -> listener.stopRefreshing(),
                body -> body.getData() != null, body -> {
                    allPDFNotesDynamicList = body.getData();
                    listener.showPdfNotes(allPDFNotesDynamicList);
                }, body -> listener.showPdfNotes(new ArrayList<PDFNotesDynamicDataModel>()),
                () -> listener.showPdfNotes(new ArrayList<PDFNotesDynamicDataModel>())));
    }

    /** The categories of the platform's study material (get/studymaterial_unique_categories); none when they cannot be had. */
    public void getCategories(Object host, final Consumer<List<StudyMaterialUniqueCategoryData>> show) {
        ApiClient.getInstance().getApi().fetchStudyMaterialCategories().enqueue(Reply.of(host, body -> body.getData() != null,
                body -> show.accept(body.getData()), () -> show.accept(new ArrayList<StudyMaterialUniqueCategoryData>())));
    }

    /** One page of a category's notes; start is the number of notes already listed. */
    public void getPDFNotesDynamicList(final PdfNotesDynamicView view, String category, int start) {
        view.showLoading(true);
        ApiClient.getInstance().getApi().fetchPdfNotes(start, category).enqueue(Reply.of(view, () -> view.showLoading(false),
                body -> body.getData() != null, body -> view.showPdfNotes(body.getData()), body -> {
                    view.showPdfNotes(new ArrayList<PDFNotesDynamicListDataModel>());
                    view.onInfoMessage(body != null ? body.getMessage() : getApplication().getString(R.string.no_response_from_server));
                }, () -> view.onInfoMessage(getApplication().getString(R.string.server_not_responding))));
    }
}
