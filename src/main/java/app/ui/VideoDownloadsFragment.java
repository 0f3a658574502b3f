/*
 * Lists video downloads by combining two records: the model list stored under LIST_KEY in
 * NewDownloadViewModel, and Fetch's downloads in VIDEO_GROUP_ID. onViewCreated builds the adapter
 * and queues any pending video, onResume asks Fetch for the group and attaches downloadListener,
 * and onPause detaches it. Listener events reach the adapter only for URLs found in the stored
 * list; removals and deletions are the exception. The adapter calls back into this fragment to
 * pause, resume, retry, remove or encrypt a download. The visible list and the empty layout follow
 * the stored list's size.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadAdapter;
import app.examo.util.Encryptor;
import app.examo.util.UserSession;
import listener.DownloadActionListener;
import listener.DownloadItemListener;

import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.examo.android.R;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * The video tab of the downloads screen: the videos stored under VIDEO_DOWNLOAD_LIST with their
 * download progress. Works like PdfDownloadFragment, on the video download group.
 */
public class VideoDownloadsFragment extends CheckoutFragment2 implements DownloadActionListener, DownloadItemListener {
    public static final int DEFAULT_INDEX = 0;
    // Group id of video requests; PDF requests use 1590154417.
    public static final int VIDEO_GROUP_ID = 1590154418;
    /**
     * Every view model call passes this key, so the video list is kept apart from other download
     * lists.
     */
    public static final String LIST_KEY = "VIDEO_DOWNLOAD_LIST";

    public FragmentActivity activity;
    public NewDownloadViewModel viewModel;
    public DownloadAdapter adapter;
    /**
     * A static Fetch instance that outlives this fragment, which is why onPause must remove the
     * listener.
     */
    public Fetch downloader;
    public UserSession userSession;
    public RecyclerView recyclerView;
    public LinearLayout noItemLayout;

    // One instance, so onPause removes the same listener that onResume added.
    public final AbstractFetchListener downloadListener = new AbstractFetchListener() {
        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            // The progress filter: a download whose URL is not in the stored video list leaves the
            // adapter untouched.
            if (getDownloadModelByUrl(download.getUrl()) != null) {
                adapter.updateTask(download, etaInMilliSeconds, downloadedBytesPerSecond);
            }
        }

        @Override
        public void onCompleted(Download download) {
            refreshDownload(download);
        }

        @Override
        public void onError(Download download, Error error, Throwable throwable) {
            refreshDownload(download);
        }

        @Override
        public void onAdded(Download download) {
            if (getDownloadModelByUrl(download.getUrl()) != null) {
                // upsertTask rather than updateTask, because the row may not exist yet.
                adapter.upsertTask(download);
            }
        }

        @Override
        public void onPaused(Download download) {
            refreshDownload(download);
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            refreshDownload(download);
        }

        @Override
        public void onResumed(Download download) {
            refreshDownload(download);
        }

        @Override
        public void onCancelled(Download download) {
            refreshDownload(download);
        }

        @Override
        public void onRemoved(Download download) {
            // Removed and deleted downloads update their row without the stored-list check, with
            // eta -1 and speed 0.
            adapter.updateTask(download, -1L, 0L);
        }

