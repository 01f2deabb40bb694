/*
 * Runs a live chat session with the chat SDK: it resumes a running chat, opens the chat at once
 * for bot hand-offs, or first shows a user info form. Intent extras fill the session state on
 * first creation, buildSessionConfig turns it into department and tags, and once the chat is
 * loaded and the account reports online, sendInitialNote attaches a note and sends the first
 * message. Data source observers switch to the offline fragment when the account goes offline. A
 * notification plus broadcast receiver lets the user close the chat from outside.
 */
package com.renvalio.helpcentre.ui.livechat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.renvalio.experiment.fullstack.HelpCentreFeature;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.log.BotLog;
import com.renvalio.helpcentre.log.HelpCentreLog;
import com.renvalio.helpcentre.model.OrderWrapper;
import com.renvalio.helpcentre.ui.notification.ChatNotification;
import com.renvalio.helpcentre.ui.notification.CloseActionBroadcastReceiver;
import com.renvalio.helpcentre.ui.userform.FormType;
import com.renvalio.helpcentre.ui.userform.UserInfoFormFragment;
import com.renvalio.helpcentre.ui.userform.UserInfoFormListener;
import com.renvalio.helpcentre.util.UiUtils;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.Logger;
import com.zopim.android.sdk.R;
import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.chatlog.ZopimChatLogFragment;
import com.zopim.android.sdk.data.observers.AccountObserver;
import com.zopim.android.sdk.data.observers.AgentsObserver;
import com.zopim.android.sdk.data.observers.ConnectionObserver;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.ChatLog;
import com.zopim.android.sdk.model.Connection;
import com.zopim.android.sdk.prechat.ChatListener;
import com.zopim.android.sdk.prechat.EmailTranscript;
import com.zopim.android.sdk.prechat.ZopimChatFragment;
import com.zopim.android.sdk.widget.ChatWidgetService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class LiveChatActivity extends AppCompatActivity implements ChatListener, View.OnClickListener, UserInfoFormListener, CloseActionBroadcastReceiver.OnCloseActionListener, OfflineChatListener {

    private static final String TAG = "LiveChatActivity";
    /**
     * Format patterns for chat tags, each filled with one value in buildSessionConfig; for example
     * bot_chat_%s with id abc gives bot_chat_abc.
     */
    public static final String TAG_BOT_CHAT = "bot_chat_%s";
    public static final String TAG_ASSUMED_ORDER_ID = "assumedOrderId_%s";
    public static final String TAG_HELP_SESSION_ID = "helpSessionId_%s";
    public static final String TAG_PLATFORM_ANDROID = "Android";
    /**
     * Action labels passed to logStatus together with the session fields.
     */
    public static final String BACK_PRESSED = "BACK_PRESSED";
    public static final String DESTROY_LIVECHAT = "DESTROY_LIVECHAT";
    public static final String CLOSE_BUTTON_PRESSED = "CLOSE_BUTTON_PRESSED";
    /**
     * Starts the query line of the bot note built in sendInitialNote.
     */
    public static final String QUERY_LABEL = "Query: ";

    private String message;
    private String origin;
    private boolean isBot;
    /**
     * Set once sendInitialNote passes its checks, so the note and the first message go out at most
     * once per activity instance.
     */
    private boolean notesSent;
    /**
     * True once resumeChat ran; sendInitialNote then sends nothing, since the resumed chat already
     * has its note.
     */
    private boolean resumed;
    /**
     * Set by resumeChat or onChatLoaded and null before that; every use checks for null first.
     */
    private Chat chat;
    private String botTranscript;
    private String botConversationId;
    private String initialQuery;

    private View fragmentContainer;
    private View progressView;
    private View rateChatButton;
    private BottomSheetDialog ratingDialog;
    private ChatNotification notification = new ChatNotification();
    private CloseActionBroadcastReceiver closeReceiver;
    /**
     * Main-looper handler that runs showOfflineFragment from the account observer callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String notice;
    private String department;
    private List<String> tags;
    private HelpCentreComponent component;

    @Inject
    HelpCentreFeature feature;

    @Inject
    Kirk logger;

    @Inject
    HelpCentreConfiguration configuration;

    /**
     * Example: origin faq, a bot chat with id abc, no order or help session and extra tags [vip]
     * give the tags Android, faq, bot_chat_abc, vip; tags from the intent or configuration are
     * always appended last.
     */
    private ZopimChat.SessionConfig buildSessionConfig() {
        ZopimChat.SessionConfig config = new ZopimChat.SessionConfig()
                .fileSending(true)
                .emailTranscript(EmailTranscript.PROMPT);

        List<String> tagList = new ArrayList<>();
        tagList.add(TAG_PLATFORM_ANDROID);
        tagList.add(origin);

        if (isBot) {
            if (!TextUtils.isEmpty(botConversationId)) {
                tagList.add(String.format(Locale.ROOT, TAG_BOT_CHAT, botConversationId));
            } else {
                // A bot chat without conversation id still gets a bot tag, so bot hand-offs can be
                // told apart either way.
                tagList.add(String.format(Locale.ROOT, TAG_BOT_CHAT, "no_id"));
            }
        }

        OrderWrapper orderWrapper = configuration.getOrderWrapper();
        if (orderWrapper != null) {
            tagList.add(String.format(TAG_ASSUMED_ORDER_ID, orderWrapper.getOrderId()));
        }

        String helpSessionId = configuration.getHelpSessionId();
        if (!TextUtils.isEmpty(helpSessionId)) {
            tagList.add(String.format(TAG_HELP_SESSION_ID, helpSessionId));
        }

        // The department chosen in onCreate (intent extra, else customer service config) wins; the
        // feature's default department is used only when that is empty.
        if (!TextUtils.isEmpty(department)) {
            config.department(department);
        } else if (!TextUtils.isEmpty(feature.getDefaultChatDepartment())) {
            config.department(feature.getDefaultChatDepartment());
        }

        if (tags != null) {
            tagList.addAll(tags);
        }

        String[] tagArray = new String[tagList.size()];
        tagList.toArray(tagArray);

        config.tags(tagArray);

        return config;
    }

    /**
     * False when the data source has no account yet or the status is OFFLINE; any other status
     * counts as online.
     */
    private boolean isAccountOnline() {
        Account account = ZopimChatApi.getDataSource().getAccount();
        return account != null && Account.Status.OFFLINE != account.getStatus();
    }

    private void logStatus(String action) {
        logger.log(HelpCentreLog.logLivechatStatus(botConversationId, isBot, action, origin, initialQuery));
    }

    @Override
    public void onBackPressed() {
        logStatus(BACK_PRESSED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which may restore fragments and callbacks that
        // already need the injected fields.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(com.renvalio.helpcentre.R.layout.activity_livechat);
        UiUtils.setupHelpToolbar(this, com.renvalio.helpcentre.R.string.button_contact_livechat);
        fragmentContainer = findViewById(com.renvalio.helpcentre.R.id.chat_fragment_container);
        progressView = findViewById(com.renvalio.helpcentre.R.id.view_progress);
        rateChatButton = findViewById(com.renvalio.helpcentre.R.id.button_rate_chat);
        // Stays hidden until onChatLoaded shows it, so a rating can only be sent for a loaded
        // chat.
        rateChatButton.setVisibility(View.GONE);
        rateChatButton.setOnClickListener(this);
        showProgress();
        // Observers are added on every creation, recreation included; onDestroy removes them.
        addObservers();
        // On recreation the fragment manager restores the fragment that was shown, so no fragment
        // is added and the intent extras are not read again.
        if (savedInstanceState != null) {
            return;
        }
        // stopService returns true only if the chat widget service was running, which is taken to
        // mean a chat is under way and should be resumed.
        if (stopService(new Intent(this, ChatWidgetService.class))) {
            resumeChat();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if ("zopim.action.RESUME_CHAT".equals(action)) {
                    resumeChat();
                    return;
                }
                message = intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_MESSAGE");
                notice = intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_NOTICE");
                botTranscript = intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_BOT_TRANSCRIPT");
                isBot = intent.getBooleanExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_BOT", false);
                botConversationId = intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_BOT_CONVERSATION_ID");
                initialQuery = intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_INITIAL_QUERY");
                origin = intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_ORIGIN");
                department = intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_DEPARTMENT");
                // An empty or missing department extra falls back to the configured live chat
                // department.
                if (TextUtils.isEmpty(department)) {
                    department = configuration.getCustomerServiceConfig().getLivechatDepartment();
                }

                tags = intent.getStringArrayListExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_TAGS");
                if (tags == null || tags.isEmpty()) {
                    tags = configuration.getCustomerServiceConfig().getLivechatTags();
                }

            }

            // Bot hand-offs open the chat at once; other users first fill the form, which calls
            // onStartLiveChat with their message.
            if (isBot) {
                showChatFragment();
            } else {
                showUserInfoForm(FormType.CHAT);
            }

        }
    }

    @Override
    protected void onDestroy() {
        logStatus(DESTROY_LIVECHAT);
        // The receiver is unregistered while the activity is still valid; removeObservers runs
        // last so status updates can no longer reach a destroyed activity.
        unregisterCloseReceiver();
        super.onDestroy();
        removeObservers();
    }

    private void addObservers() {
        ZopimChatApi.getDataSource().addAccountObserver(new AccountObserver() {
            @Override
            public void update(Account account) {
                logStatus(String.format("Account Status : %s", account.getStatus()));
                if (account.getStatus() == Account.Status.OFFLINE) {
                    // Posted to the main-thread handler because it changes fragments and views,
                    // which the observer callback may not be allowed to do directly.
                    handler.post(LiveChatActivity.this::showOfflineFragment);
                } else if (account.getStatus() == Account.Status.ONLINE) {
                    // Sends nothing unless a chat is already set and not resumed; otherwise
                    // notesSent stays false.
                    sendInitialNote();
                }
            }
        });
        ZopimChatApi.getDataSource().addAgentsObserver(new AgentsObserver() {
            @Override
            protected void update(Map<String, Agent> agents) {
                // An empty agent map is only logged; it does not switch to the offline fragment.
                if (agents.isEmpty()) {
                    logStatus("NO_AGENTS_AVAILABLE");
                }

            }
        });
        ZopimChatApi.getDataSource().addConnectionObserver(new ConnectionObserver() {
            @Override
            protected void update(Connection connection) {
                Connection.Status status = connection.getStatus();
                logStatus(String.format("Connection status : %s", status.getValue()));
            }
        });
    }

    private void injectDependencies() {
        if (component == null) {
            component = HelpCentreComponent.Companion.component();
        }
        component.inject(this);
    }

    private void registerCloseReceiver() {
        // Unregistering first keeps the receiver from being registered twice; since that also
        // clears the field, a fresh receiver is created on each call.
        unregisterCloseReceiver();
        if (closeReceiver == null) {
            closeReceiver = new CloseActionBroadcastReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter("com.renvalio.helpcentre.CLOSE_ACTIVITY");
        registerReceiver(closeReceiver, intentFilter);
    }

    private void dismissNotificationAndUnregister() {
        unregisterCloseReceiver();
        notification.dismissNotification(this);
    }

    /**
     * resumed is set before anything else so sendInitialNote skips the note; the chat log fragment
     * is added only if none with its tag exists, so repeated resumes do not stack fragments.
     */
    private void resumeChat() {
        resumed = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment chatLogFragment = fragmentManager.findFragmentByTag(ZopimChatLogFragment.class.getName());
        if (chatLogFragment == null) {
            chatLogFragment = new ZopimChatLogFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.chat_fragment_container, chatLogFragment, ZopimChatLogFragment.class.getName());
            transaction.commit();
        }
        chat = ZopimChat.resume(this);
    }

    /**
     * Called directly from the account observer, so synchronized keeps the check and the setting
     * of notesSent together; a second ONLINE update finds notesSent true and returns.
     */
    private synchronized void sendInitialNote() {
        if (!notesSent && chat != null && !resumed) {
            notesSent = true;
            String note;
            // The leading dashes mark the case: one for a notice, two for a bot chat, three for a
            // plain chat. Example: bot chat, no order, query refund, transcript hi gives --Query:
            // REFUND, a blank line, then hi.
            if (!TextUtils.isEmpty(notice)) {
                note = String.format(Locale.ROOT, "-%s", notice);
            } else if (isBot) {
                StringBuilder builder = new StringBuilder();
                builder.append("--");
                OrderWrapper order = configuration.getOrderWrapper();
                if (order != null) {
                    builder.append(order.toString());
                    builder.append("\n");
                }
                if (!TextUtils.isEmpty(initialQuery)) {
                    builder.append(QUERY_LABEL);
                    builder.append(initialQuery.toUpperCase(Locale.ROOT));
                    builder.append("\n");
                }
                if (!TextUtils.isEmpty(notice)) {
                    builder.append("\n");
                    builder.append(notice);
                } else if (!TextUtils.isEmpty(botTranscript)) {
                    builder.append("\n");
                    builder.append(botTranscript);
                }
                note = builder.toString();
            } else {
                note = "---";
            }

            chat.setNote(note);
            logger.log(BotLog.logNotes(botConversationId, note, notice, botTranscript, isBot, origin, message, initialQuery));
            // The user's message is sent as the first chat line, right after the note.
            if (!TextUtils.isEmpty(message)) {
                chat.send(message);
            }
        }
    }

    private void showChatFragment() {
        ZopimChatFragment chatFragment = ZopimChatFragment.newInstance(buildSessionConfig());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(com.renvalio.helpcentre.R.id.chat_fragment_container, chatFragment, ZopimChatFragment.class.getName())
                .commit();
    }

    private void showOfflineFragment() {
        ChatOfflineFragment chatFragment = ChatOfflineFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(com.renvalio.helpcentre.R.id.chat_fragment_container, chatFragment, ChatOfflineFragment.class.getName())
                .commitAllowingStateLoss();
        // The offline message has to become visible even though no chat will load to call
        // showContent.
        showContent();
        notification.dismissNotification(this);
    }

    private void showProgress() {
        fragmentContainer.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    private void showRatingDialog() {
        ratingDialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(com.renvalio.helpcentre.R.layout.fragment_bot_rate_bottom_menu, null);
        contentView.findViewById(com.renvalio.helpcentre.R.id.rate_chat_yes).setOnClickListener(this);
        contentView.findViewById(com.renvalio.helpcentre.R.id.rate_chat_no).setOnClickListener(this);
        ratingDialog.setContentView(contentView);
        ratingDialog.show();
    }

    private void showSnackbar(int labelResId) {
        Snackbar.make(fragmentContainer, labelResId, Snackbar.LENGTH_SHORT).show();
    }

    private void showUserInfoForm(FormType formType) {
        UserInfoFormFragment userInfoFormFragment = UserInfoFormFragment.newInstance(null, message, formType);
        getSupportFragmentManager().beginTransaction()
                .replace(com.renvalio.helpcentre.R.id.chat_fragment_container, userInfoFormFragment, UserInfoFormFragment.class.getName())
                .commit();
        showContent();
    }

    private void showContent() {
        fragmentContainer.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    private void removeObservers() {
        ZopimChatApi.getDataSource().deleteObservers();
    }

    private void unregisterCloseReceiver() {
        if (closeReceiver != null) {
            // Clearing the field makes a second call harmless; unregisterReceiver throws for a
            // receiver that is not registered.
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }

    @Override
    public void onCloseAction() {
        logStatus(CLOSE_BUTTON_PRESSED);
        // chat is null if the chat never loaded; the activity finishes either way.
        if (chat != null) {
            chat.endChat();
            chat.disconnect();
        }
        finish();
    }

    @Override
    public void onChatInitialized() {
        Logger.d(TAG, "onChatInitialized");
        notification.showLiveChatNotification(this);
    }

    @Override
    public void onChatEnded() {
        Logger.d(TAG, "onChatEnded");
        unregisterCloseReceiver();
        // When the account is offline the activity stays open, so the offline fragment shown by
        // the observer remains visible.
        if (isAccountOnline()) {
            notification.dismissNotification(this);
            finish();
        }
    }

    @Override
    public void onChatLoaded(Chat chat) {
        // The notification is dismissed and the receiver reregistered below, so only one receiver
        // is active for the loaded chat.
        dismissNotificationAndUnregister();
        this.chat = chat;
        supportInvalidateOptionsMenu();
        registerCloseReceiver();
        rateChatButton.setVisibility(View.VISIBLE);
        showContent();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == com.renvalio.helpcentre.R.id.button_rate_chat) {
            showRatingDialog();
        } else if (viewId == com.renvalio.helpcentre.R.id.rate_chat_yes) {
            sendRating(1);
            showSnackbar(com.renvalio.helpcentre.R.string.label_answer_rate_yes);
        } else if (viewId == com.renvalio.helpcentre.R.id.rate_chat_no) {
            sendRating(0);
            showSnackbar(com.renvalio.helpcentre.R.string.label_answer_rate_no);
        }
    }

    private void sendRating(int rating) {
        if (chat != null) {
            // 1 maps to GOOD and any other value to BAD.
            chat.sendChatRating(rating == 1 ? ChatLog.Rating.GOOD : ChatLog.Rating.BAD);
        }
        // Reached only from the buttons inside the dialog, so showRatingDialog has already set
        // ratingDialog.
        ratingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After recreation onCreate shows the progress view and returns early; this makes a
        // restored form visible again.
        if (getSupportFragmentManager().findFragmentById(com.renvalio.helpcentre.R.id.chat_fragment_container) instanceof UserInfoFormFragment) {
            showContent();
        }
    }

    @Override
    public void onSendMailClick() {
        showUserInfoForm(FormType.MAIL);
    }

    @Override
    public void onStartLiveChat(String message) {
        // The form's message replaces the one from the intent, and sendInitialNote sends it once
        // the chat is online.
        this.message = message;
        showChatFragment();
    }

    @VisibleForTesting
    public void setDiComponent(HelpCentreComponent component) {
        this.component = component;
    }
}
