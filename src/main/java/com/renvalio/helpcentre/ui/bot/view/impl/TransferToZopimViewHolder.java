/*
 * Shows the offer to hand the chat over to an agent. It has two buttons, and each reports a fixed
 * value to the action listener's onButtonClicked. Both buttons follow the nugget's button-enabled
 * flag.
 */
package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;

/**
 * Offers to pass the chat to an agent; the choice goes back to the chat as a button value.
 */
public class TransferToZopimViewHolder extends ChatViewHolder {

    /**
     * These two strings are the only values this row sends. Whatever handles onButtonClicked must
     * match them exactly.
     */
    public static final String VALUE_TRANSFER = "transfer_to_agent";
    public static final String VALUE_CANCEL = "cancel_transfer";

    private final BotActionListener actionListener;
    private TextView transferButton;
    private TextView cancelButton;

    public TransferToZopimViewHolder(View itemView, BotActionListener actionListener) {
        super(itemView);
        this.actionListener = actionListener;
    }

    @Override
    protected void injectViews(View view) {
        super.injectViews(view);
        transferButton = view.findViewById(R.id.bt_transfer_to_agent);
        cancelButton = view.findViewById(R.id.bt_transfer_cancel);
    }

    @Override
    public void bind(@NonNull BotNugget nugget) {
        // Both buttons share one flag, so they are always enabled or disabled together.
        transferButton.setEnabled(nugget.isButtonEnabled());
        cancelButton.setEnabled(nugget.isButtonEnabled());
        // The listeners are set again on every bind. They capture no nugget data, so a recycled
        // row stays correct.
        transferButton.setOnClickListener(v -> actionListener.onButtonClicked(VALUE_TRANSFER));
        cancelButton.setOnClickListener(v -> actionListener.onButtonClicked(VALUE_CANCEL));
    }
}
