package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.ProductResponse;
import com.examo.android.R;

 /**
  * Caches the store list in preferences; a failed call or an empty body leaves the cached value
  * unchanged.
  */
 public final class StoreListCallback implements am.d_2<ProductResponse> {
   public final  StudyMaterialFragment3 fragment;

      public StoreListCallback( StudyMaterialFragment3 fragment) {
         this.fragment = fragment;
      }

   @Override
   public final void onFailure(am.b_2<ProductResponse> call, Throwable t) {
   }

   @Override
   public final void onResponse(am.b_2<ProductResponse> call, am.x_2<ProductResponse> response) {
      if (response.a() && response.b != null) {
         // Stores the string that hf.j_2().h builds from getData() under STORE_LIST_DATA,
         // replacing any earlier value.
         fragment.prefsEditor.putString("STORE_LIST_DATA", (new hf.j_2()).h(response.b.getData()));
         // commit() writes synchronously, so the value is on disk before this callback returns.
         fragment.prefsEditor.commit();
      } else if (401 == response.a.z) {
    	 FragmentActivity activity = fragment.hostActivity;
    	 androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, 0);
         fragment.refreshHost();
      }

   }
}
