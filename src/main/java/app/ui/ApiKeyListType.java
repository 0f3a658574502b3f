/*
 * Captures the generic type List<YoutubeApiResponseItem> so that Gson can deserialize JSON arrays
 * into that element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import com.tornevo.core.model.YoutubeApiResponseItem;

import java.util.List;

class ApiKeyListType extends TypeToken<List<YoutubeApiResponseItem>> {
    public ApiKeyListType() {
    }
}
