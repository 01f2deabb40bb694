// Stand-in for the Zopim live chat SDK's chat: keeps the messages sent, which its chat log shows,
// and whether it has ended, which it reports to its listener; the note, rating and disconnect go to
// no server.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.ChatLog;
import com.zopim.android.sdk.prechat.ChatListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Chat {
    private final List<String> messages = new ArrayList<>();
    private boolean ended;
    ChatListener listener;

    public void setNote(String note) {}
    public void send(String message) { messages.add(message); }
    public void sendChatRating(ChatLog.Rating rating) {}
    public void endChat() {
        ended = true;
        if (listener != null) listener.onChatEnded();
    }
    public void disconnect() {}

    public List<String> getMessages() { return Collections.unmodifiableList(messages); }
    public boolean hasEnded() { return ended; }
}
