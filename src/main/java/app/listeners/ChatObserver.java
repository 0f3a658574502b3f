/*
 * Feeds either a chat screen or a course category screen from observed data, picked by the kind
 * code given at construction. For the chat, each snapshot child is read as a message and only
 * those flagged "0" are kept. Kept messages from anyone but the signed-in user are marked read,
 * both locally and through the chat view model. The kept messages then replace the adapter's whole
 * list.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.ui.CourseCategoryFragment;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import util.AppUtils;
import timber.log.Timber;

public final class ChatObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChatObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {

        switch (kind) {
            case 0:
                AdminUserChatActivity chat = (AdminUserChatActivity) target;
                DataSnapshot chatModel = (DataSnapshot) value;
                ArrayList list = new ArrayList();
                // Children are visited in the order the snapshot returns them, and the messages
                // are appended in that same order.
                Iterator<DataSnapshot> iterator = chatModel.getChildren().iterator();
                while (iterator.hasNext()) {
                    DataSnapshot entry = iterator.next();
                    DatabaseReference uChatModel = entry.getRef();
                    AdminUserChatModel adminModel = entry.getValue(AdminUserChatModel.class);
                    // Comparing with "0" ignoring case works like equals. An entry whose flag is
                    // null or anything else is skipped entirely, so it is neither marked read nor
                    // shown.
                    if (adminModel.getUserFlag() != null && adminModel.getUserFlag().equalsIgnoreCase("0")) {
                        // The signed-in user's own messages keep their read status. Only other
                        // users' messages are set to "1" and reported by their key.
                        if (!adminModel.getUserId().equals(chat.loginManager.getUserId())) {
                            adminModel.setReadStatus("1");
                            Timber.d("Key - %s", uChatModel.getKey());
                            chat.chatViewModel.setReadStatus();
                            chat.chatViewModel.updateReadStatus(uChatModel.getKey());
                        }
                        list.add(adminModel);
                    }
                }
                // When no message was kept, the first-message preference is stored as false.
                if (list.isEmpty())
                    chat.preferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply();

                if (!AppUtils.isListEmpty(list)) {
                    Timber.d("getAdminUserChats : %s", list.toString());
                    MessagesListAdapter<AUUIChatModel> adapter = chat.messagesAdapter;
                    // clear() empties the adapter's items, if any, and notifies the change.
                    adapter.clear();
                    // Each kept model becomes a UI message whose user carries the same id and
                    // name, with an empty string as its third argument.
                    ArrayList<AUUIChatModel> messages = new ArrayList<>();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        AdminUserChatModel chat2 = (AdminUserChatModel) it.next();
                        ChatUser user = new ChatUser(chat2.getUserId(), chat2.getUserName(), "");
                        messages.add(new AUUIChatModel(chat2.getUserId(), chat2.getUserName(),
                                chat2.getUserComment(), chat2.getUserFlag(), (Long) chat2.getPostedAt(), user, chat2.getUserEmail(), chat2.getUserPhone(), chat2.getReadStatus(), chat2.getImage()));
                    }
                    chat.messagesAdapter.addToEnd(messages, true);
                }
                break;
            default:
                // Handled the same way as kind 1 in ChangeObserver.
                CourseCategoryFragment category = (CourseCategoryFragment) target;
                CourseSubCategoryResponse subCategory = (CourseSubCategoryResponse) value;
                if (subCategory != null) category.showSubCategories(subCategory);
                break;
        }
    }
}
