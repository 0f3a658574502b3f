/*
 * Serves as one click handler for two adapters, and the branch it takes comes from the type fixed
 * by whichever constructor was used. For a live-record row, a locked item shows a short toast and
 * an unlocked one is opened through LiveRecordAdapter.openRecord. For a test-series row, a locked
 * item goes to the adapter listener's selectTestSeries and an unlocked one to openTestSeries.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.TestSeriesModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    // 0: live record item, 1: test series item
    public final int type;
    public final RecyclerView.Adapter target;
    public final Object model;
    public final boolean locked;

    public ItemClickListener(boolean locked, LiveRecordAdapter liveRecordAdapter, AllRecordModel allRecordModel) {
        this.type = 0;
        this.locked = locked;
        this.target = liveRecordAdapter;
        this.model = allRecordModel;
    }

    public ItemClickListener(TestSeriesAdapter testSeriesAdapter, boolean locked, TestSeriesModel testSeriesModel) {
        this.type = 1;
        this.target = testSeriesAdapter;
        this.locked = locked;
        this.model = testSeriesModel;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 falls through to the test-series branch, whose casts assume the
        // second constructor was used.
        switch (this.type) {
            case 0: {
                boolean locked = this.locked;
                LiveRecordAdapter liveRecordAdapter = (LiveRecordAdapter) this.target;
                AllRecordModel allRecordModel = (AllRecordModel) this.model;
                // These checks throw if the adapter or the record is null, before either outcome
                // runs.
                Intrinsics.checkNotNullParameter(liveRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel, "$video");
                if (locked) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(liveRecordAdapter.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    liveRecordAdapter.openRecord(allRecordModel);
                }
                return;
            }
            default: {
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter) this.target;
                boolean locked = this.locked;
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.model;
                if (locked) {
                    testSeriesAdapter.listener.selectTestSeries(testSeriesModel);
                } else {
                    testSeriesAdapter.openTestSeries(testSeriesModel);
                }
                return;
            }
        }
    }
}
