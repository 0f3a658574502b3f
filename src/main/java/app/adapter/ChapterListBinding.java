package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.Objects;

/**
 * Diff rules of the chat room list: a room is known by its name; its content is its name, image
 * and creation time.
 */
public final class ChapterListBinding extends DiffUtil.ItemCallback<FolderCourseChatRoomModel> {
    @Override
    public boolean areItemsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
        return Objects.equals(oldItem.getRoom_name(), newItem.getRoom_name());
    }

    @Override
    public boolean areContentsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
        return Objects.equals(oldItem.getRoom_name(), newItem.getRoom_name())
                && Objects.equals(oldItem.getRoom_image(), newItem.getRoom_image())
                && Objects.equals(oldItem.getCreated_at(), newItem.getCreated_at());
    }
}
