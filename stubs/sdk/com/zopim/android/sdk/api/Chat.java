// Stand-in for the Zopim live chat SDK's chat: keeps the note, the messages sent and the rating.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.ChatLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Chat {
    private String note;
    private final List<String> messages = new ArrayList<>();
    private ChatLog.Rating rating;
    private boolean ended;
    private boolean connected = true;

    public void setNote(String note) { this.note = note; }
    public void send(String message) { messages.add(message); }
    public void sendChatRating(ChatLog.Rating rating) { this.rating = rating; }
    public void endChat() { ended = true; }
    public void disconnect() { connected = false; }

    public String getNote() { return note; }
    public List<String> getMessages() { return Collections.unmodifiableList(messages); }
    public ChatLog.Rating getRating() { return rating; }
    public boolean hasEnded() { return ended; }
    public boolean isConnected() { return connected; }
}
