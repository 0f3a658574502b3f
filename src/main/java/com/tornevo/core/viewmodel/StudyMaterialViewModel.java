package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.StudyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.StudyMaterialCallback;
import app.network.ApiClient;
import app.ui.CheckoutFragment2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Study material lists by type ("1" e-books, "2" class notes, "11" syllabus, "7" mock-test PDFs,
 * ...). Each list loaded is also kept under STUDY_MATERIAL_{type}, so the study material screen can
 * leave out the tabs known to be empty before their pages load.
 */
public class StudyMaterialViewModel extends AndroidViewModel {

    public StudyMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    /** get/studymaterialbytype */
    public void getStudyMaterialsByType(String type, StudyMaterialCallback callback) {
        ApiClient.getInstance().getApi().fetchStudyMaterialsByType(params(type)).enqueue(new MaterialCallback(type, callback));
    }

    /** The same list from get/pdfsection, used when the configuration turns the PDF sections on. */
    public void getPDF(String type, StudyMaterialCallback callback) {
        ApiClient.getInstance().getApi().fetchPdfSections(params(type)).enqueue(new MaterialCallback(type, callback));
    }

    public void getMockTestPdf(String type, StudyMaterialCallback callback) {
        ApiClient.getInstance().getApi().fetchStudyMaterialsByType(params(type)).enqueue(new MaterialCallback(type, callback));
    }

    /** The study material of one category (get/studymaterialbytype by category); not kept. */
    public void getStudyMaterialsByCategory(String category, StudyMaterialCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("category", category);
        ApiClient.getInstance().getApi().fetchStudyMaterialsByType(params).enqueue(new MaterialCallback(null, callback));
    }

    public boolean isEBooksEmpty() {
        return isKnownEmpty("STUDY_MATERIAL_1");
    }

    public boolean isNotesEmpty() {
        return isKnownEmpty("STUDY_MATERIAL_2");
    }

    public boolean isStudyMaterialEmpty() {
        return isKnownEmpty("STUDY_MATERIAL_11");
    }

    /** The web store lists the store's products (STORE_LIST_DATA). */
    public boolean isWebStoreEmpty() {
        return isKnownEmpty("STORE_LIST_DATA");
    }

    /** True only once a load has answered an empty list; a list never loaded counts as not empty. */
    private boolean isKnownEmpty(String key) {
        String json = AppUtils.getAppPreferences(getApplication()).getString(key, null);
        if (AppUtils.isBlank(json)) {
            return false;
        }
        List<Object> list = new Gson().fromJson(json, new TypeToken<List<Object>>() {
        }.getType());
        return AppUtils.isEmptyList(list);
    }

    private static Map<String, String> params(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("type", type);
        return params;
    }

    private final class MaterialCallback implements Callback<MaterialResponse> {
        // The list is kept under its type; null: not kept.
        private final String type;
        private final StudyMaterialCallback callback;

        MaterialCallback(String type, StudyMaterialCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                List<StudyModel> list = response.body().getData();
                if (type != null) {
                    AppUtils.getAppPreferences(getApplication()).edit()
                            .putString("STUDY_MATERIAL_" + type, new Gson().toJson(list)).apply();
                }
                if (list.isEmpty()) {
                    callback.showEmptyState();
                } else {
                    callback.showStudyMaterials(list);
                }
            } else if (response.code() == 401 && callback instanceof CheckoutFragment2) {
                CheckoutFragment2 fragment = (CheckoutFragment2) callback;
                Context context = fragment.getContext();
                if (context != null) {
                    Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                }
                fragment.refreshHost();
            } else {
                callback.showEmptyState();
            }
        }

        @Override
        public void onFailure(Call<MaterialResponse> call, Throwable t) {
            Timber.d("study material %s: %s", type, t.getMessage());
            callback.showNoNetwork();
        }
    }
}