        @Override
        public void onDeleted(Download download) {
            adapter.updateTask(download, -1L, 0L);
        }
    };

    public VideoDownloadsFragment() {
    }

    public VideoDownloadsFragment(DownloadsFragment host) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_download_pdf, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        userSession = new UserSession(requireContext());
        viewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        downloader = Appx.downloadManager;
        recyclerView = view.findViewById(R.id.recyclerView);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((CompoundButton) view.findViewById(R.id.networkSwitch)).setOnCheckedChangeListener(new ChipCheckListener(this, 0));
        adapter = new DownloadAdapter(activity, this, this);
        recyclerView.setAdapter(adapter);
        // Runs before onResume, so a newly queued request is already in Fetch when the group is
        // listed.
        loadLatestDownload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // showDownloads runs when Fetch answers; the listener is attached in the same chain on
        // every resume.
        downloader.getDownloadsInGroup(VIDEO_GROUP_ID, this::showDownloads).addListener(downloadListener);
        // Based on the stored list, so it can be correct before Fetch's answer arrives.
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        downloader.removeListener(downloadListener);
    }

    /**
     * Lists the stored downloads oldest first; those whose file is gone are forgotten.
     */
    public final void showDownloads(List<Download> downloads) {
        // The sort works on a copy. For example, created times 300, 100, 200 are listed as 100,
        // 200, 300.
        ArrayList<Download> sorted = new ArrayList<>(downloads);
        Collections.sort(sorted, Comparator.comparingLong(Download::getCreated));
        for (Download download : sorted) {
            if (new File(download.getFile()).exists()) {
                adapter.addDownload(download);
            } else {
                // A download whose file is missing is dropped from both Fetch and the stored list,
                // so it does not come back on the next resume.
                downloader.remove(download.getId());
                viewModel.deleteFileFromDownloadList(download.getUrl(), LIST_KEY);
            }
        }
        updateVisibility();
    }

    /**
     * Queues the video chosen for download, once: a URL already in the list only gets a toast.
     */
    public final void loadLatestDownload() {
        NewDownloadModel model = viewModel.getLatestVideoDownloadModel();
        // Null means no video is waiting to be queued.
        if (model == null) {
            return;
        }
        if (viewModel.isDownloadAlreadyPresentUsingURL(model.getDownloadLink(), LIST_KEY)) {
            // A URL already in the list only shows the already_in_downloads message; nothing is
            // queued.
            androidx.appcompat.widget.b_2.m(activity, R.string.already_in_downloads, activity, 0);
        } else {
            // Stored first: the listener ignores URLs that are not in the list.
            viewModel.addToDownloadList(model, LIST_KEY);
            Request request = new Request(model.getDownloadLink(), model.getSavedPath());
            // The group id makes the request part of the onResume group query.
            request.setGroupId(VIDEO_GROUP_ID);
            downloader.enqueue(request, ResultConsumer.INSTANCE, androidx.activity.k_2.a);
        }
        // Cleared on both branches, so the same video is not queued again when the view is created
        // again.
        viewModel.setLatestVideoDownloadModel(null);
        updateVisibility();
    }

    public final void refreshDownload(Download download) {
        if (getDownloadModelByUrl(download.getUrl()) != null) {
            adapter.updateTask(download, -1L, 0L);
        }
    }

    public final void updateVisibility() {
        // Counts the stored models, not the adapter rows.
        boolean any = viewModel.getNewDownloadModelList(LIST_KEY).size() > 0;
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        noItemLayout.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    @Override
    public NewDownloadModel getDownloadModelByUrl(String url) {
        return viewModel.getNewDownloadModelByUrl(url, LIST_KEY);
    }

    @Override
    public void encryptDownloadedFile(Download download) {
        NewDownloadModel model = getDownloadModelByUrl(download.getUrl());
        // The file is encrypted only when its model's encryption value is "0". The model is marked
        // through setEncryptFile whenever encryption is enabled and the URL is known.
        if (!userSession.isEncryptionDisabled() && model != null) {
            if ("0".equals(model.getEncryption())) {
                Encryptor.getInstance().encryptFile(download.getFile());
            }
            viewModel.setEncryptFile(download.getUrl(), LIST_KEY);
        }
    }

    @Override
    public void removeDownload(Download download) {
        // An unknown URL removes nothing, but visibility is still refreshed.
        if (getDownloadModelByUrl(download.getUrl()) != null) {
            Timber.d(download.toString());
            downloader.remove(download.getId());
            // The Fetch entry is removed before the file on disk, and the stored model last.
            File file = new File(download.getFile());
            if (file.exists()) {
                file.delete();
            }
            viewModel.deleteFileFromDownloadList(download.getUrl(), LIST_KEY);
        }
        updateVisibility();
    }

    @Override
    public void onPauseDownload(int id) {
        // These three pass the adapter's Fetch id straight to the downloader.
        downloader.pause(id);
    }

    @Override
    public void onResumeDownload(int id) {
        downloader.resume(id);
    }

    @Override
    public void onRetryDownload(int id) {
        downloader.retry(id);
    }
}
