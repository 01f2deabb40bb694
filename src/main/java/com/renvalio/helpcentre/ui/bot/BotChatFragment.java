/*
 * Runs the support-bot conversation screen as the BotChatView that BotChatPresenter drives, and as
 * the BotActionListener for buttons inside chat rows. Chat rows are held in the nuggets list,
 * which is given to the adapter. Each change to the list is followed by notifyDataSetChanged. The
 * presenter receives this view and is registered with the PresenterManager in onViewCreated, then
 * unregistered and destroyed in onDestroyView. A text being sent stays in pendingText until
 * onMessageSentSuccess clears it. While it is held, resendMessage can send it again and
 * showSendingMessageIfNeeded shows the typing row for it.
 */
package com.renvalio.helpcentre.ui.bot;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvalio.helpcentre.HelpCentreIntentCreator;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.base.FragmentUserAwareExtension;
import com.renvalio.helpcentre.databinding.FragmentBotChatBinding;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.model.UserWrapper;
import com.renvalio.helpcentre.model.bot.BotAction;
import com.renvalio.helpcentre.ui.bot.adapter.BotChatAdapter;
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.TextNugget;
import com.renvalio.helpcentre.ui.bot.presenter.BotChatPresenter;
import com.renvalio.helpcentre.ui.bot.view.BotChatView;
import com.renvalio.helpcentre.ui.bot.view.impl.ChatViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.TransferToZopimViewHolder;
import com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment;
import com.renvalio.justrecycle.Binder;
import com.renvalio.justrecycle.RecyclerAdapter;
import com.renvalio.kirk.Kirk;
import com.renvalio.mvp.PresenterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The support bot's chat: BotChatPresenter talks to the bot, this shows the conversation and takes
 * the consumer's texts. The opening text, its type, department and tags come from the intent.
 */
public class BotChatFragment extends Fragment implements BotChatView, BotActionListener {

    /**
     * Key under which the presenter is registered with the PresenterManager, and later removed
     * from it.
     */
    private static final String PRESENTER_KEY = "com.renvalio.helpcentre.ui.bot.BotChatPresenter";

    /**
     * Filled by diComponent.inject in onAttach; the presenter is injected here rather than
     * created.
     */
    @Inject HelpCentreConfiguration mHelpCentreConfiguration;
    @Inject HelpCentreAnalytics mAnalytics;
    @Inject Kirk mKirk;
    @Inject BotChatPresenter mBotChatPresenter;
    @Inject PresenterManager mSupportPresenterManager;

    private HelpCentreComponent diComponent;
    private FragmentBotChatBinding binding;
    private BotChatAdapter adapter;
    /**
     * Handed to the adapter through setSource in onCreateView; every change to it below is
     * followed by a notify call.
     */
    private final List<BotNugget> nuggets = new ArrayList<>();

    private UserWrapper user;
    private String consumerId;
    /**
     * Taken from the loaded user only while still null, so a token already stored through
     * setConsumerToken is not replaced.
     */
    private String consumerToken;
    private String jeConversationId;
    /**
     * Text passed to sendingMessage and not yet confirmed by onMessageSentSuccess; null when
     * nothing is waiting.
     */
    private String pendingText;
    /**
     * Set by the first sendingMessage; after that, hasInitialText is false whatever the intent
     * holds.
     */
    private boolean initialTextSent;

