/*
 * Routes three kinds of callbacks to the screen held in owner, picking the branch by kind.
 * onRefresh reloads data through each fragment's view model for kinds 15, 21, 24 and 25, and
 * reloads a web page otherwise. onActivityResult handles gallery picks for kinds 2 and 13, and a
 * permission answer otherwise. onItemClick opens a Telegram link whatever the kind. owner must be
 * the class its branch casts it to, or the cast throws ClassCastException; a kind that a method
 * does not list falls to its default branch.
 */
package app.refresh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TelegramAdapter;
import app.ui.LiveClassListFragment;
import app.ui.PhotoUploadFragment;
import app.ui.RecentClassesFragment;
import app.ui.StudyMaterialFragment;
import app.ui.TestSeriesFragment5;
import app.ui.TestSeriesSubjectiveFragment;
import app.ui.VideoDoubtFragment;
import app.ui.WebViewFragment;
import util.AppUtils;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.model.TelegramModel;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Pull-to-refresh, activity-result and Telegram-row handler shared by several screens. The kind
 * says which screen owner is. ExamSpecialAdapter reads owner for its "load more" request.
 */
public final class FreeClassRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback,
        TelegramAdapter.OnTelegramClickListener {
    /**
     * Typed Object so one class can serve fragments and an activity alike; each branch casts it
     * back.
     */
    public final Object owner;
    public final int kind;

    public FreeClassRefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 15: {
                LiveClassListFragment fragment = (LiveClassListFragment) owner;
                // Asks for the first page again (PAGE_START) for the fragment's className, rather
                // than the next page.
                fragment.liveClassViewModel.fetchDanceLiveClasses(fragment, LiveClassListFragment.PAGE_START, fragment.className);
                return;
            }
            case 21: {
                TestSeriesSubjectiveFragment fragment = (TestSeriesSubjectiveFragment) owner;
                fragment.testSeriesViewModel.getSelectedTestSeries(fragment);
                return;
            }
            case 24: {
                RecentClassesFragment fragment = (RecentClassesFragment) owner;
                fragment.viewModel.getRecentClasses(fragment, 0);
                return;
            }
            case 25: {
                StudyMaterialFragment fragment = (StudyMaterialFragment) owner;
                fragment.viewModel.getStudyMaterialsByType("11", fragment);
                return;
            }
            default: {
                // 28: the web page is loaded again; the page itself shows its progress.
                WebViewFragment fragment = (WebViewFragment) owner;
                ((WebView) fragment.binding.z).reload();
                ((SwipeRefreshLayout) fragment.binding.y).setRefreshing(false);
            }
        }
    }

    /**
     * value is an ActivityResult for kinds 2 and 13 and a Boolean permission answer for the
     * default branch.
     */
    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 2: {
                // An image picked from the gallery for the Aadhaar upload goes to the cropper; its
                // result comes back to AadharActivity.onActivityResult under request code 203.
                AadharActivity activity = (AadharActivity) owner;
                Intent data = ((ActivityResult) value).getData();
                // No Intent, as a cancelled pick returns, ends quietly; an Intent without a Uri
                // shows the toast instead.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    Toast.makeText(activity, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(activity);
                return;
            }
            case 13: {
                // An image picked from the gallery goes to the cropper; its result comes back to
                // PhotoUploadFragment.onActivityResult.
                PhotoUploadFragment fragment = (PhotoUploadFragment) owner;
                Intent data = ((ActivityResult) value).getData();
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    Toast.makeText(fragment.requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored before the cropper starts, so the fragment holds the picked source Uri.
                fragment.photoUri = uri;
                CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(fragment.requireContext(), fragment);
                return;
            }
            default: {
                // 27: the storage permission asked for before picking an image.
                VideoDoubtFragment fragment = (VideoDoubtFragment) owner;
                // Unboxes the granted flag. A grant does nothing here; only a refusal is reported.
                if (!(Boolean) value) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /** A Telegram row (26): opens its link. */
    @Override
    public final void onItemClick(TelegramModel telegramModel) {
        // kind is not checked here, so owner must be a TestSeriesFragment5, whose context opens
        // the link.
        TestSeriesFragment5 fragment = (TestSeriesFragment5) owner;
        AppUtils.openTelegram(telegramModel.getLink(), fragment.context);
    }
}
