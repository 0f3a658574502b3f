/*
 * Shows one onboarding page as an image whose background resource id comes from the fragment
 * arguments. Factory.newInstance stores the id under param3, onCreate reads it back into
 * backgroundResId, and onCreateView inflates the layout, checks that the image view exists and
 * applies the id as its background.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.examo.android.R;
import app.dispatch.DialogTestTitleBinding;

import java.util.LinkedHashMap;
import androidx.viewbinding.ViewBindings;

public final class OnBoardingFragment extends CheckoutFragment2 {

    public DialogTestTitleBinding binding;
    public int backgroundResId;
    public static final Factory FACTORY = new Factory();
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public static final class Factory {
        /**
         * Passing the id through the arguments instead of a field lets it survive re-creation,
         * because onCreate reads it back from there.
         */
        public final OnBoardingFragment newInstance(int backgroundResId) {
            OnBoardingFragment fragment = new OnBoardingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("param3", backgroundResId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays 0 when no arguments are set, and setBackgroundResource(0) then removes the
            // image's background.
            this.backgroundResId = this.requireArguments().getInt("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        // A missing image view fails here with its resource name in the message.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new DialogTestTitleBinding((RelativeLayout) view, imageView, 4);
        ((ImageView) binding.imageView).setBackgroundResource(this.backgroundResId);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

}
