package app.listener;

import com.tornevo.core.model.ShortsDataModel;

import java.util.List;

/**
 * Receives each page of shorts from ShortsViewModel.
 */
public interface ShortsView {
    void onShortsLoaded(List<ShortsDataModel> shorts);
}
