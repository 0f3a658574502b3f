package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.LiveClassListener;
import app.listener.PdfNotesDynamicView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * PDF notes: their categories (get/notes2_unique_categories) for the home screen, and the notes of
 * one category page by page (get/notes2_list).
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
        ApiClient.getInstance().getApi().fetchPdfCategories().enqueue(new Callback<PDFNotesDynamicResponseModel>() {
            @Override
            public void onResponse(Call<PDFNotesDynamicResponseModel> call, Response<PDFNotesDynamicResponseModel> response) {
                listener.stopRefreshing();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    allPDFNotesDynamicList = response.body().getData();
                    listener.showPdfNotes(allPDFNotesDynamicList);
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.showPdfNotes(new ArrayList<PDFNotesDynamicDataModel>());
                }
            }

            @Override
            public void onFailure(Call<PDFNotesDynamicResponseModel> call, Throwable t) {
                Timber.d("getPDFNotesDynamic: %s", t.getMessage());
                listener.stopRefreshing();
                listener.showPdfNotes(new ArrayList<PDFNotesDynamicDataModel>());
            }
        });
    }

    /** One page of a category's notes; start is the number of notes already listed. */
    public void getPDFNotesDynamicList(final PdfNotesDynamicView view, String category, int start) {
        view.showLoading(true);
        ApiClient.getInstance().getApi().fetchPdfNotes(start, category).enqueue(new Callback<PDFNotesDynamicListResponseModel>() {
            @Override
            public void onResponse(Call<PDFNotesDynamicListResponseModel> call, Response<PDFNotesDynamicListResponseModel> response) {
                view.showLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showPdfNotes(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.showPdfNotes(new ArrayList<PDFNotesDynamicListDataModel>());
                    view.onInfoMessage(response.body() != null ? response.body().getMessage()
                            : getApplication().getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<PDFNotesDynamicListResponseModel> call, Throwable t) {
                Timber.d("getPDFNotesDynamicList: %s", t.getMessage());
                view.showLoading(false);
                view.onInfoMessage(getApplication().getString(R.string.server_not_responding));
            }
        });
    }
}
