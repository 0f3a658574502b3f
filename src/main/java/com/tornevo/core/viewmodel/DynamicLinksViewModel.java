package com.tornevo.core.viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.DynamicLinkModel;

import util.AppUtils;

/**
 * Shares an item as a link into the app: https://{api host}/{type}?id={id}, with the item's share
 * text and the app logo.
 */
public class DynamicLinksViewModel extends ViewModel {

    public void generateDynamicLink(Context context, DynamicLinkModel model) {
        Uri link = new Uri.Builder().scheme("https").authority(AppUtils.getApiHost())
                .appendPath(model.getType()).appendQueryParameter("id", model.getId()).build();
        AppUtils.shareImage(context, AppUtils.buildCourseShareText(model.getTitle()) + "\n" + link);
    }
}
