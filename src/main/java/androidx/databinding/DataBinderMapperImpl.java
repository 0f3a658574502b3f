package androidx.databinding;

import android.view.View;

import app.binding.SpecialLiveListItemBinding;

import com.examo.android.R;

/**
 * The app's layout-to-binding map that DataBindingUtil loads (the data binding compiler writes this
 * class in a Gradle build): the one data-bound layout the app inflates, special_live_list_item.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.special_live_list_item ? new SpecialLiveListItemBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
