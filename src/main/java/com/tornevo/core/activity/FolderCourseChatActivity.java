/*
 * Shows and sends the messages of one chat room of a course. onCreate rebuilds the room from JSON
 * stored in shared preferences under SELECTED_CHAT_ROOM and takes the course from
 * FolderCourseViewModel or from courseViewModel, as the isFolder extra says; if either is missing,
 * the screen closes. The chat view model is set up with the same flag, then asked for the course's
 * messages with this activity as its ChatMessagesListener, and it answers through showMessages.
 * sendMessage hands trimmed text to that same view model.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.gson.Gson;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CheckoutActivity;
import callbacks.ChatMessagesListener;
import util.AppUtils;

/**
 * The messages of the chat room picked on the rooms screen (kept under SELECTED_CHAT_ROOM) of the
 * selected course, and the box to write in it. "isFolder" tells a folder course from a plain one.
 */
public final class FolderCourseChatActivity extends CheckoutActivity implements ChatMessagesListener {

    /**
     * Read from the intent; it picks the view model that supplies the course and is passed on to
     * the chat view model's init.
     */
    public boolean isFolder;
    public String courseId;
    public FolderCourseChatRoomModel chatRoom;
    public FolderCourseChatRoomViewModel chatRoomViewModel;
    public MessagesListAdapter<AUUIChatModel> messagesAdapter;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        isFolder = getIntent().getBooleanExtra("isFolder", false);
        // Gson returns null for a null string, so a missing preference leaves chatRoom null, and
        // the check below closes the screen.
        chatRoom = new Gson().fromJson(prefs.getString("SELECTED_CHAT_ROOM", null), FolderCourseChatRoomModel.class);
        if (getSupportActionBar() != null) {
            // The title is set before the null check, so it falls back to an empty string when no
            // room was stored.
            getSupportActionBar().setTitle(chatRoom != null ? chatRoom.getRoom_name() : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The course is read the same way the rooms screen read it.
        CourseModel course = isFolder ? new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse()
                : courseViewModel.getSelectedCourseModel();
        if (chatRoom == null || course == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        courseId = course.getId();

        // The signed-in user's id is the adapter's sender id, which is how the chat list tells the
        // user's own messages from other people's.
        messagesAdapter = new MessagesListAdapter<>(loginManager.getUserId());
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(messagesAdapter);
        messageInput = findViewById(R.id.comment_input);
        messageInput.setFilters(AppUtils.getChatInputFilters());
        ((Button) findViewById(R.id.post_reply)).setOnClickListener(v -> sendMessage());

        chatRoomViewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        // The view model is set up with the course kind before messages are requested from it.
        chatRoomViewModel.init(isFolder);
        chatRoomViewModel.getMessages(this, courseId);
    }

    /** Called by the view model with all messages of the room, oldest first, on every change. */
    public void showMessages(List<AdminUserChatModel> messages) {
        ArrayList<AUUIChatModel> list = new ArrayList<>();
        for (AdminUserChatModel message : messages) {
            // Each author becomes a ChatUser with an empty avatar string.
            ChatUser user = new ChatUser(message.getUserId(), message.getUserName(), "");
            list.add(new AUUIChatModel(message.getUserId(), message.getUserName(), message.getUserComment(),
                    message.getUserFlag(), message.getPostedAt(), user, message.getUserEmail(), message.getUserPhone(),
                    message.getReadStatus(), message.getImage()));
        }
        // The list is cleared before adding, so each update replaces what is shown instead of
        // adding the messages already on screen a second time.
        messagesAdapter.clear();
        messagesAdapter.addToEnd(list, true);
    }

    private void sendMessage() {
        String text = messageInput.getText().toString().trim();
        // Input that is only whitespace trims to empty and is refused with a toast.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.enter_comment_first, Toast.LENGTH_SHORT).show();
        } else if (prefs.getBoolean("IS_USER_BLOCKED", false)) {
            // Users on the block list may read but not write.
            Toast.makeText(this, R.string.comment_disabled, Toast.LENGTH_SHORT).show();
        } else {
            chatRoomViewModel.sendMessage(loginManager.getUserId(), loginManager.getName(), text);
            // The box is cleared only once the text has been handed on, so a refused message keeps
            // its text.
            messageInput.setText("");
        }
    }
}
