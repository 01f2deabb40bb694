/*
 * The contract through which BotChatPresenter runs the bot chat screen. Its getters supply the
 * user, adapter, app version and the chat settings the screen was opened with. Its setters store
 * the consumer id, token and conversation id obtained during the chat. Its show, hide and message
 * callbacks update what the screen displays, and BotChatFragment implements it.
 */
package com.renvalio.helpcentre.ui.bot.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.helpcentre.model.UserWrapper;
import com.renvalio.helpcentre.model.bot.BotAction;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.justrecycle.RecyclerAdapter;

import java.util.List;

/**
 * The bot chat screen as BotChatPresenter drives it.
 */
public interface BotChatView {

    /**
     * May be null until the user has loaded.
     */
    @Nullable
    UserWrapper getUser();

    @Nullable
    RecyclerAdapter getAdapter();

    String getAppVersion();

    String getChatDepartment();

    List<String> getChatTags();

    String getConsumerId();

    void setConsumerId(String consumerId);

    String getConsumerToken();

    void setConsumerToken(String token);

    String getJEConversationId();

    void setJEConversationId(String conversationId);

    /**
     * True only while an opening text exists and has not been sent yet.
     */
    boolean hasInitialText();

    String getInitialText();

    String getInitialMessageType();

    String getInitialQuery();

    void showProgress();

    void showContent();

    void showNoContent();

    void showConnectionError();

    void showErrorDueToUnauthorizedToken();

    void hideLoadingIndicators();

    void hideKeyboard();

    void resetView();

    void showTypingIndicator();

    void showNewMessagesWithDelay(@NonNull List<BotNugget> messages);

    void showNewMessagesWithoutDelay(@NonNull List<BotNugget> messages);

    void showSendingMessageIfNeeded();

    void scrollToBottomIfNeeded();

    void addChatTextMessage(boolean fromUser, String authorName, String text);

    /**
     * Records a text as on its way; onMessageSentSuccess marks it as delivered, and resendMessage
     * sends it again while it is still waiting.
     */
    void sendingMessage(String text);

    void onSendingMessage();

    void onMessageSent();

    void onMessageSentSuccess();

    void onMessageSentError();

    void disableInput();

    void clearText();

    void resendMessage();

    void onBotChatInitialised();

    void startChapi(String url);

    void transferToAgentFromAction(BotAction action);

    /**
     * The reason may be null when the consumer asked for an agent directly.
     */
    void transferToAgentDueToBotUnavailability(String reason);
}
