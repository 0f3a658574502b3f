/*
 * Forwards each check-box change for one upsell item to the owning adapter's listener. It passes
 * the new checked state and the adapter's course model, both read at the moment of the change.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.tornevo.core.model.CourseUpSellModel;

public final class CourseUpSellCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final UpSellAdapter adapter;
    public final CourseUpSellModel item;

    public CourseUpSellCheckListener(UpSellAdapter adapter, CourseUpSellModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        UpSellAdapter upSellAdapter = this.adapter;
        CourseUpSellModel courseUpSellModel = this.item;
        upSellAdapter.listener.onUpSellChecked(courseUpSellModel, checked, upSellAdapter.courseModel);
    }
}
