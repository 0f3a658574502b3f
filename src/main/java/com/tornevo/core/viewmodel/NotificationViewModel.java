package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import models.NotificationData;
import util.AppUtils;

/**
 * Reads the notifications kept on the device: a JSON list of NotificationData under
 * "NOTIFICATION_LIST" in the app preferences, oldest first.
 */
public class NotificationViewModel extends AndroidViewModel {

    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A new modifiable list on every call (the caller reverses it in place); empty when nothing
     * has been stored.
     */
    public List<NotificationData> getNotificationEntityList() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("NOTIFICATION_LIST", "");
        List<NotificationData> list = null;
        if (!AppUtils.isBlank(json)) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<NotificationData>>() {
            }.getType());
        }
        return list != null ? list : new ArrayList<NotificationData>();
    }

    /** Adds a notification to the stored list (push notifications are stored before they are opened). */
    public void addNotifications(NotificationData notification) {
        List<NotificationData> list = getNotificationEntityList();
        list.add(notification);
        AppUtils.getAppPreferences(getApplication()).edit().putString("NOTIFICATION_LIST", new Gson().toJson(list)).apply();
    }
}
