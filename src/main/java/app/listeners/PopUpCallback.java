/*
 * Handles the reply to a pop-up fetch for the current affairs screen. A successful body replaces
 * the activity's pop-up list and copies each pop-up's fields into five keyed collections that
 * share one running counter. It then schedules a follow-up task to run after five seconds. A
 * failed call and an error status both show a server error toast.
 */
package app.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.examo.android.R;

import java.util.Iterator;

import billing.CourseCacheCleaner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class PopUpCallback implements Callback<PopUpResponseModel> {
    public final CurrentAffairsActivity activity;
    public final CourseCacheCleaner prefs;

    public PopUpCallback(CurrentAffairsActivity activity, CourseCacheCleaner prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }
    @Override
    public final void onFailure(Call<PopUpResponseModel> call, Throwable t) {
        Timber.d(androidx.appcompat.widget.b_2.q(t, android.support.v4.media.c_2.j("fetchPopUps Failure : ")));
        Toast.makeText(activity.getApplication(), activity.getApplication().getResources().getString(R.string.server_error), 0).show();
    }

    @Override
    public final void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
        // On an unsuccessful response a toast is shown, an unauthorized status is handled, and
        // nothing is stored.
        if (!response.isSuccessful()) {
            if (401 == response.code()) {
                activity.handleUnauthorized();
            }
            Toast.makeText(activity.getApplication(), activity.getApplication().getResources().getString(R.string.server_error), 0).show();
        } else {
            // The key is stored before the body is read, so it is written even when the list is
            // empty.
            prefs.store("POPUP_API_VERSION");
            PopUpResponseModel popUpResponseModel = (PopUpResponseModel) response.body();
            activity.popUps = popUpResponseModel.getPopUpModelArrayList();
            Iterator it = activity.popUps.iterator();
            while (it.hasNext()) {
                PopUpModel model = (PopUpModel) it.next();
                // popUpCount is not reset here, so keys continue from earlier calls: with a count
                // of 2 and three pop-ups, keys 2, 3 and 4 are filled and the count ends at 5.
                activity.titles.put(activity.popUpCount, model.getTitle());
                activity.imageLinks.put(activity.popUpCount, model.getImageLink());
                activity.typeFlags.put(activity.popUpCount, model.getTypeFlag());
                activity.urls.put(activity.popUpCount, model.getUrl());
                activity.itemIds.put(activity.popUpCount, model.getItemId());
                activity.popUpCount++;
            }
            // The no-argument Handler binds to the looper of the thread that runs this callback.
            new Handler().postDelayed(new androidx.emoji2.text.l_2(this, 3), 5000L);
            if (401 == response.code()) {
                activity.handleUnauthorized();
            }
        }
    }
}
