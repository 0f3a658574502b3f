package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.AppUtils;

import com.examo.android.R;

/**
 * Refer and earn, opened from the settings screen: the referral credits the user has earned and a
 * button that shares the app's store link with the user as referrer.
 */
public class ReferAndEarnFragment extends CheckoutFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refer_and_earn, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.referral_credits)).setText(getResources().getString(R.string.rs) + " " + preferences.getString("AVAILABLE_REFERRAL_CREDITS", "0"));
        view.findViewById(R.id.refer_button).setOnClickListener(v -> shareReferral());
    }

    public final void shareReferral() {
        String link = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName()
                + "&referrer=" + sessionManager.getUserId();
        AppUtils.shareText(requireContext(), getResources().getString(R.string.download_the) + "\n" + link);
    }
}
