package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ApiClient;
import app.ui.JobNotificationFragment;

/**
 * Pages job notifications of one category (get/job_notifications) into JobNotificationFragment.
 * A failed page is delivered as null, which adds nothing and ends the loading row.
 */
public class JobNotificationViewModel extends ViewModel {

    public void getJobNotification(int category, int start, final JobNotificationFragment fragment) {
        ApiClient.getInstance().getApi().fetchJobNotifications(start, category)
                .enqueue(Reply.of(fragment, body -> true, body -> fragment.updateJobList(body.getData()), () -> fragment.updateJobList(null)));
    }
}
