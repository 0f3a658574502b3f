package app.listener;

import com.tornevo.core.model.HlsQualityModel;

import java.util.List;

/**
 * Receives the HLS qualities fetched for a video.
 */
public interface HlsCallback {
    void onHlsQualitiesLoaded(List<HlsQualityModel> hlsQualities);
}
