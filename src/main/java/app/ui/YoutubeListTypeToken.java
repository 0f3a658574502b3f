package app.ui;

import com.tornevo.core.model.YoutubeApiResponseItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for Gson.
class YoutubeListTypeToken extends TypeToken<List<YoutubeApiResponseItem>> {
    /**
     * Gson reads the list element type from this subclass's generic superclass.
     */
    public YoutubeListTypeToken() {
    }
}
