/*
 * Lets the user attach a file as a subjective test answer, or shows the submitted state when a
 * result already exists. onCreateView verifies seven child views, builds the binding and asks the
 * view model for a result. With no result it shows the upload form and wires its clicks; with a
 * result it shows the submitted layout. When an activity result with request code 100 and
 * RESULT_OK arrives, onActivityResult reads the whole file into memory, Base64-encodes it into
 * encodedFile and shows its display name. onResume reports step 1 to the ResultCallback given at
 * construction, if any.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.TestSeriesClickListener;
import app.binding.TabsLayoutBinding;
import app.callbacks.ResultCallback;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.examo.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class TestSubjectiveUploadFragment extends CheckoutFragment2 {
    /**
     * Its fields are used by role: bodyView is the form shown before a result exists,
     * listContainer is the view shown after, and titleText receives the chosen file's name.
     */
    public TabsLayoutBinding binding;
    public TestSubjectiveViewModel viewModel;
    public final static int DEFAULT_VALUE = 0;
    /**
     * The host activity, cast in onCreateView; onActivityResult uses it for the content resolver
     * and the toast, so it must be set before a result arrives.
     */
    public TestSubjectiveActivity activity;
    /**
     * Replaced with the Base64 text of each picked file; a later pick overwrites the earlier one.
     */
    public String encodedFile = (new StringBuilder()).toString();
    /**
     * Optional; it stays null when the no-argument constructor is used.
     */
    public ResultCallback listener;

    /**
     * Leaves listener null. onResume calls listener.setStep only when a listener is present.
     */
    public TestSubjectiveUploadFragment() {
    }

    /**
     * When Android recreates a fragment it calls the no-argument constructor, so after recreation
     * this callback is absent.
     */
    public TestSubjectiveUploadFragment(ResultCallback callback) {
        this.listener = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_test_subjective_upload, null, false);
        // i_ follows each lookup so the exception can name the first missing view.
        int i_ = R.id.file_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.file_name);
        if (textView != null) {
            i_ = R.id.remarks;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.remarks);
            if (editText != null) {
                i_ = R.id.submit;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.submit);
                if (textView2 != null) {
                    i_ = R.id.submitted_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.submitted_layout);
                    if (linearLayout != null) {
                        i_ = R.id.upload_file;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.upload_file);
                        if (textView3 != null) {
                            i_ = R.id.upload_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.upload_layout);
                            if (linearLayout2 != null) {
                                i_ = R.id.view_paper;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.view_paper);
                                if (textView4 != null) {
                                    binding = new TabsLayoutBinding((LinearLayout) view, textView, editText, textView2, linearLayout, textView3, linearLayout2, textView4);
                                    viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
                                    activity = (TestSubjectiveActivity) getActivity();
                                    // Final so that the click listener built in the else branch
                                    // can capture it.
                                    final TestSubjectiveResultModel result = viewModel.getTestSubjectiveResult();
                                    if (result == null) {
                                        // nothing submitted yet: show the upload form
                                        ((LinearLayout) binding.bodyView).setVisibility(View.VISIBLE);
                                        ((LinearLayout) binding.listContainer).setVisibility(View.GONE);
                                        ((TextView) binding.actionButton).setOnClickListener(new SubjectiveUploadClickListener(this, 0));
                                        ((TextView) binding.subtitleText).setOnClickListener(new FragmentClickListener(this, 3));
                                    } else {
                                        ((LinearLayout) binding.listContainer).setVisibility(View.VISIBLE);
                                        ((LinearLayout) binding.bodyView).setVisibility(View.GONE);
                                        ((TextView) binding.footerText).setOnClickListener(new TestSeriesClickListener(this, result, 16));
                                    }

                                    return binding.getContainer();
                                }
                            }
                        }
                    }
                }
            }
        }
        // i_ holds the ID of the lookup that returned null.
        String name = view.getResources().getResourceName(i_);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.listener != null) {
            // Runs on every resume, not only the first, so the callback hears step 1 each time
            // this screen comes back.
            this.listener.setStep(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("uy");
        // All three conditions must hold; a cancelled pick or a missing intent leaves encodedFile
        // unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && null != data) {
            Uri fileUri = null;
            fileUri = data.getData();
            try {
                // The whole file is buffered in memory before encoding. Base64 output is about
                // four thirds of the input, so a 3 MB file becomes roughly 4 MB of text, and
                // Base64.DEFAULT also adds line breaks.
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                // try-with-resources closes the stream even when a read throws.
                try (InputStream inputStream = activity.getContentResolver().openInputStream(fileUri)) {
                    // Only the bytes actually read are written, because the last chunk is usually
                    // partial; a 2500-byte file reads 1024, 1024 and then 452.
                    byte[] chunk = new byte[1024];
                    while (true) {
                        int read = inputStream.read(chunk);
                        if (read == -1) {
                            break;
                        }
                        bOut.write(chunk, 0, read);
                    }
                }
                byte[] buffer = bOut.toByteArray();

                encodedFile = android.util.Base64.encodeToString(buffer, Base64.DEFAULT);
                // The toast appears before the name lookup, so it shows even if that lookup fails.
                Toast.makeText(activity, activity.getResources().getString(R.string.file_selected_successfully), Toast.LENGTH_SHORT).show();
                String fileName = null;
                File finaluri = new File(fileUri.toString());
                // Content URIs get their name from OpenableColumns.DISPLAY_NAME; any other scheme
                // leaves fileName null, and the label shows empty text.
                if (fileUri.toString().startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getActivity().getContentResolver()
                                .query(fileUri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even if reading the
                        // name throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (fileUri.toString().startsWith("file://")) {
                    fileName = finaluri.getName();
                }

                binding.titleText.setText(fileName);
                Timber.d(encodedFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
