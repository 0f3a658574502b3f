/*
 * Caches the product list of a StudyMaterialFragment3 in its preferences editor when a product
 * request succeeds. A 401 status instead ends with the fragment's refreshHost().
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import com.tornevo.core.model.ProductResponse;
import com.examo.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public final class StoreListCallback implements Callback<ProductResponse> {
   public final  StudyMaterialFragment3 fragment;

      public StoreListCallback( StudyMaterialFragment3 fragment) {
         this.fragment = fragment;
      }

   @Override
   public final void onFailure(Call<ProductResponse> call, Throwable t) {
   }

   @Override
   public final void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
      // A successful reply with a null body matches neither branch, because its code is not 401,
      // so nothing is written.
      if (response.isSuccessful() && response.body() != null) {
         // Stores the string that Gson().toJson builds from getData() under STORE_LIST_DATA,
         // replacing any earlier value.
         fragment.prefsEditor.putString("STORE_LIST_DATA", (new Gson()).toJson(response.body().getData()));
         fragment.prefsEditor.commit();
      } else if (401 == response.code()) {
    	 FragmentActivity activity = fragment.hostActivity;
    	 androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, 0);
         fragment.refreshHost();
      }

   }
}
