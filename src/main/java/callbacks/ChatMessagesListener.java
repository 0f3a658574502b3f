package callbacks;

import com.tornevo.core.model.AdminUserChatModel;

import java.util.List;

/**
 * Chat screen of a folder course room, handed to FolderCourseChatRoomViewModel.onMessagesLoaded
 * with each snapshot of the room's messages.
 */
public interface ChatMessagesListener {
    // The room's messages, oldest first.
    void showMessages(List<AdminUserChatModel> messages);
}
