package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import app.adapter.CommentAdapter;
import app.config.AppConfig;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * What the recorded-lecture screens share (StreamingActivity, VideoDownloadActivity,
 * WebViewPlayerActivity, CoreYoutubePlayer2Activity): the title and watermark, the answer of the
 * video-limit check, the download buttons with their file sizes, the hand-over of a download and
 * the lecture's comments.
 */
final class RecordedLectureScreens {
    private RecordedLectureScreens() {
    }

    /** The toolbar with the lecture's title, and the watermark with the user's phone when the app asks for it. */
    static void showTitle(CheckoutActivity activity, Toolbar toolbar, TextView titleView, TextView watermark, String title) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(title);
        titleView.setText(title);
        if (AppConfig.showWaterMarkForVideos()) {
            watermark.setText(activity.loginManager.getPhone());
            watermark.setVisibility(View.VISIBLE);
        }
    }

    /** The answer of the video-limit check: true lets the lecture play; a refused view closes the screen with its reason. */
    static boolean viewAllowed(Activity activity, String message, boolean success) {
        if (!success) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            activity.finish();
        }
        return success;
    }

    /**
     * Shows the button of each file there is. A tap hands its quality to choose, then goes on to
     * click (if any).
     */
    static void showDownloadButtons(View high, View low, String highUrl, String lowUrl,
                                    Consumer<VideoDownloadQuality> choose, View.OnClickListener click) {
        high.setVisibility(AppUtils.isBlank(highUrl) ? View.GONE : View.VISIBLE);
        low.setVisibility(AppUtils.isBlank(lowUrl) ? View.GONE : View.VISIBLE);
        high.setOnClickListener(v -> {
            choose.accept(VideoDownloadQuality.HIGH_QUALITY);
            if (click != null) {
                click.onClick(v);
            }
        });
        low.setOnClickListener(v -> {
            choose.accept(VideoDownloadQuality.LOW_QUALITY);
            if (click != null) {
                click.onClick(v);
            }
        });
    }

    /**
     * When the app shows video sizes, reads both files' sizes off the main thread (they need
     * network access) and runs the label task that label makes of each answer on the main thread.
     */
    static void postFileSizes(Activity activity, String highUrl, String lowUrl,
                              BiFunction<URLConnection, VideoDownloadQuality, Runnable> label) {
        if (AppConfig.showVideoSize()) {
            new Thread(() -> {
                postFileSize(activity, highUrl, VideoDownloadQuality.HIGH_QUALITY, label);
                postFileSize(activity, lowUrl, VideoDownloadQuality.LOW_QUALITY, label);
            }).start();
        }
    }

    private static void postFileSize(Activity activity, String url, VideoDownloadQuality quality,
                                     BiFunction<URLConnection, VideoDownloadQuality, Runnable> label) {
        if (AppUtils.isBlank(url)) {
            return;
        }
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.connect();
            activity.runOnUiThread(label.apply(connection, quality));
        } catch (IOException e) {
            // The label keeps its text.
        }
    }

    /**
     * Hands the lecture's file to the downloads screen, which queues it. The download carries the
     * course's expiry, so it stops playing offline once the course expires.
     */
    static void queueDownload(CheckoutActivity activity, NewDownloadViewModel downloads, AllRecordModel record,
                              String url, VideoDownloadQuality quality) {
        CourseModel selected = activity.courseViewModel.getSelectedCourseModel();
        boolean sameCourse = selected != null && selected.getId() != null && selected.getId().equals(record.getCourseId());
        NewDownloadModel model = new NewDownloadModel(record.getId(), record.getTitle(), record.getThumbnail(), url,
                AppUtils.createVideoFilePath(true, activity), "video", "0", record.getSaveFlag(),
                sameCourse ? selected.getExpiryDate() : "", sameCourse ? selected.getId() : "", quality.name());
        downloads.setLatestVideoDownloadModel(model);
        Intent intent = new Intent(activity, DownloadsActivity.class);
        intent.putExtra("tab", 0);
        activity.startActivity(intent);
    }

    /**
     * Shows the comment views and keeps comments in step with reference (recordedComments/{video
     * id}), newest first. Returns the listener it added to reference.
     */
    static ValueEventListener showComments(Activity activity, View layout, EditText input, RecyclerView recycler,
                                           CommentAdapter adapter, DatabaseReference reference,
                                           List<Map<String, RecordedCommentModel>> comments) {
        layout.setVisibility(View.VISIBLE);
        input.setFilters(AppUtils.getChatInputFilters());
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                comments.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    ArrayMap<String, RecordedCommentModel> entry = new ArrayMap<>();
                    entry.put(child.getRef().getKey(), child.getValue(RecordedCommentModel.class));
                    comments.add(entry);
                }
                Collections.reverse(comments);
                adapter.setComments(comments);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        reference.addValueEventListener(listener);
        return listener;
    }
}
