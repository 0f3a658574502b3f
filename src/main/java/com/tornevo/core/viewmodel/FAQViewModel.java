package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FAQDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.interfaces.ViewStateListener;
import app.network.ApiClient;

/**
 * The frequently asked questions of a course (get/faqs); nothing to show arrives as an empty list.
 */
public class FAQViewModel extends ViewModel {

    /** The last flag is false at every call and changes nothing in the request. */
    public void getFAQs(String courseId, boolean isFolderCourse, final ViewStateListener listener, boolean flag) {
        Map<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().fetchFaqs(params).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.showFaqs(body.getData()), () -> listener.showFaqs(new ArrayList<FAQDataModel>())));
    }
}
