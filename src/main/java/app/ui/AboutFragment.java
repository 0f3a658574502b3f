/*
 * Shows a static about screen: onCreateView inflates the about layout without attaching it to the
 * container, and onViewCreated only passes through to the base fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.examo.android.R;

public class AboutFragment extends CheckoutFragment2
{
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				return inflater.inflate(R.layout.about_activity_fragment, container, false);
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
				super.onViewCreated(view, savedInstanceState);
		}
}
