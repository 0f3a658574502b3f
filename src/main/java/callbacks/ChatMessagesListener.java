package callbacks;

/**
 * Chat screen of a folder course room, handed to FolderCourseChatRoomViewModel.onMessagesLoaded
 * with each snapshot of the room's messages.
 */
public interface ChatMessagesListener {
}
