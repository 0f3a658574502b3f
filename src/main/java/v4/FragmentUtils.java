package v4;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Puts fragments into a container of the activity behind a context. replace swaps the container's
 * content; add, show, load and open put the page on top with a back-stack entry, so Back returns.
 * As a chart listener it ignores taps on values.
 */
public class FragmentUtils implements OnChartValueSelectedListener {

    public static FragmentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    private static FragmentTransaction transaction(Context context) {
        return activityOf(context).getSupportFragmentManager().beginTransaction();
    }

    public static void replaceFragment(Context context, int containerId, Fragment fragment, String tag) {
        transaction(context).replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void addFragment(Context context, int containerId, Fragment fragment, String tag) {
        transaction(context).add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        addFragment(context, containerId, fragment, tag);
    }

    public static void openFragment(Context context, int containerId, Fragment fragment, String tag) {
        addFragment(context, containerId, fragment, tag);
    }

    public static void loadFragment(Context context, int containerId, Fragment fragment, String tag) {
        transaction(context).replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
