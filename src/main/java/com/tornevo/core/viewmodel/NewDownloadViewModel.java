package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.NewDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.AppUtils;

/**
 * The user's offline downloads, kept as JSON lists in the app preferences under the key the caller
 * names (VIDEO_DOWNLOAD_LIST, PDF_DOWNLOAD_LIST), and the PDF chosen for download on the viewer
 * (LATEST_PDF_DOWNLOAD_MODEL, LATEST_VIDEO_DOWNLOAD_MODEL) for the downloads screen that opens next. Entries are matched by
 * their download link.
 */
public class NewDownloadViewModel extends AndroidViewModel {

    public NewDownloadViewModel(@NonNull Application application) {
        super(application);
    }

    private SharedPreferences prefs() {
        return AppUtils.getAppPreferences(getApplication());
    }

    /** A new modifiable list on every call; empty when nothing is kept. */
    public List<NewDownloadModel> getNewDownloadModelList(String key) {
        String json = prefs().getString(key, "");
        List<NewDownloadModel> list = AppUtils.isBlank(json) ? null
                : new Gson().<List<NewDownloadModel>>fromJson(json, new TypeToken<List<NewDownloadModel>>() {
                }.getType());
        return list != null ? list : new ArrayList<NewDownloadModel>();
    }

    private void save(List<NewDownloadModel> list, String key) {
        prefs().edit().putString(key, new Gson().toJson(list)).apply();
    }

    public void addToDownloadList(NewDownloadModel model, String key) {
        List<NewDownloadModel> list = getNewDownloadModelList(key);
        list.add(model);
        save(list, key);
    }

    public void deleteFileFromDownloadList(String url, String key) {
        List<NewDownloadModel> list = getNewDownloadModelList(key);
        Iterator<NewDownloadModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (url.equals(iterator.next().getDownloadLink())) {
                iterator.remove();
            }
        }
        save(list, key);
    }

    public NewDownloadModel getNewDownloadModelByUrl(String url, String key) {
        for (NewDownloadModel model : getNewDownloadModelList(key)) {
            if (url.equals(model.getDownloadLink())) {
                return model;
            }
        }
        return null;
    }

    public boolean isDownloadAlreadyPresentUsingURL(String url, String key) {
        return getNewDownloadModelByUrl(url, key) != null;
    }

    /** Marks the downloaded file as encrypted on the device ("1"). */
    public void setEncryptFile(String url, String key) {
        List<NewDownloadModel> list = getNewDownloadModelList(key);
        for (NewDownloadModel model : list) {
            if (url.equals(model.getDownloadLink())) {
                model.setEncryption("1");
            }
        }
        save(list, key);
    }

    public NewDownloadModel getLatestPdfDownloadModel() {
        String json = prefs().getString("LATEST_PDF_DOWNLOAD_MODEL", "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, NewDownloadModel.class);
    }

    /** null forgets it once it has been queued. */
    public void setLatestPdfDownloadModel(NewDownloadModel model) {
        setLatest("LATEST_PDF_DOWNLOAD_MODEL", model);
    }

    /** The video chosen for download on the player, for the downloads screen. */
    public NewDownloadModel getLatestVideoDownloadModel() {
        String json = prefs().getString("LATEST_VIDEO_DOWNLOAD_MODEL", "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, NewDownloadModel.class);
    }

    public void setLatestVideoDownloadModel(NewDownloadModel model) {
        setLatest("LATEST_VIDEO_DOWNLOAD_MODEL", model);
    }

    private void setLatest(String key, NewDownloadModel model) {
        if (model == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, new Gson().toJson(model)).apply();
        }
    }
}
