package com.renvalio.helpcentre.data.chatbot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.helpcentre.data.chatbot.source.memory.BotChatMemorySource;
import com.renvalio.helpcentre.data.chatbot.source.remote.BotChatRemoteSource;
import com.renvalio.helpcentre.model.bot.Conversation;
import com.renvalio.helpcentre.model.bot.DeleteUserDataMessage;
import com.renvalio.helpcentre.model.bot.Message;
import com.renvalio.helpcentre.model.bot.MessageSet;
import com.renvalio.helpcentre.model.bot.NewChatMessage;
import com.renvalio.helpcentre.model.bot.ResourceResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * The bot conversation: sent and received messages go through the remote source and are kept in
 * the memory source, so a chat that comes back shows what was said. One conversation is shared
 * until reset() or destroy() ends it.
 */
public class BotChatRepository {

    private static BotChatRepository instance;

    private final BotChatRemoteSource remoteSource;
    private final BotChatMemorySource memorySource;

    /**
     * The watermark before the last fetch, so a fetched batch that is removed can be fetched again.
     */
    private String previousWatermark;

    private BotChatRepository(BotChatRemoteSource remoteSource, BotChatMemorySource memorySource) {
        this.remoteSource = remoteSource;
        this.memorySource = memorySource;
    }

    public static synchronized BotChatRepository get(@NonNull BotChatRemoteSource remoteSource,
                                                     @NonNull BotChatMemorySource memorySource) {
        if (instance == null) {
            instance = new BotChatRepository(remoteSource, memorySource);
        }
        return instance;
    }

    /**
     * Forgets the conversation and its messages; the next chat starts a new one.
     */
    public static synchronized void reset() {
        BotChatMemorySource.get().clear();
        BotChatRemoteSource.reset();
        instance = null;
    }

    public void destroy() {
        reset();
    }

    public boolean hasConversation() {
        String conversationId = memorySource.getConversationId();
        return conversationId != null && !conversationId.isEmpty();
    }

    @Nullable
    public String getBotConversationId() {
        return memorySource.getConversationId();
    }

    public void setBotConversationId(@Nullable String conversationId) {
        memorySource.setConversationId(conversationId);
    }

    public void setToken(@Nullable String token) {
        memorySource.setToken(token);
        if (token != null) {
            remoteSource.setToken(token);
        }
    }

    @Nullable
    public String getWatermark() {
        return memorySource.getWatermark();
    }

    public Observable<Conversation> getConversation() {
        return remoteSource.startConversation();
    }

    /**
     * The sent message is kept with the id the bot gave it, so it is not shown again when the
     * conversation is fetched.
     */
    public Observable<Message> sendMessage(@NonNull Message message) {
        return remoteSource.sendMessage(getBotConversationId(), message)
                .map(response -> {
                    if (response.getId() != null) {
                        message.setId(response.getId());
                    }
                    memorySource.saveMessage(message);
                    return message;
                });
    }

    public Observable<ResourceResponse> sendEvent(@NonNull NewChatMessage message) {
        return remoteSource.sendMessage(getBotConversationId(), message);
    }

    public Observable<ResourceResponse> sendDeleteUserDataMessage(@NonNull DeleteUserDataMessage message) {
        return remoteSource.sendMessage(getBotConversationId(), message);
    }

    /**
     * The messages after the watermark that the consumer did not send and that are not held yet;
     * they are kept and the watermark moves on. The consumer's own messages are shown as they are
     * sent, so Direct Line's echo of them is not new.
     */
    public Observable<MessageSet> getNewMessages() {
        final String watermark = memorySource.getWatermark();
        return remoteSource.getMessages(getBotConversationId(), watermark)
                .map(messageSet -> {
                    Set<String> heldIds = new HashSet<>();
                    for (Message held : memorySource.getMessages()) {
                        heldIds.add(held.getId());
                    }
                    List<Message> newMessages = new ArrayList<>();
                    if (messageSet.getActivities() != null) {
                        for (Message message : messageSet.getActivities()) {
                            boolean fromConsumer = message.getFrom() != null && "user".equals(message.getFrom().getRole());
                            if (!fromConsumer && (message.getId() == null || !heldIds.contains(message.getId()))) {
                                newMessages.add(message);
                                memorySource.saveMessage(message);
                            }
                        }
                    }
                    previousWatermark = watermark;
                    if (messageSet.getWatermark() != null) {
                        memorySource.setWatermark(messageSet.getWatermark());
                    }
                    return new MessageSet(newMessages, memorySource.getWatermark());
                });
    }

    public Observable<MessageSet> getLocalMessages() {
        return Observable.fromCallable(() -> new MessageSet(memorySource.getMessages(), memorySource.getWatermark()));
    }

    public void saveMessage(@NonNull Message message) {
        memorySource.saveMessage(message);
    }

    public void removeMessages(@NonNull List<Message> messages) {
        memorySource.removeMessages(messages);
        memorySource.setWatermark(previousWatermark);
    }

    public void removeLastMessage() {
        memorySource.removeLastMessage();
    }
}
