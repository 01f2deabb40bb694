/*
 * Process-wide holder of one chat's state: the message list, conversation id, token and watermark.
 * get() lazily creates a single instance, so every caller shares this state until clear() wipes
 * all four parts at once. Each method that reads or changes the list is synchronized on the
 * instance.
 */
package com.renvalio.helpcentre.data.chatbot.source.memory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.helpcentre.model.bot.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current conversation in memory, so the chat shows its messages again when the screen
 * comes back.
 */
public class BotChatMemorySource {

    private static BotChatMemorySource instance;

    private final List<Message> messages = new ArrayList<>();
    private String conversationId;
    private String token;
    private String watermark;

    public static synchronized BotChatMemorySource get() {
        if (instance == null) {
            instance = new BotChatMemorySource();
        }
        return instance;
    }

    public synchronized void clear() {
        messages.clear();
        conversationId = null;
        token = null;
        watermark = null;
    }

    @Nullable
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(@Nullable String conversationId) {
        this.conversationId = conversationId;
    }

    @Nullable
    public String getToken() {
        return token;
    }

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(@Nullable String watermark) {
        this.watermark = watermark;
    }

    /**
     * A copy, so callers may sort it.
     */
    @NonNull
    public synchronized List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * A message with the id of one already held replaces it.
     */
    public synchronized void saveMessage(@NonNull Message message) {
        for (int i = 0; i < messages.size(); i++) {
            // A message with a null id never matches, so it is appended. Otherwise the first held
            // message with an equal id is replaced and keeps its position.
            if (message.getId() != null && message.getId().equals(messages.get(i).getId())) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
    }

    public synchronized void removeMessages(@NonNull List<Message> toRemove) {
        // removeAll relies on Message's equals and drops every held entry equal to any given
        // message.
        messages.removeAll(toRemove);
    }

    public synchronized void removeLastMessage() {
        // An empty list is left as it is.
        if (!messages.isEmpty()) {
            messages.remove(messages.size() - 1);
        }
    }
}
