package app.adapter;

import android.widget.CompoundButton;

import com.tornevo.core.model.CourseUpSellModel;

/**
 * The check box of an up-sell course: reports the course, its new state and the course being
 * bought to the adapter's listener.
 */
public final class UpSellCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final UpSellAdapter adapter;
    public final CourseUpSellModel item;

    public UpSellCheckListener(UpSellAdapter adapter, CourseUpSellModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        adapter.listener.onCourseChecked(item, checked, adapter.courseModel);
    }
}
