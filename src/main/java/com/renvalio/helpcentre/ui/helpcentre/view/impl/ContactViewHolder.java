/*
 * Binds the help centre's contact card: email, live chat, phone and bot buttons plus a line of
 * text. A presenter shows or hides each button and sets its label through the ContactView methods,
 * and taps are routed by view id to the matching listener call. Email and live chat taps also log
 * an engagement tracking event after notifying the listener; phone and bot taps only notify it.
 * injectViews must run before any setter, because it looks up every view.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener;
import com.renvalio.helpcentre.ui.helpcentre.view.ContactView;
import com.renvalio.justrecycle.InjectableViewHolder;

public class ContactViewHolder extends InjectableViewHolder implements ContactView, View.OnClickListener {

    private final HelpCentreUiListener listener;
    private Button emailButton;
    private Button livechatButton;
    private TextView contactText;
    private Button telephonyButton;
    private Button botButton;
    private final EventLogger eventLogger;

    public ContactViewHolder(View itemView, HelpCentreUiListener listener, EventLogger eventLogger) {
        super(itemView);
        this.listener = listener;
        this.eventLogger = eventLogger;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button frees its space in the layout.
     */
    @Override
    public void hideBotButton() {
        botButton.setVisibility(View.GONE);
    }

    @Override
    public void hideEmailButton() {
        emailButton.setVisibility(View.GONE);
    }

    @Override
    public void hideLivechatButton() {
        livechatButton.setVisibility(View.GONE);
    }

    @Override
    public void hideTelephonyButton() {
        telephonyButton.setVisibility(View.GONE);
    }

    @Override
    protected void injectViews(View view) {
        emailButton = view.findViewById(R.id.bt_email_helpers);
        emailButton.setOnClickListener(this);

        botButton = view.findViewById(R.id.button_chat_to_bot);
        botButton.setOnClickListener(this);

        livechatButton = view.findViewById(R.id.bt_livechat);
        livechatButton.setOnClickListener(this);

        // The text view gets no click listener; only the four buttons are routed through onClick.
        contactText = view.findViewById(R.id.contact_text);

        telephonyButton = view.findViewById(R.id.bt_call_just_eat);
        telephonyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before the event is logged, so if the listener throws, no event
        // is sent.
        if (v.getId() == R.id.bt_email_helpers) {
            listener.onSendMailClicked();
            eventLogger.logEvent(TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("screen", "/help")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "click_email_renvalio")
                .build());
        } else if (v.getId() == R.id.bt_livechat) {
            listener.onStartLiveChatClicked();
            eventLogger.logEvent(TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("screen", "/help")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "click_open_livechat")
                .build());
        } else if (v.getId() == R.id.bt_call_just_eat) {
            // Phone and bot taps send no tracking event from this holder.
            listener.onCallRenvaLioClicked();
        } else if (v.getId() == R.id.button_chat_to_bot) {
            listener.onStartBotChatClicked();
        }
    }

    @Override
    public void setBotButtonText(String title) {
        botButton.setText(title);
    }

    @Override
    public void setContactText(String contactText) {
        // The this. prefix is needed because the parameter hides the field of the same name.
        this.contactText.setText(contactText);
    }

    @Override
    public void setLivechatButtonText(String title) {
        livechatButton.setText(title);
    }

    @Override
    public void setMailButtonText(String title) {
        emailButton.setText(title);
    }

    @Override
    public void setPhoneButtonText(String title) {
        telephonyButton.setText(title);
    }

    /**
     * The show methods restore VISIBLE, so on a reused holder a button hidden by an earlier
     * binding reappears only once its show method is called.
     */
    @Override
    public void showBotButton() {
        botButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmailButton() {
        emailButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLivechatButton() {
        livechatButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTelephonyButton() {
        telephonyButton.setVisibility(View.VISIBLE);
    }
}
