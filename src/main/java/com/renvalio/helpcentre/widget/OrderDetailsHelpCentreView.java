/*
 * Shows the order details screen's help block. ContactUiUtil.initialiseOrderDetailsBlock sets its
 * text and buttons through the ContactView callbacks, using the help centre configuration. The
 * constructor inflates the binding and then, outside the layout editor, injects the analytics and
 * configuration, wires the bot and live chat buttons, and hands this view to ContactUiUtil. A tap
 * logs a click under the order-details screen name and starts the bot or live chat activity. The
 * mail and phone callbacks do nothing, because the binding has only the bot and live chat buttons.
 */
package com.renvalio.helpcentre.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.helpcentre.HelpCentreIntentCreator;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.databinding.FragmentOrderDetailsHelpcentreBinding;
import com.renvalio.helpcentre.di.HelpCentreComponent;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil;
import com.renvalio.helpcentre.ui.helpcentre.view.ContactView;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The help block of the order details screen: the bot or a live chat, whichever the help centre
 * offers. There is no mail or phone button here.
 */
public class OrderDetailsHelpCentreView extends FrameLayout implements ContactView {

    /**
     * Screen name reported with both click events below.
     */
    private static final String SCREEN_NAME = "/order-details";

    /**
     * Both fields stay null until inject runs in the constructor, which happens only outside edit
     * mode. The click handlers that read mAnalytics are set only on that same path.
     */
    @Inject HelpCentreAnalytics mAnalytics;
    @Inject HelpCentreConfiguration mHelpCentreConfiguration;

    private final FragmentOrderDetailsHelpcentreBinding binding;

    public OrderDetailsHelpCentreView(@NonNull Context context) {
        this(context, null);
    }

    public OrderDetailsHelpCentreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout as this FrameLayout's child, so no separate
        // addView is needed.
        binding = FragmentOrderDetailsHelpcentreBinding.inflate(LayoutInflater.from(context), this, true);
        // The layout editor renders the view without the injection graph, so injection, listeners
        // and configuration are skipped there and only the bare layout shows.
        if (!isInEditMode()) {
            HelpCentreComponent.Companion.component().inject(this);
            binding.buttonChatBot.setOnClickListener(v -> startBot());
            binding.buttonLiveChat.setOnClickListener(v -> startLiveChat());
            // Runs after inject because it reads mHelpCentreConfiguration.
            ContactUiUtil.INSTANCE.initialiseOrderDetailsBlock(this, mHelpCentreConfiguration, getResources());
        }
    }

    private void startBot() {
        mAnalytics.onClickStartBot(SCREEN_NAME);
        // Both nullable arguments are null and the string list is empty, so only the context is
        // passed to the bot.
        getContext().startActivity(HelpCentreIntentCreator.newBotActivity(getContext(), null, null, Collections.<String>emptyList()));
    }

    private void startLiveChat() {
        mAnalytics.onClickStartLivechat(SCREEN_NAME);
        // The origin constant tells the live chat screen that it was opened from this block.
        getContext().startActivity(HelpCentreIntentCreator.newLiveChatIntent(getContext(),
                HelpCentreIntentCreator.ORIGIN_ORDER_DETAILS));
    }

    @Override
    public void setContactText(String contactText) {
        binding.descriptionHelpOrderDetails.setText(contactText);
    }

    @Override
    public void setBotButtonText(String title) {
        binding.buttonChatBot.setText(title);
    }

    @Override
    public void setLivechatButtonText(String title) {
        binding.buttonLiveChat.setText(title);
    }

    @Override
    public void setMailButtonText(String title) {
        // No mail button in this block.
    }

    @Override
    public void setPhoneButtonText(String title) {
        // No phone button in this block.
    }

    @Override
    public void showBotButton() {
        binding.buttonChatBot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmailButton() {
        // No mail button in this block.
    }

    @Override
    public void showLivechatButton() {
        binding.buttonLiveChat.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTelephonyButton() {
        // No phone button in this block.
    }

    @Override
    public void hideBotButton() {
        // GONE takes the button out of the layout, so the block closes up around the remaining
        // button.
        binding.buttonChatBot.setVisibility(View.GONE);
    }

    @Override
    public void hideEmailButton() {
        // No mail button in this block.
    }

    @Override
    public void hideLivechatButton() {
        binding.buttonLiveChat.setVisibility(View.GONE);
    }

    @Override
    public void hideTelephonyButton() {
        // No phone button in this block.
    }
}
