/*
 * Lists the PDF downloads the view model keeps under the PDF_DOWNLOAD_LIST key and drives them
 * through the Fetch instance taken from Appx. onViewCreated wires the view model, Fetch, adapter
 * and switch, then enqueues any pending download the view model holds. onResume loads one Fetch
 * group and registers downloadListener, whose callbacks refresh adapter rows for URLs that have a
 * list model; onPause unregisters it. The adapter calls back through the listener interfaces to
 * pause, resume, retry, remove or encrypt a download, and updateVisibility switches between the
 * list and the empty layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadAdapter;
import app.binding.CourseUpsellDialogBinding;
import listener.DownloadActionListener;
import listener.DownloadFragmentListener;
import listener.DownloadItemListener;
import app.examo.util.Encryptor;
import app.examo.util.UserSession;

import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;

import java.io.File;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

public class PdfDownloadFragment extends CheckoutFragment2 implements DownloadActionListener, DownloadItemListener {
   public CourseUpsellDialogBinding binding;
   public NewDownloadViewModel viewModel;
   public DownloadAdapter adapter;
   public PdfDownloadFragment fragment;
   public FragmentActivity activity;
   /**
    * A shared static instance, so events for downloads outside this list also arrive here; most
    * callbacks check for a list model first.
    */
   public Fetch downloadManager;
   /**
    * Used only for its encryption setting in encryptDownloadedFile.
    */
   public UserSession networkChecker;
   /**
    * Kept as one final instance, so onPause hands removeListener the same listener object that
    * onResume hands addListener.
    */
   public final AbstractFetchListener downloadListener = new AbstractFetchListener() {
      @Override
      public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
         // A URL with no model in the list belongs elsewhere, so its progress is dropped.
         NewDownloadModel newDownloadModel = PdfDownloadFragment.this.getDownloadModelByUrl(download.getUrl());
         if (newDownloadModel != null) {
            PdfDownloadFragment.this.adapter.updateTask(download, etaInMilliSeconds, downloadedBytesPerSecond);
         }
      }

      @Override
      public void onError(Download download, Error error, Throwable throwable) {
         PdfDownloadFragment.this.refreshDownload(download);
      }

      @Override
      public void onCompleted(Download download) {
         Timber.d("onCompleted : %s", download.getId());
         NewDownloadModel newDownloadModel = PdfDownloadFragment.this.getDownloadModelByUrl(download.getUrl());
         if (newDownloadModel != null) {
            Timber.d(download.toString());
            // An ETA of -1 and speed 0 mark a row with no live transfer, the same values
            // refreshDownload uses.
            PdfDownloadFragment.this.adapter.updateTask(download, -1L, 0L);
            // Downloads under 1 KB are treated as failed
            if (download.getTotal() < 1024L) {
               FragmentActivity activity = PdfDownloadFragment.this.activity;
               androidx.appcompat.widget.b_2.m(activity, com.examo.android.R.string.error_downloading, activity, 0);
               // Removal drops the Fetch record, the file and the list entry; for example a
               // 300-byte result fails the 1024 check and leaves the list.
               PdfDownloadFragment.this.removeDownload(download);
            }
         }
      }

      @Override
      public void onAdded(Download download) {
         NewDownloadModel newDownloadModel = PdfDownloadFragment.this.getDownloadModelByUrl(download.getUrl());
         if (newDownloadModel != null) {
            Timber.d(download.toString());
            // A record can outlive its file; a missing file drops the record from Fetch and the
            // list instead of showing a row for it.
            File f = new File(download.getFile());
            if (f.exists()) {
               PdfDownloadFragment.this.adapter.upsertTask(download);
            } else {
               PdfDownloadFragment.this.downloadManager.remove(download.getId());
               PdfDownloadFragment.this.viewModel.deleteFileFromDownloadList(download.getUrl(), "PDF_DOWNLOAD_LIST");
            }
         }
      }

      @Override
      public void onPaused(Download download) {
         PdfDownloadFragment.this.refreshDownload(download);
      }

      @Override
      public void onQueued(Download download, boolean waitingOnNetwork) {
         PdfDownloadFragment.this.refreshDownload(download);
      }

      @Override
      public void onResumed(Download download) {
         PdfDownloadFragment.this.refreshDownload(download);
      }

      @Override
      public void onCancelled(Download download) {
         PdfDownloadFragment.this.refreshDownload(download);
      }

      @Override
      public void onRemoved(Download download) {
         // Removed and deleted downloads update the row without the model lookup that
         // refreshDownload does.
         PdfDownloadFragment.this.adapter.updateTask(download, -1L, 0L);
      }

      @Override
      public void onDeleted(Download download) {
         PdfDownloadFragment.this.adapter.updateTask(download, -1L, 0L);
      }
   };

   public PdfDownloadFragment() {
   }

   public PdfDownloadFragment(DownloadFragmentListener listener) {
   }

   @Override
   public final void removeDownload(Download download) {
      NewDownloadModel newDownloadModel = this.getDownloadModelByUrl(download.getUrl());
      if (newDownloadModel != null) {
         Timber.d(download.toString());
         // Fetch's remove drops the record but leaves the file on disk, so the file is deleted
         // separately below.
         this.downloadManager.remove(download.getId());
         File fdelete = new File(download.getFile());
         if (fdelete.exists()) {
            fdelete.delete();
         }

         this.viewModel.deleteFileFromDownloadList(download.getUrl(), "PDF_DOWNLOAD_LIST");
      }

      // Runs even for a URL with no model, so the empty layout appears as soon as the last item
      // goes.
      this.updateVisibility();
   }

   @Override
   public final void encryptDownloadedFile(Download download) {
      Timber.d("Encrypted : Called");
      NewDownloadModel model = this.viewModel.getNewDownloadModelByUrl(download.getUrl(), "PDF_DOWNLOAD_LIST");
      // Nothing happens when the session disables encryption or the URL has no model.
      if (!this.networkChecker.isEncryptionDisabled() && model != null) {
         Encryptor encryptor = Encryptor.getInstance();
         // Only a model whose encryption is "0" has its file encrypted, but setEncryptFile runs
         // whenever encryption is enabled, whatever that value was.
         if ("0".equals(model.getEncryption())) {
            encryptor.encryptFile(download.getFile());
         }

         this.viewModel.setEncryptFile(download.getUrl(), "PDF_DOWNLOAD_LIST");
         Timber.d("Encrypted : %s", download.getFile());
      }
   }

   @Override
   public final NewDownloadModel getDownloadModelByUrl(String url) {
      return this.viewModel.getNewDownloadModelByUrl(url, "PDF_DOWNLOAD_LIST");
   }

   /**
    * Shared handler for state changes that carry no speed data.
    */
   public final void refreshDownload(Download download) {
      NewDownloadModel newDownloadModel = this.getDownloadModelByUrl(download.getUrl());
      if (newDownloadModel != null) {
         Timber.d(download.toString());
         this.adapter.updateTask(download, -1L, 0L);
      }
   }

   @Override
   public final void onPauseDownload(int id) {
      Timber.d("onPauseDownload : %s", id);
      // The id goes straight to Fetch, which reports the resulting change through
      // downloadListener.
      this.downloadManager.pause(id);
   }

   @Override
   public final void onResumeDownload(int id) {
      Timber.d("onResumeDownload : %s", id);
      this.downloadManager.resume(id);
   }

   @Override
   public final void onRetryDownload(int id) {
      Timber.d("onRetryDownload : %s", id);
      this.downloadManager.retry(id);
   }

   public final void loadLatestDownload() {
      // Null means no download is pending, and the method does nothing.
      NewDownloadModel newDownloadModel = this.viewModel.getLatestPdfDownloadModel();
      if (newDownloadModel != null) {
         Timber.d(newDownloadModel.toString());
         Timber.d("GROUP_PDF_ID : %s", Integer.valueOf(1590154417));
         // A URL already in the list is not queued again; only a message results.
         if (this.viewModel.isDownloadAlreadyPresentUsingURL(newDownloadModel.getDownloadLink(), "PDF_DOWNLOAD_LIST")) {
            FragmentActivity activity = this.activity;
            androidx.appcompat.widget.b_2.m(activity, com.examo.android.R.string.already_in_downloads, activity, 0);
         } else {
            // The model is added and the views updated before enqueueing, so onAdded and
            // onProgress find it by URL.
            this.viewModel.addToDownloadList(newDownloadModel, "PDF_DOWNLOAD_LIST");
            this.updateVisibility();
            // The saved path is the file target, and the group id set below is the one onResume
            // loads.
            Request request = new Request(newDownloadModel.getDownloadLink(), newDownloadModel.getSavedPath());
            // PDF download group id
            request.setGroupId(1590154417);
            this.downloadManager.enqueue(request, androidx.appcompat.widget.a_2.a, androidx.activity.k_2.a);
         }

         // Cleared in both branches so the same pending model is not handled again by a later
         // onViewCreated or permission result.
         this.viewModel.setLatestPdfDownloadModel(null);
      }
   }

   public final void updateVisibility() {
      // A non-empty list shows the RecyclerView and hides the proceed layout; an empty list does
      // the reverse.
      if (this.viewModel.getNewDownloadModelList("PDF_DOWNLOAD_LIST").size() > 0) {
         ((RecyclerView)this.binding.upSellRecycler).setVisibility(0);
         ((LinearLayout)this.binding.proceed).setVisibility(8);
      } else {
         ((RecyclerView)this.binding.upSellRecycler).setVisibility(8);
         ((LinearLayout)this.binding.proceed).setVisibility(0);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent; the root LinearLayout fills the binding's first two slots.
      View rootView = inflater.inflate(com.examo.android.R.layout.fragment_new_download_pdf, null, false);
      LinearLayout frameLayout = (LinearLayout)rootView;
      // missingId moves ahead with each lookup, so the exception names the first view not found.
      // Example: switch found and no_item_layout absent leaves missingId at no_item_layout.
      int missingId = com.examo.android.R.id.networkSwitch;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.networkSwitch);
      if (switchCompat != null) {
         missingId = com.examo.android.R.id.no_item_layout;
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.no_item_layout);
         if (linearLayout != null) {
            missingId = com.examo.android.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.recyclerView);
            if (recyclerView != null) {
               this.binding = new CourseUpsellDialogBinding(frameLayout, frameLayout, switchCompat, linearLayout, recyclerView, 2);
               return this.binding.asLinearLayout();
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }

   @Override
   public final void onPause() {
      super.onPause();
      // The same instance given to addListener in onResume, so Fetch really drops it and no row
      // updates arrive while paused.
      this.downloadManager.removeListener(this.downloadListener);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only request 200 with the first result granted loads the pending download; every other
      // case, other request codes included, shows the permission message.
      if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == 0) {
         this.loadLatestDownload();
      } else {
         Timber.d("onRequestPermissionsResult");
         FragmentActivity activity = this.activity;
         androidx.appcompat.widget.b_2.m(activity, com.examo.android.R.string.permission_not_enabled, activity, 0);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      Timber.d("onResume");
      // Fetch calls return the Fetch instance, so addListener is chained onto the same object
      // after the group query starts.
      this.downloadManager.getDownloadsInGroup(1590154417, new DownloadListCallback(this)).addListener(this.downloadListener);
      this.updateVisibility();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // requireActivity and requireContext throw if the fragment is not attached.
      this.activity = this.requireActivity();
      this.networkChecker = new UserSession(this.requireContext());
      this.fragment = this;
      this.viewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
      // Must be set before loadLatestDownload below, which enqueues on it.
      this.downloadManager = Appx.downloadManager;
      ((RecyclerView)this.binding.upSellRecycler).setLayoutManager(new LinearLayoutManager(this.activity));
      ((SwitchCompat)this.binding.header).setOnCheckedChangeListener(new WifiOnlyCheckListener(this));
      this.adapter = new DownloadAdapter(this.activity, this, this.fragment);
      ((RecyclerView)this.binding.upSellRecycler).setAdapter(this.adapter);
      // Needs viewModel, downloadManager and binding from above; downloadListener is not
      // registered until onResume runs.
      this.loadLatestDownload();
      Timber.d("GROUP_PDF_ID : %s", Integer.valueOf(1590154417));
      Timber.d("onViewCreated");
   }
}
