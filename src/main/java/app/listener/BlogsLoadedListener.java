package app.listener;

import com.tornevo.core.model.NewBlogsDataModel;

import java.util.List;

/**
 * Receives the blogs fetched by CurrentAffairsViewModel.getNewBlogs.
 */
public interface BlogsLoadedListener {
    void onBlogsLoaded(List<NewBlogsDataModel> list);
}
