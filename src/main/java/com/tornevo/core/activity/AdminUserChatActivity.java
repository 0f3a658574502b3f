package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;

import app.listeners.ChangeObserver;
import app.listeners.ChatObserver;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * The user's help chat with the admin, kept in the realtime database. A user without any message
 * yet is set up first; the admin's messages are marked read as they are shown.
 */
public final class AdminUserChatActivity extends CheckoutActivity {

    public AdminUserChatViewModel chatViewModel;
    public MessagesListAdapter<AUUIChatModel> messagesAdapter;
    public SharedPreferences preferences;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Help");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        preferences = prefs;
        messagesAdapter = new MessagesListAdapter<>(loginManager.getUserId());
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(messagesAdapter);
        messageInput = findViewById(R.id.comment_input);
        messageInput.setFilters(AppUtils.getChatInputFilters());
        ((Button) findViewById(R.id.post_reply)).setOnClickListener(v -> sendMessage());

        chatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        // The number of the user's messages: none yet means a new user to set up.
        chatViewModel.getChatCount().observe(this, new ChangeObserver(this, 0));
        chatViewModel.getChats().observe(this, new ChatObserver(this, 0));
    }

    private void sendMessage() {
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.enter_comment_first, Toast.LENGTH_SHORT).show();
        } else {
            chatViewModel.sendMessage(text);
            messageInput.setText("");
        }
    }
}
