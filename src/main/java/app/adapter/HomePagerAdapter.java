package app.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.ResultFragment;
import app.ui.TestSubjectiveDownloadFragment;
import app.ui.TestSubjectiveUploadFragment;
import app.views.ResultCallback;

/**
 * Supplies the fragments for a ViewPager2 with two or three tabs: download, upload and, when
 * hasExtraTab is set, results. Each fragment is given the same callback.
 */
public final class HomePagerAdapter extends FragmentStateAdapter
{
    public ResultCallback activity;
    public boolean hasExtraTab;

    public HomePagerAdapter( FragmentManager fragmentManager, Lifecycle lifecycle, Activity activity, boolean hasExtraTab )
    {
        super( fragmentManager, lifecycle );
        // The activity must implement ResultCallback, or this cast throws ClassCastException.
        this.activity = (ResultCallback) activity;
        this.hasExtraTab = hasExtraTab;
    }

    @Override
    public Fragment createFragment( int position )
    {
        if ( position == 0 )
        {
            return new TestSubjectiveDownloadFragment( activity );
        }
        else if ( position == 1 )
        {
            return new TestSubjectiveUploadFragment( activity );
        }
        else if ( position == 2 )
        {
            return new ResultFragment( activity );
        }
        // ViewPager2 asks only for positions below getItemCount, so this null is not reached in
        // normal paging; position 2 is reached only when hasExtraTab is true.
        return null;
    }

    @Override
    public int getItemCount()
    {
        return hasExtraTab ? 3 : 2;
    }
}