    private void injectDependencies() {
        // A component given earlier through setDiComponent is kept.
        if (diComponent == null) {
            diComponent = HelpCentreComponent.Companion.component();
        }
        diComponent.inject(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectDependencies();
        // Registered on the fragment lifecycle. The callback stores the user, which may be null,
        // and seeds consumerToken from it. Unit.INSTANCE is returned because the callback is a
        // Kotlin function.
        new FragmentUserAwareExtension(mHelpCentreConfiguration, loadedUser -> {
            user = loadedUser;
            if (loadedUser != null && consumerToken == null) {
                consumerToken = loadedUser.getAuthToken();
            }
            return Unit.INSTANCE;
        }).register(getLifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBotChatBinding.inflate(inflater, container, false);
        // Every row type shares one binder that lets the holder bind itself. Each type is
        // registered under its ordinal, which is the view type.
        adapter = new BotChatAdapter(this).configureWithDefaultHolderFactories(inflater);
        Binder<BotNugget, ChatViewHolder> binder = (nugget, holder) -> holder.bind(nugget);
        for (BotNugget.Type type : BotNugget.Type.values()) {
            adapter.registerBinder(type.ordinal(), binder);
        }
        adapter.setSource(nuggets);
        binding.rvBotList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvBotList.setAdapter(adapter);
        // Pull-to-refresh stays off; hideLoadingIndicators still stops any refresh spinner.
        binding.srlBotChatContainer.setEnabled(false);
        binding.ivSendMessage.setOnClickListener(v -> {
            // A null Editable counts as empty. Blank input, such as three spaces, is not sent,
            // while non-blank text is sent untrimmed.
            String text = binding.etBotChat.getText() == null ? "" : binding.etBotChat.getText().toString();
            if (!text.trim().isEmpty()) {
                mBotChatPresenter.sendAndShowMessage(text);
            }
        });
        // The chat-with-human button hands over to live chat with no reason.
        binding.actionButtonLivechat.buttonChatWithHuman.setOnClickListener(v ->
                transferToAgentDueToBotUnavailability(null));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this view first and is then registered under PRESENTER_KEY;
        // onDestroyView unregisters and destroys it under the same key.
        mBotChatPresenter.setView(this);
        mSupportPresenterManager.registerPresenter(PRESENTER_KEY, mBotChatPresenter);
    }

    @Override
    public void onDestroyView() {
        mSupportPresenterManager.unregisterAndDestroyPresenter(PRESENTER_KEY);
        binding = null;
        super.onDestroyView();
    }

    @Nullable
    private String stringExtra(String name) {
        // Returns null when the activity's intent lacks the extra.
        return requireActivity().getIntent().getStringExtra(name);
    }

    private void showNuggets(@NonNull List<BotNugget> newNuggets) {
        // Drops the typing row first, so the new rows take its place at the end. It then calls
        // setLastNonEditableItem, redraws and scrolls down.
        removeTypingIndicator();
        nuggets.addAll(newNuggets);
        adapter.setLastNonEditableItem();
        adapter.notifyDataSetChanged();
        scrollToBottomIfNeeded();
    }

    private void removeTypingIndicator() {
        // Walks backwards so that removing an entry does not shift the indices still to be
        // checked. For example, with indicators at 2 and 4 in five rows, 4 is removed first and 2
        // is still at index 2.
        for (int i = nuggets.size() - 1; i >= 0; i--) {
            if (nuggets.get(i).getType() == BotNugget.Type.BOT_TYPING_INDICATOR) {
                nuggets.remove(i);
            }
        }
    }

    private void startLiveChat(@Nullable String notice) {
        // Passes the department, opening text, transcript, initial query, jeConversationId and
        // tags to live chat, then finishes the activity.
        startActivity(HelpCentreIntentCreator.newLivechatIntentFromBot(requireContext(), notice,
                getChatDepartment(), getInitialText(), mBotChatPresenter.getTranscript(), getInitialQuery(),
                jeConversationId, getChatTags()));
        requireActivity().finish();
    }

    @Nullable
    @Override
    public UserWrapper getUser() {
        return user;
    }

    @Nullable
    @Override
    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getAppVersion() {
        return mHelpCentreConfiguration.getVersionName();
    }

    @Override
    public String getChatDepartment() {
        return stringExtra(HelpCentreIntentCreator.EXTRA_DEPARTMENT);
    }

    @Override
    public List<String> getChatTags() {
        List<String> tags = requireActivity().getIntent().getStringArrayListExtra(HelpCentreIntentCreator.EXTRA_TAGS);
        // A missing tag list becomes an empty list, so callers never get null.
        return tags != null ? tags : Collections.emptyList();
    }

    @Override
    public String getConsumerId() {
        return consumerId;
    }

    @Override
    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    @Override
    public String getConsumerToken() {
        return consumerToken;
    }

    @Override
    public void setConsumerToken(String token) {
        consumerToken = token;
    }

    @Override
    public String getJEConversationId() {
        return jeConversationId;
    }

    @Override
    public void setJEConversationId(String conversationId) {
        jeConversationId = conversationId;
    }

    /**
     * The opening text is sent once, when the conversation starts.
     */
    @Override
    public boolean hasInitialText() {
        // True only before the first sendingMessage, and only when the intent's message is neither
        // null nor empty.
        return !initialTextSent && !TextUtils.isEmpty(getInitialText());
    }

    @Override
    public String getInitialText() {
        return stringExtra(HelpCentreIntentCreator.EXTRA_MESSAGE);
    }

    @Override
    public String getInitialMessageType() {
        String type = stringExtra(HelpCentreIntentCreator.EXTRA_MESSAGE_TYPE);
        // Defaults to "message" when the intent carries no type.
        return type != null ? type : "message";
    }

    @Override
    public String getInitialQuery() {
        return stringExtra(HelpCentreIntentCreator.EXTRA_INITIAL_QUERY);
    }

    @Override
    public void showProgress() {
        // Shows the progress container.
        binding.containerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        binding.containerProgress.setVisibility(View.GONE);
        binding.rlBotContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoContent() {
        // With nothing to show, the typing row and progress container are cleared, and the
        // presenter is still asked to run its actions.
        removeTypingIndicator();
        adapter.notifyDataSetChanged();
        binding.containerProgress.setVisibility(View.GONE);
        mBotChatPresenter.executeActions();
    }

    @Override
    public void showConnectionError() {
        binding.containerProgress.setVisibility(View.GONE);
        Toast.makeText(requireContext(), R.string.bot_connection_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorDueToUnauthorizedToken() {
        Toast.makeText(requireContext(), R.string.bot_unauthorized_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoadingIndicators() {
        // Stops both the progress container and any refresh spinner, and drops the typing row.
        binding.containerProgress.setVisibility(View.GONE);
        binding.srlBotChatContainer.setRefreshing(false);
        removeTypingIndicator();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When getSystemService returns null, nothing is hidden.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.etBotChat.getWindowToken(), 0);
        }
    }

    @Override
    public void resetView() {
        // Empties the whole conversation, including any typing row.
        nuggets.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTypingIndicator() {
        removeTypingIndicator();
        // The typing row is attributed to sender "bot" and marked as coming from the bot.
        nuggets.add(new BotNugget(BotNugget.Type.BOT_TYPING_INDICATOR, "bot", true));
        adapter.notifyDataSetChanged();
        scrollToBottomIfNeeded();
    }

    @Override
    public void showNewMessagesWithDelay(@NonNull List<BotNugget> messages) {
        showNuggets(messages);
        mBotChatPresenter.executeActions();
    }

    @Override
    public void showNewMessagesWithoutDelay(@NonNull List<BotNugget> messages) {
        showNuggets(messages);
    }

    /**
     * A text still on its way shows the typing indicator after the restored conversation.
     */
    @Override
    public void showSendingMessageIfNeeded() {
        if (pendingText != null) {
            showTypingIndicator();
        }
    }

    @Override
    public void scrollToBottomIfNeeded() {
        // Skips scrolling on an empty list, where the last position would be -1.
        if (!nuggets.isEmpty()) {
            binding.rvBotList.scrollToPosition(nuggets.size() - 1);
        }
    }

    @Override
    public void addChatTextMessage(boolean fromUser, String authorName, String text) {
        // isFromBot is the opposite of fromUser. Each added text is followed by a typing row at
        // the end.
        nuggets.add(new TextNugget(authorName, text, !fromUser));
        adapter.notifyDataSetChanged();
        showTypingIndicator();
    }

    @Override
    public void sendingMessage(String text) {
        pendingText = text;
        // Marks the opening text as used even when this text differs from it, so hasInitialText
        // turns false after any send.
        initialTextSent = true;
    }

    @Override
    public void onSendingMessage() {
        binding.ivSendMessage.setEnabled(false);
    }

    @Override
    public void onMessageSent() {
        // Also re-enables the text field, which disableInput may have turned off.
        binding.ivSendMessage.setEnabled(true);
        binding.etBotChat.setEnabled(true);
    }

    @Override
    public void onMessageSentSuccess() {
        pendingText = null;
    }

    @Override
    public void onMessageSentError() {
        // pendingText is kept here, so resendMessage can still send the text.
        removeTypingIndicator();
        adapter.notifyDataSetChanged();
        Toast.makeText(requireContext(), R.string.bot_connection_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void disableInput() {
        binding.etBotChat.setEnabled(false);
    }

    @Override
    public void clearText() {
        binding.etBotChat.setText("");
    }

    /**
     * Sends again the text that was on its way when the token ran out.
     */
    @Override
    public void resendMessage() {
        // Does nothing when no text is waiting.
        if (pendingText != null) {
            mBotChatPresenter.sendMessage(pendingText);
        }
    }

    @Override
    public void onBotChatInitialised() {
        mAnalytics.onClickStartBot("/help/bot");
    }

    @Override
    public void startChapi(String url) {
        // Shows the flow as a GET dialog on the parent fragment manager.
        ConsumerHelpApiFlowFragment.newInstance(url, "GET").show(getParentFragmentManager(), "ChApiFlowFragment");
    }

    @Override
    public void transferToAgentFromAction(BotAction action) {
        mAnalytics.trackBotToLivechat();
        startLiveChat(action.getNotice());
    }

    @Override
    public void transferToAgentDueToBotUnavailability(String reason) {
        mAnalytics.trackBotToLivechat();
        startLiveChat(reason);
    }

    @Override
    public void callRestaurant(String phoneNumber) {
        startActivity(HelpCentreIntentCreator.newPhoneIntent(phoneNumber));
    }

    @Override
    public void openWebUrl(String url) {
        startActivity(HelpCentreIntentCreator.newActionViewIntent(url));
    }

    @Override
    public void openRenvaLioWebUrl(String url) {
        startActivity(HelpCentreIntentCreator.newRenvaLioActionViewIntent(requireContext(), url,
                mHelpCentreConfiguration.getOrderWrapper()));
    }

    /**
     * A button's value is sent as the consumer's answer; the transfer card's buttons hand over to
     * an agent or stay with the bot.
     */
    @Override
    public void onButtonClicked(String value) {
        // VALUE_TRANSFER opens live chat and VALUE_CANCEL does nothing. Any other value is sent
        // and shown as the consumer's message.
        if (TransferToZopimViewHolder.VALUE_TRANSFER.equals(value)) {
            transferToAgentDueToBotUnavailability(null);
        } else if (!TransferToZopimViewHolder.VALUE_CANCEL.equals(value)) {
            mBotChatPresenter.sendAndShowMessage(value);
        }
    }

    /**
     * Takes effect only when called before onAttach, since injectDependencies keeps any existing
     * component.
     */
    public void setDiComponent(HelpCentreComponent component) {
        diComponent = component;
    }
}
