package app.callback;

import com.tornevo.core.model.CurrentAffairBytesModel;

import java.util.List;

/**
 * Receives the current affairs bytes.
 */
public interface BytesListener {
    void onBytesLoaded(List<CurrentAffairBytesModel> bytes);
}
