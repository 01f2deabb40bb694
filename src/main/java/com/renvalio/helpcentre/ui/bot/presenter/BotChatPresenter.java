/*
 * Runs a bot chat screen: it starts a conversation or replays stored messages, sends user text and
 * events, and turns incoming bot messages into display nuggets. When the repository has no
 * conversation, start() creates one, then clears user data, then sends the initial text or a
 * new-chat event. After each successful send, new messages are fetched; conversion runs on a
 * worker thread and results are shown on the main thread. An UNAUTHORIZED event halts conversion,
 * and the next fetch result triggers one token refresh; onTokenRefreshed resets that state and
 * asks the view to resend. Every subscription goes into one CompositeDisposable, which is cleared
 * when a send flow restarts and disposed on destroy.
 */
package com.renvalio.helpcentre.ui.bot.presenter;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.renvalio.helpcentre.data.chatbot.BotChatRepository;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.log.BotLog;
import com.renvalio.helpcentre.model.UserWrapper;
import com.renvalio.helpcentre.model.bot.Attachment;
import com.renvalio.helpcentre.model.bot.AttachmentContent;
import com.renvalio.helpcentre.model.bot.AttachmentType;
import com.renvalio.helpcentre.model.bot.BotAction;
import com.renvalio.helpcentre.model.bot.BotEvent;
import com.renvalio.helpcentre.model.bot.ButtonStyle;
import com.renvalio.helpcentre.model.bot.ChannelAccount;
import com.renvalio.helpcentre.model.bot.ChannelData;
import com.renvalio.helpcentre.model.bot.DeleteUserDataMessage;
import com.renvalio.helpcentre.model.bot.Message;
import com.renvalio.helpcentre.model.bot.NewChatMessage;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ButtonsFlowNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ButtonsNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.CarouselNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ComplexImageNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ReceiptNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.TextNugget;
import com.renvalio.helpcentre.ui.bot.view.BotChatView;
import com.renvalio.justrecycle.RecyclerAdapter;
import com.renvalio.kirk.logs.CaptainsLog;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.Logger;
import com.renvalio.mvp.BasePresenter;
import com.renvalio.utilities.formatting.Strings;
import com.renvalio.utilities.validation.CreditCardValidator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BotChatPresenter extends BasePresenter<BotChatView> implements HelpCentreConfiguration.OnAuthTokenRefreshed {

    private final static String logTag = "BotChatPresenter";

    private BotChatRepository repository;
    private final HelpCentreConfiguration configuration;
    private final Resources resources;
    private final CrashLogger crashLogger;
    /**
     * Handover actions that convertMessages takes out of the message stream instead of showing
     * them; executeActions runs and empties this list, and a token refresh discards it.
     */
    private List<BotAction> pendingActions = new ArrayList<>();
    /**
     * Records events met during conversion; getNewMessages checks it for UNAUTHORIZED, and only
     * onTokenRefreshed clears it.
     */
    private List<BotEvent> handledEvents = new ArrayList<>();

    /**
     * clear() leaves this usable for new subscriptions, while dispose() (on destroy) makes RxJava
     * dispose anything added later straight away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Counts refresh requests since the last successful refresh, so refreshToken allows one
     * request before it shows an error.
     */
    private int tokenRefreshAttempts;

    public BotChatPresenter(HelpCentreConfiguration configuration,
                            Resources resources,
                            BotChatRepository repository,
                            CrashLogger crashLogger) {
        super();
        this.configuration = configuration;
        this.resources = resources;
        this.repository = repository;
        this.crashLogger = crashLogger;
    }

    /**
     * Keeps only the last 30% of the id behind seven asterisks; a 10-character id gives
     * substring(7), so 3 characters remain. Null or empty ids give only the asterisks.
     */
    private String maskId(@Nullable String conversationId) {
        if (Strings.isNullOrEmpty(conversationId)) {
            return "*******";
        }
        return "*******" + conversationId.substring((int) (conversationId.length() * 0.7));
    }

    /**
     * Card numbers are masked before the text is both sent and echoed. The local bubble appears
     * only if sendChatMessage returned an author name (null for blank input) and the presenter is
     * not disposed. It appears as soon as the request is subscribed, not once the server confirms.
     */
    private void sendAndDisplayText(@NonNull String content, @Message.Companion.Type String type) {
        getView().onSendingMessage();
        content = CreditCardValidator.hideCreditCardNumber(content);
        String authorName = sendChatMessage(content, type, false);
        if (!disposables.isDisposed()) {
            if (!Strings.isNullOrEmpty(authorName)) {
                getView().addChatTextMessage(true, authorName, content);
            }
        }
    }

    /**
     * Uses the replacing send, so after success the repository's last stored message is removed,
     * and nothing is added to the chat list here.
     */
    private void sendEvent(@NonNull String content, @Message.Companion.Type String type) {
        getView().onSendingMessage();
        sendReplacingMessage(content, type);
    }

    /**
     * The name falls back to "user" when the view has no user. Success and final failure both
     * continue with sendInitialMessage, so a failed delete never blocks the chat from starting.
     */
    private void deleteUserData(String conversationId) {
        UserWrapper user = getView().getUser();
        String username = user != null ? user.getName() : "user";

        DeleteUserDataMessage dataMessage = new DeleteUserDataMessage(conversationId, username);
        // retry(3) allows up to four attempts before the error callback runs.
        Disposable disposable = repository.sendDeleteUserDataMessage(dataMessage)
                .retry(3)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> sendInitialMessage(), throwable -> {
                    Logger.e(Log.getStackTraceString(throwable), throwable);
                    sendInitialMessage();
                });
        disposables.add(disposable);
    }

    /**
     * Returns null for null or empty input, and callers check for that. The list is sorted in
     * place by id, so nuggets follow id order rather than arrival order. Besides building nuggets,
     * it pushes conversation and consumer ids to the view and queues handover actions.
     */
    @WorkerThread
    private List<BotNugget> convertMessages(List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        getView().hideKeyboard();

        Collections.sort(messages, Message.Companion.getComparatorById());
        List<BotNugget> todo = new ArrayList<>();

        for (Message message : messages) {
            ChannelData channelData = message.getChannelData();
            if (channelData != null) {
                if (!Strings.isNullOrEmpty(channelData.getConversationId())) {
                    // The id is masked before it reaches the crash log breadcrumbs.
                    crashLogger.logBreadcrumb("message JEId " + maskId(channelData.getConversationId()));
                    getView().setJEConversationId(channelData.getConversationId());
                }
                if (!Strings.isNullOrEmpty(channelData.getConsumerId())) {
                    getView().setConsumerId(channelData.getConsumerId());
                }
            }
            // Text-only messages become text nuggets (or actions); attachments are handled below
            if (hasText(message) && !hasAttachments(message)) {
                // A handover message is not shown as text; it waits in pendingActions until
                // executeActions runs on the UI thread.
                if (channelData != null) {
                    BotEvent action = BotEvent.Companion.valueOfWithDefault(channelData.getAction());
                    switch (action) {
                        case BOT_HANDOVER_TO_AGENT:
                            pendingActions.add(new BotAction(BotEvent.BOT_HANDOVER_TO_AGENT, message.getText(), channelData));
                            break;
                        default:
                            todo.add(new TextNugget(message));
                    }
                } else {
                    todo.add(new TextNugget(message));
                }
            }
            // This check is independent of the text branch above, so an event message that also
            // has text yields both a nugget and the event handling.
            if (isEventMessage(message)) {
                BotEvent event = BotEvent.Companion.valueOfWithDefault(message.getName());
                switch (event) {
                    case CHAPI_GET:
                        getView().startChapi(message.getValue());
                        break;
                    case UNAUTHORIZED:
                        // The whole batch is dropped from the repository, and the first sorted
                        // message's text is put back into the sending state so it can be resent
                        // after the refresh. Messages after this one are not converted.
                        repository.removeMessages(messages);
                        getView().sendingMessage(messages.get(0).getText());
                        handledEvents.add(BotEvent.UNAUTHORIZED);
                        return todo;  // Stop processing and message loop, flow continues by token refresh.
                    default:
                        Logger.d("Event not found " + event + " " + message.getName());
                }
            }
            if (hasAttachments(message)) {
                // Attachment nuggets use the sender's id as their author name.
                addAttachmentNuggets(message.getAttachments(), todo, message.getFrom().getId());
            }
        }
        return todo;
    }

    /**
     * LIST style shows this content's buttons as a flow. CAROUSEL with a single attachment shows
     * plain buttons; with several, one carousel covers every attachment. Any other style adds
     * nothing.
     */
    private void addButtonNugget(List<BotNugget> todo, String authorName, AttachmentContent attachmentContent, List<Attachment> attachments) {
        ButtonStyle buttonsType = ButtonStyle.Companion.getTypeFromString(attachmentContent.getButtonsStyle());
        switch (buttonsType) {
            case LIST:
                todo.add(new ButtonsFlowNugget(authorName, attachmentContent.getButtons()));
                break;
            case CAROUSEL:
                if (attachments.size() == 1) {  // One card just calls for buttons
                    todo.add(new ButtonsNugget(authorName, attachmentContent.getButtons()));
                } else { // Convert to a carousel:
                    todo.add(new CarouselNugget(authorName, attachments));
                }
                break;
        }
    }

    /**
     * Tells the bot a chat has begun and fetches the bot's reply on success. After three retries
     * fail, the error is only logged, so the screen gets no error state.
     */
    private void sendNewChatEvent() {
        NewChatMessage message = new NewChatMessage(repository.getBotConversationId());
        Disposable disposable = repository.sendEvent(message)
                .retry(3)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notification -> getNewMessages(), throwable -> {
                    Logger.e(Log.getStackTraceString(throwable), throwable);
                    crashLogger.logHandledException(throwable);
                });
        disposables.add(disposable);
    }

    private ChannelData buildChannelData() {
        ChannelData channelData = new ChannelData();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        channelData.setClientType("Android");
        channelData.setClientVersion(getView().getAppVersion());
        channelData.setClientModel(String.format(Locale.ROOT, "%s %s", Build.BRAND, Build.DEVICE));
        // Height comes first: a 1080x2340 portrait screen is sent as "2340*1080".
        channelData.setClientScreenSize(String.format(Locale.ROOT, "%d*%d", displayMetrics.heightPixels, displayMetrics.widthPixels));

        channelData.setEntryPoint(getView().getInitialQuery());  // Always send the initial query

        channelData.setToken(getView().getConsumerToken());
        channelData.setChatDepartment(getView().getChatDepartment());
        channelData.setChatTags(getView().getChatTags());
        // The conversation id and help session id are set only when non-empty, so blank values
        // never overwrite the defaults in ChannelData.
        if (!Strings.isNullOrEmpty(getView().getJEConversationId())) {
            channelData.setConversationId(getView().getJEConversationId());
        }
        if (!Strings.isNullOrEmpty(configuration.getHelpSessionId())) {
            channelData.setHelpSessionId(configuration.getHelpSessionId());
        }
        return channelData;
    }

    /**
     * Used when a conversation already exists. Stored messages are shown without animation, and
     * then new ones are fetched. If the stored set converts to nothing, no view call is made here.
     */
    private void loadLocalMessages() {
        Disposable disposable = repository.getLocalMessages()
                .subscribeOn(Schedulers.newThread())
                .map(messageSet -> convertMessages(messageSet.getActivities()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    if (messages != null && !messages.isEmpty()) {
                        Logger.d(logTag, "getMessages onNext " + messages.size());
                        getView().showNewMessagesWithoutDelay(messages);  // show messages as is
                        getView().showSendingMessageIfNeeded();
                        getView().scrollToBottomIfNeeded();
                        getNewMessages();
                        getView().showContent();
                    }
                }, throwable -> {
                    Logger.e(logTag, "getLocalMessages" + throwable.getMessage(), throwable);
                    getView().hideLoadingIndicators();
                });
        disposables.add(disposable);
    }

    /**
     * A first call asks the configuration to refresh, with this presenter as the callback. A
     * second call before onTokenRefreshed resets the counter shows the unauthorized error instead.
     */
    private void refreshToken() {
        // Allow a single refresh attempt before showing the error
        if (tokenRefreshAttempts > 0) {
            getView().showErrorDueToUnauthorizedToken();
        } else {
            configuration.refreshAuthToken(this);
            tokenRefreshAttempts++;
        }
    }

    private boolean hasAttachments(@NonNull Message message) {
        List<Attachment> items = message.getAttachments();
        return items != null && !items.isEmpty();
    }

    private boolean hasUnauthorizedEvent() {
        return handledEvents.contains(BotEvent.UNAUTHORIZED);
    }

    /**
     * Clearing first drops every pending subscription, including the delete-user-data one whose
     * callback got here. An initial message of type "event" is sent without a chat bubble and
     * shows the typing indicator; other types are sent and echoed as text. Without initial text, a
     * new-chat event starts the conversation.
     */
    private void sendInitialMessage() {
        disposables.clear();
        if (getView().hasInitialText()) {
            if ("event".equals(getView().getInitialMessageType())) {
                sendEvent(getView().getInitialText(), getView().getInitialMessageType());
                getView().showTypingIndicator();
            } else {
                sendAndDisplayText(getView().getInitialText(), getView().getInitialMessageType());
            }
        } else {
            sendNewChatEvent();
        }
        getView().showContent();
    }

    @Nullable
    private String sendReplacingMessage(@NonNull String content, @Message.Companion.Type String type) {
        return sendChatMessage(content, type, true);
    }

    @Nullable
    private String sendChatMessage(@NonNull String content, String type, boolean removeLast) {
        if (!isNotBlank(content)) {
            return null;
        }

        getView().sendingMessage(content);
        content = content.trim();
        getView().disableInput();
        getView().clearText();

        ChannelData channelData = buildChannelData();
        String authorName = "user";
        String authorId = "user";
        UserWrapper user = getView().getUser();
        if (user != null) {
            authorId = user.getUserId();
            authorName = user.getName();

            if (!Strings.isNullOrEmpty(user.getUserId())) {
                channelData.setConsumerId(user.getUserId());
            }
        }
        ChannelAccount from = new ChannelAccount(authorId, authorName);

        // send data
        Message message = new Message(from, content, type);
        message.setChannelData(channelData);
        Observable<Message> observable = repository.sendMessage(message);
        crashLogger.logBreadcrumb("Bot sending Message " + maskId(repository.getBotConversationId()));

        disposables.add(observable.retry(3).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    Logger.d(logTag, "sendMessage onCompleted");
                    if (removeLast) {
                        repository.removeLastMessage();
                    }
                    if (!isDestroyed()) {
                        // A successful send triggers the fetch that brings in the bot's reply.
                        getNewMessages();
                        getView().onMessageSent();
                        getView().onMessageSentSuccess();
                    }
                }, error -> {
                    Logger.e(logTag, "sendMessage" + error.getMessage(), error);
                    if (!isDestroyed()) {
                        getView().onMessageSent();
                        getView().hideLoadingIndicators();
                        getView().onMessageSentError();
                    }
                }));
        return authorName;
    }

    private boolean isEventMessage(Message message) {
        // Both the "event" type and a name are needed, because the name picks the BotEvent.
        return "event".equals(message.getType()) && message.getName() != null;
    }

    private boolean isNotBlank(@NonNull String content) {
        // Whitespace-only content counts as blank.
        return !Strings.isNullOrEmpty(content.trim());
    }

    private boolean hasText(Message message) {
        //Some of the events might have both text and attachments
        return !Strings.isNullOrEmpty(message.getText());
    }

    /**
     * Wraps the attachments in nuggets and adds them to the given list.
     */
    @VisibleForTesting
    void addAttachmentNuggets(@NonNull List<Attachment> attachments, @NonNull List<BotNugget> todo, @NonNull String authorName) {
        for (Attachment attach : attachments) {
            AttachmentType typeFromString = AttachmentType.Companion.getTypeFromString(attach.getContentType());
            AttachmentContent content = attach.getContent();
            switch (typeFromString) {
                case REVIEW:
                case CARD_THUMBNAIL:
                case CARD_EMPTY_ORDER:
                case CARD_ORDER:
                case CARD_PHONE_CALL:
                case CARD_LINK:
                    if (!Strings.isNullOrEmpty(content.getText())) {
                        todo.add(new TextNugget(authorName, content.getText()));
                    }
                    addButtonNugget(todo, authorName, content, attachments);
                    // The button nugget already covers all attachments
                    return;
                case HERO:
                    if (!Strings.isNullOrEmpty(content.getText())) {
                        todo.add(new TextNugget(authorName, content.getText()));
                    }
                    addButtonNugget(todo, authorName, content, attachments);
                    break;
                case IMAGE_JPEG:
                case IMAGE_JPG:
                case IMAGE_PNG:
                    todo.add(new ComplexImageNugget(authorName, attach));
                    break;
                case RECEIPT:
                    todo.add(new ReceiptNugget(authorName, attach));
                    break;
                default:
                    Logger.e(logTag, "Skipped content type " + attach.getContentType());

            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        disposables.dispose();
    }

    /**
     * Uses clear rather than dispose, so the presenter can still subscribe afterwards, and then
     * ends the repository's conversation.
     */
    public void endConversation() {
        crashLogger.logBreadcrumb("Ending conversation " + maskId(repository.getBotConversationId()));
        disposables.clear();
        repository.destroy();
    }

    @UiThread
    public void executeActions() {
        for (BotAction action : pendingActions) {
            switch (action.getType()) {
                case BOT_HANDOVER_TO_AGENT:
                    getView().transferToAgentFromAction(action);
                    break;
            }
            Logger.d(logTag, "bot action: " + action.getNotice());
        }
        pendingActions.clear();
    }

    /**
     * Builds a debug log from the conversation id, the watermark and the current on-screen
     * transcript at the given level.
     */
    public CaptainsLog getDebugBotLog(int level) {
        return BotLog.logZendeskChatStatus(repository.getBotConversationId(), repository.getWatermark(), getTranscript(), level);
    }

    /**
     * Does nothing without a conversation. If an UNAUTHORIZED event has been recorded, the result
     * is dropped and a token refresh starts instead, so nuggets built before the event are not
     * shown. An empty result shows the no-content state.
     */
    public void getNewMessages() {
        if (!repository.hasConversation()) {
            return;
        }
        Disposable disposable = repository.getNewMessages()
                .subscribeOn(Schedulers.newThread())
                .map(messageSet -> convertMessages(messageSet.getActivities()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    if (hasUnauthorizedEvent()) {
                        refreshToken();
                    } else {
                        if (messages != null && !messages.isEmpty()) {
                            Logger.d(logTag, "getNewMessages onNext " + messages.size());
                            getView().showNewMessagesWithDelay(messages);
                        } else {
                            getView().showNoContent();
                        }
                    }
                }, throwable -> {
                    Logger.e(logTag, "getNewMessages" + throwable.getMessage(), throwable);
                    getView().hideLoadingIndicators();
                });
        disposables.add(disposable);
    }

    @NonNull
    public String getTranscript() {
        StringBuilder transcript = new StringBuilder();
        RecyclerAdapter adapter = getView().getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                BotNugget botNugget = (BotNugget) ((List) adapter.getSource()).get(i);
                if (botNugget.isFromBot()) {
                    transcript.append("bot: ");
                } else {
                    transcript.append("user: ");
                }
                transcript.append(botNugget.toString());
                transcript.append("\n");
            }
        }
        return transcript.toString();
    }

    /**
     * The id and token are stored in the repository before deleteUserData, because that call's
     * callback starts sending messages on the new conversation. If all retries fail, the chat goes
     * to an agent with reason "INITIALIZE_BOT".
     */
    public void initializeBotConversation() {
        Disposable disposable = repository.getConversation()
                .retry(3)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversation -> {
                    Logger.d(logTag, "initializeConnection onNext" + maskId(conversation.getToken()) + "  - " + conversation.getConversationId());
                    crashLogger.logBreadcrumb(String.format(Locale.UK, "Init bot - conversationId: %s - token: %s ", maskId(conversation.getConversationId()), maskId(conversation.getToken())));
                    repository.setBotConversationId(conversation.getConversationId());
                    repository.setToken(conversation.getToken());
                    deleteUserData(conversation.getConversationId());
                    getView().onBotChatInitialised();
                }, error -> getView().transferToAgentDueToBotUnavailability("INITIALIZE_BOT"));
        disposables.add(disposable);
    }

    @Override
    public void onTokenRefreshFailed(Throwable t) {
        crashLogger.logHandledException(new Exception(t));
        getView().showErrorDueToUnauthorizedToken();  // Sadly not recoverable
    }

    @Override
    public void onTokenRefreshed(@NonNull String token) {
        if (isDestroyed()) {
            return;
        }
        getView().setConsumerToken(token);
        tokenRefreshAttempts = 0;
        pendingActions.clear();  // Don't carry those to the new token.
        handledEvents.clear();
        getView().resendMessage();
    }

    public void saveMessageToRepository(Message message) {
        // A message without an id gets one made from the watermark; watermark 12 gives
        // "LOCAL_WATERMARK|12".
        if (Strings.isNullOrEmpty(message.getId())) {
            message.setId(String.format(Locale.ROOT, "LOCAL_WATERMARK|%s", repository.getWatermark()));
        }
        repository.saveMessage(message);
    }

    public void sendAndShowMessage(@NonNull String user_message) {
        sendAndDisplayText(user_message, "message");
    }

    /**
     * Unlike sendAndShowMessage, this adds no bubble and removes the repository's last message
     * after a successful send.
     */
    public void sendMessage(@NonNull String user_message) {
        getView().onSendingMessage();
        sendReplacingMessage(user_message, "message");
    }

    @Override
    public void start() {
        getView().showProgress();
        if (repository.hasConversation()) {
            getView().resetView();
            loadLocalMessages();
        } else {
            if (configuration.isConnectedToNetwork()) {
                initializeBotConversation();
            } else {
                getView().showConnectionError();
            }
        }
    }
}
