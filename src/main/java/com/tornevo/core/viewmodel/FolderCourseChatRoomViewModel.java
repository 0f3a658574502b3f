package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.ChatRoomsView;
import callbacks.ChatMessagesListener;
import timber.log.Timber;
import util.AppUtils;

/**
 * The chat rooms of a course in the realtime database: chatRooms/{folderCourses|courses}/{course
 * id}/{room key}. The room picked is kept under SELECTED_CHAT_ROOM for the chat screen.
 */
public class FolderCourseChatRoomViewModel extends AndroidViewModel {

    private boolean isFolder;
    private DatabaseReference roomsReference;
    private ValueEventListener roomsListener;

    public FolderCourseChatRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /** Whether the rooms are those of a folder course. */
    public void init(boolean isFolder) {
        this.isFolder = isFolder;
    }

    /** Lists the course's rooms, and again whenever they change. */
    public void getChatRooms(final ChatRoomsView view, String courseId) {
        removeRoomsListener();
        roomsReference = FirebaseDatabase.getInstance().getReference("chatRooms")
                .child(isFolder ? "folderCourses" : "courses").child(courseId);
        roomsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<FolderCourseChatRoomModel> rooms = new ArrayList<>();
                for (DataSnapshot room : snapshot.getChildren()) {
                    FolderCourseChatRoomModel model = room.getValue(FolderCourseChatRoomModel.class);
                    if (model != null) {
                        rooms.add(model);
                    }
                }
                view.showChatRooms(rooms);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Timber.d("getChatRooms: %s", error.getMessage());
            }
        };
        roomsReference.addValueEventListener(roomsListener);
    }

    public void setChatRoom(FolderCourseChatRoomModel room) {
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_CHAT_ROOM", new Gson().toJson(room)).apply();
    }

    /** Hands the messages of a room snapshot to the chat screen, oldest first. */
    public static void onMessagesLoaded(FolderCourseChatRoomViewModel viewModel, ChatMessagesListener listener, DataSnapshot snapshot) {
        List<AdminUserChatModel> messages = new ArrayList<>();
        for (DataSnapshot message : snapshot.getChildren()) {
            AdminUserChatModel model = message.getValue(AdminUserChatModel.class);
            if (model != null) {
                messages.add(model);
            }
        }
        listener.showMessages(messages);
    }

    private void removeRoomsListener() {
        if (roomsReference != null && roomsListener != null) {
            roomsReference.removeEventListener(roomsListener);
        }
    }

    @Override
    protected void onCleared() {
        removeRoomsListener();
        super.onCleared();
    }
}
