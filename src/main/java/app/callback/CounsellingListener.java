package app.callback;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

/**
 * Receives the counselling sessions loaded for the home screen.
 */
public interface CounsellingListener {
    void onCounsellingLoaded(List<CounsellingDataModel> list);
}
