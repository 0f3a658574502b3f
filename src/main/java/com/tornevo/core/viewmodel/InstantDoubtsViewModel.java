package com.tornevo.core.viewmodel;

import android.util.Base64;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.InstantDoubtsResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Asks an instant doubt from a photo (post/doubtnut_ask). The photo is sent inline as a data: URL
 * in image_url; the questions matched to it go back to the upload screen.
 */
public class InstantDoubtsViewModel extends ViewModel {

    /** extension is the picked file's, dot included (".png" when unknown). */
    public void uploadImage(final UploadImageActivity activity, InputStream inputStream, String extension) {
        String imageUrl;
        try (InputStream in = inputStream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            String type = extension.replace(".", "").toLowerCase();
            imageUrl = "data:image/" + ("jpg".equals(type) ? "jpeg" : type) + ";base64,"
                    + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Timber.d("uploadImage: %s", e.getMessage());
            Toast.makeText(activity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.showProgress();
        ApiClient.getInstance().getApi().askInstantDoubt(imageUrl).enqueue(new Callback<InstantDoubtsResponse>() {
            @Override
            public void onResponse(Call<InstantDoubtsResponse> call, Response<InstantDoubtsResponse> response) {
                activity.dismissProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    activity.showMatchedQuestions(response.body().getData());
                } else if (response.code() == 401) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    activity.signOut();
                } else {
                    Toast.makeText(activity, response.body() != null ? response.body().getMessage()
                            : activity.getString(R.string.no_response_from_server), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InstantDoubtsResponse> call, Throwable t) {
                Timber.d("uploadImage: %s", t.getMessage());
                activity.dismissProgress();
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
