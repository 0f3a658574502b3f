package app.listener;

import com.tornevo.core.model.AllRecordModel;

/**
 * Receives the recorded video whose details were fetched, to play it.
 */
public interface PlayerCallback {
    void onRecordSelected(AllRecordModel record);
}
