/*
 * Shows the chat rooms of the selected course in a list and opens a chat screen when one is
 * tapped. onCreateView builds the binding around the chat_rooms RecyclerView. onViewCreated then
 * creates the view models, wires the adapter, takes the selected course from the folder or the
 * course view model depending on isFolder, and asks the chat room view model for that course's
 * rooms. The fragment is passed as the ChatRoomsView, and showChatRooms is where a list reaches
 * the adapter. Taps come back through onChatRoomClicked, and onDestroyView drops the binding.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.examo.android.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.ChatRoomAdapter;
import app.binding.ChatRoomsBinding;
import app.listener.ChatRoomsView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRoomsFragment extends CheckoutFragment2 implements ChatRoomsView, ChatRoomAdapter.ChatRoomListener {
    /**
     * Must be set before onViewCreated runs. It picks the course source there, goes to the view
     * model's init, and is sent to the chat screen as the "isFolder" extra.
     */
    public boolean isFolder;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ChatRoomsBinding binding;
    public ChatRoomAdapter chatRoomAdapter;
    public CourseViewModel courseViewModel;
    public FolderCourseViewModel folderCourseViewModel;
    public FolderCourseChatRoomViewModel chatRoomViewModel;

    /**
     * Cleared in onDestroyView together with the binding.
     */
    public LinkedHashMap<Integer, View> chatRoomMap = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the layout root is returned as is and
        // the fragment manager attaches it.
        View view = inflater.inflate(R.layout.fragment_folder_course_chat_rooms, null, false);
        // Holds the id being looked up so the exception below can name it.
        int i =  R.id.chat_rooms;
        RecyclerView chatRooms = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chat_rooms);
        if (chatRooms != null) {
            // The layout root must be a LinearLayout or this cast throws ClassCastException.
            binding = new ChatRoomsBinding((LinearLayout) view, chatRooms, 1);
            LinearLayout linearLayout2 = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.root");
            return linearLayout2;
        }
        // Reached only when the chat_rooms view is absent; the message carries its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment. init must run before getChatRooms is called further down.
        chatRoomViewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        FolderCourseChatRoomViewModel folderCourseChatRoomViewModel = chatRoomViewModel;
        // These null checks on fields assigned just above do not fail.
        // Intrinsics.throwUninitializedPropertyAccessException always throws, and the throw null
        // after it only ends the branch for Java's flow analysis.
        if (folderCourseChatRoomViewModel != null) {
            folderCourseChatRoomViewModel.init(isFolder);
            folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
            courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
            chatRoomAdapter = new ChatRoomAdapter(this);
            ChatRoomsBinding chatRoomsBinding = binding;
            if (chatRoomsBinding != null) {
                // The layout manager is set before the adapter so the RecyclerView can lay out the
                // first list it receives.
                chatRoomsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                ChatRoomsBinding chatRoomsBinding2 = binding;
                if (chatRoomsBinding2 != null) {
                    RecyclerView recyclerView = chatRoomsBinding2.recyclerView;
                    ChatRoomAdapter chatRoomAdapter = this.chatRoomAdapter;

                    if (chatRoomAdapter != null) {
                        recyclerView.setAdapter(chatRoomAdapter);
                        CourseModel courseModel;
                        // Folder mode reads the course from FolderCourseViewModel and may get
                        // null. Course mode reads CourseViewModel, where
                        // checkNotNullExpressionValue throws NullPointerException at once on null.
                        if (isFolder) {
                            FolderCourseViewModel folderViewModel = folderCourseViewModel;
                            if (folderViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                                throw null;
                            }
                            courseModel = folderViewModel.getSelectedCourse();
                        } else {
                            CourseViewModel selectedCourseViewModel = courseViewModel;
                            if (selectedCourseViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                                throw null;
                            }
                            courseModel = selectedCourseViewModel.getSelectedCourseModel();
                            Intrinsics.checkNotNullExpressionValue(courseModel, "courseViewModel.selectedCourseModel");
                        }
                        FolderCourseChatRoomViewModel folderCourseChatRoomViewModel2 = chatRoomViewModel;
                        if (folderCourseChatRoomViewModel2 != null) {
                            // A null folder course ends with UninitializedPropertyAccessException
                            // below, so no request is sent without a course id.
                            if (courseModel != null) {
                                String id = courseModel.getId();
                                Intrinsics.checkNotNullExpressionValue(id, "selectedCourseModel.id");
                                // Sends the course id with this fragment as the ChatRoomsView; the
                                // return skips the throws that follow.
                                folderCourseChatRoomViewModel2.getChatRooms(this, id);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("selectedCourseModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("chatRoomViewModel");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("chatRoomAdapter");
                        throw null;
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chatRoomViewModel");
        throw null;
    }
    @Override
    public void onChatRoomClicked(FolderCourseChatRoomModel folderCourseChatRoomModel) {
        FolderCourseChatRoomViewModel folderCourseChatRoomViewModel = chatRoomViewModel;

        if (folderCourseChatRoomViewModel != null) {
            // The chosen room is stored in the view model before the activity starts, and the chat
            // screen gets only the isFolder flag through the intent.
            folderCourseChatRoomViewModel.setChatRoom(folderCourseChatRoomModel);
            Intent intent = new Intent(context, FolderCourseChatActivity.class);
            intent.putExtra("isFolder", isFolder);
            startActivity(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomViewModel");
            throw null;
        }
    }

    @Override
    public void showChatRooms(List<? extends FolderCourseChatRoomModel> list) {
        ChatRoomAdapter chatRoomAdapter = this.chatRoomAdapter;
        if (chatRoomAdapter != null) {
            // The unchecked cast only narrows the wildcard type; the adapter's differ replaces the
            // shown list with this one.
            chatRoomAdapter.differ.submitList((List<FolderCourseChatRoomModel>) list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomAdapter");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        chatRoomMap.clear();
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // object itself lives on, for example on the back stack.
        binding = null;
    }

}
