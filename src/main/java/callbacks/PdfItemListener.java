package callbacks;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;

/**
 * Owner of a PdfVideoAdapter: plays a Vimeo item and keeps the record the streaming screen opens.
 */
public interface PdfItemListener {
    void playVimeoVideo(AllRecordYoutubeClassModel record);

    void setSelectedRecord(AllRecordModel record);
}
