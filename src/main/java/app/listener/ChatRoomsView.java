package app.listener;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.List;

/**
 * Receives a course's chat rooms from FolderCourseChatRoomViewModel.getChatRooms.
 */
public interface ChatRoomsView {
    void showChatRooms(List<? extends FolderCourseChatRoomModel> list);
}
