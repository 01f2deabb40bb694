/*
 * Wraps the bot api for the chat repository: it starts a conversation, posts messages to a
 * conversation and fetches its messages after a watermark. One instance is shared through get().
 * setToken swaps the api it calls, so later calls use the api the holder builds for that token.
 */
package com.renvalio.helpcentre.data.chatbot.source.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.helpcentre.model.bot.Conversation;
import com.renvalio.helpcentre.model.bot.Message;
import com.renvalio.helpcentre.model.bot.MessageSet;
import com.renvalio.helpcentre.model.bot.ResourceResponse;
import com.renvalio.helpcentre.network.BotApi;
import com.renvalio.helpcentre.network.BotApiHolder;

import io.reactivex.Observable;

/**
 * Talks to the bot over Direct Line. A conversation is started with the configured token; once
 * the conversation's own token is set, later calls carry that one.
 */
public class BotChatRemoteSource {

    private static BotChatRemoteSource instance;

    private final BotApiHolder botApiHolder;
    /**
     * Not final, because setToken replaces it and every later call goes through the replacement.
     */
    private BotApi botApi;

    private BotChatRemoteSource(BotApiHolder botApiHolder, BotApi botApi) {
        this.botApiHolder = botApiHolder;
        this.botApi = botApi;
    }

    /**
     * Shared by every chat until reset() drops it.
     */
    public static synchronized BotChatRemoteSource get(@NonNull BotApiHolder botApiHolder, @NonNull BotApi botApi) {
        if (instance == null) {
            instance = new BotChatRemoteSource(botApiHolder, botApi);
        }
        return instance;
    }

    /**
     * Only drops the shared reference. The next get() builds a new instance from its arguments, so
     * a token set on the old one does not carry over.
     */
    public static synchronized void reset() {
        instance = null;
    }

    public void setToken(@NonNull String token) {
        botApi = botApiHolder.getBotApiWithToken(token);
    }

    public Observable<Conversation> startConversation() {
        return botApi.startConversation();
    }

    public Observable<ResourceResponse> sendMessage(@NonNull String conversationId, @NonNull Message message) {
        return botApi.sendMessage(conversationId, message);
    }

    public Observable<MessageSet> getMessages(@NonNull String conversationId, @Nullable String watermark) {
        return botApi.getMessages(conversationId, watermark);
    }
}
