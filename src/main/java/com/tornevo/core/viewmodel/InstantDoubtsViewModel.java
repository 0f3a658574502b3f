/*
 * Reads a picked image into memory, turns it into a Base64 data URL and posts it as an instant
 * doubt, handing the matched questions to the upload screen. A matched question's answer is then
 * fetched by id, and its video URL and view id go to the answer screen; updateViews later reports
 * watch times against a view id. Each request runs through Retrofit's enqueue. Every callback that
 * drives a screen hides the progress indicator first, signs the user out on HTTP 401, and
 * otherwise toasts the server's message or a fallback string.
 */
package com.tornevo.core.viewmodel;

import android.util.Base64;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.InstantDoubtsAnswerActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Asks an instant doubt from a photo (post/doubtnut_ask). The photo is sent inline as a data: URL
 * in image_url; the questions matched to it go back to the upload screen. A matched question's
 * answer video is then shown, and the time it was watched reported.
 */
public class InstantDoubtsViewModel extends ViewModel {

    /** extension is the picked file's, dot included (".png" when unknown). */
    public void uploadImage(final UploadImageActivity activity, InputStream inputStream, String extension) {
        String imageUrl;
        // try-with-resources closes the caller's stream whether the copy ends normally or with an
        // IOException, so the caller must not reuse it afterwards.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1; the whole image stays in memory and is
            // then encoded in one piece.
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            String type = extension.replace(".", "").toLowerCase();
            // The MIME subtype comes from the extension: ".JPG" becomes "jpg", which is mapped to
            // "jpeg", giving "data:image/jpeg;base64,..."; ".png" gives
            // "data:image/png;base64,...". NO_WRAP keeps the Base64 text free of line breaks.
            imageUrl = "data:image/" + ("jpg".equals(type) ? "jpeg" : type) + ";base64,"
                    + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A read failure ends here, before any progress is shown or any request is made.
            Timber.d("uploadImage: %s", e.getMessage());
            Toast.makeText(activity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            return;
        }
        // Progress is shown only after encoding succeeded, so every path that shows it reaches a
        // dismissProgress in the callback.
        activity.showProgress();
        ApiClient.getInstance().getApi().askInstantDoubt(imageUrl).enqueue(new Callback<InstantDoubtsResponse>() {
            @Override
            public void onResponse(Call<InstantDoubtsResponse> call, Response<InstantDoubtsResponse> response) {
                activity.dismissProgress();
                // Matches need a 2xx status, a parsed body and non-null data; anything else falls
                // through to the 401 or message branches.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    activity.showMatchedQuestions(response.body().getData());
                } else if (response.code() == 401) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    activity.signOut();
                } else {
                    // For other statuses the server's message is shown when a body was parsed;
                    // Retrofit leaves body() null on an error status, so the fallback string
                    // appears then.
                    Toast.makeText(activity, response.body() != null ? response.body().getMessage()
                            : activity.getString(R.string.no_response_from_server), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InstantDoubtsResponse> call, Throwable t) {
                // Network and conversion failures arrive here rather than in onResponse.
                Timber.d("uploadImage: %s", t.getMessage());
                activity.dismissProgress();
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The answer video of a matched question (post/doubtnut_view_answer). The question asked is
     * not kept by the upload screen, so no parent id is sent.
     */
    public void getAnswer(final InstantDoubtsAnswerActivity activity, String questionId) {
        activity.showProgress();
        ApiClient.getInstance().getApi().viewInstantDoubtAnswer(null, questionId).enqueue(new Callback<InstantDoubtsAnswerResponse>() {
            @Override
            public void onResponse(Call<InstantDoubtsAnswerResponse> call, Response<InstantDoubtsAnswerResponse> response) {
                activity.dismissProgress();
                InstantDoubtsAnswerResponse body = response.body();
                // A reply without a non-blank video URL counts as no answer, even with a 2xx
                // status, and goes to the message branch below.
                if (response.isSuccessful() && body != null && body.getData() != null && !AppUtils.isBlank(body.getData().getVideoUrl())) {
                    // The answer screen gets the view id as well, the id that updateViews takes.
                    activity.showAnswer(body.getData().getVideoUrl(), body.getData().getViewId());
                } else if (response.code() == 401) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    activity.signOut();
                } else {
                    // Unlike uploadImage, a blank server message also falls back to the default
                    // string.
                    Toast.makeText(activity, body != null && !AppUtils.isBlank(body.getMessage()) ? body.getMessage()
                            : activity.getString(R.string.no_response_from_server), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InstantDoubtsAnswerResponse> call, Throwable t) {
                Timber.d("getAnswer: %s", t.getMessage());
                activity.dismissProgress();
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Reports how long the answer was watched (post/doubtnut_update_views), in seconds. */
    public void updateViews(String viewId, String engageTime, String videoTime) {
        // No screen is passed in: both outcomes are only logged.
        ApiClient.getInstance().getApi().updateInstantDoubtViews(viewId, engageTime, videoTime)
                .enqueue(new Callback<InstantDoubtsUpdateViewResponseModel>() {
                    @Override
                    public void onResponse(Call<InstantDoubtsUpdateViewResponseModel> call, Response<InstantDoubtsUpdateViewResponseModel> response) {
                        Timber.d("updateViews: %s", response.code());
                    }

                    @Override
                    public void onFailure(Call<InstantDoubtsUpdateViewResponseModel> call, Throwable t) {
                        Timber.d("updateViews: %s", t.getMessage());
                    }
                });
    }
}
