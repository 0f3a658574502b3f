package app.listener;

import com.tornevo.core.model.JobNotification;

import java.util.List;

/**
 * Receives each page of job notifications from JobNotificationViewModel.getJobNotification.
 */
public interface JobNotificationView {
    void updateJobList(List<? extends JobNotification> jobList);
}
