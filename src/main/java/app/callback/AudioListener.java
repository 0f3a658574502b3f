package app.callback;

import com.tornevo.core.model.AllRecordModel;

/**
 * Activity that hosts the audio list.
 */
public interface AudioListener {
    // Keeps the picked audio for the player screen that opens next.
    void setSelectedRecord(AllRecordModel record);
}
