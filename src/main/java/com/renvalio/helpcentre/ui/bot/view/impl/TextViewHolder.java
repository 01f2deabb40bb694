/*
 * Shows one chat text message. The message sits on the start side when it came from the bot, and
 * on the end side otherwise.
 */
package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.TextNugget;

/**
 * A text of the bot, on the start side, or of the consumer, on the end side.
 */
public class TextViewHolder extends ChatViewHolder {

    private final BotActionListener actionListener;
    private LinearLayout textContainer;
    private TextView botText;

    public TextViewHolder(View itemView, BotActionListener actionListener) {
        super(itemView);
        this.actionListener = actionListener;
    }

    @Override
    protected void injectViews(View view) {
        super.injectViews(view);
        textContainer = view.findViewById(R.id.ll_text_container);
        botText = view.findViewById(R.id.tv_bot_text);
    }

    @Override
    public void bind(@NonNull BotNugget nugget) {
        // The nugget must be a TextNugget, or this cast fails.
        botText.setText(((TextNugget) nugget).getText());
        // The side is chosen again on every bind, so a recycled row never keeps the side of its
        // earlier message. For example, a bot message gets START and a consumer message gets END.
        textContainer.setGravity(nugget.isFromBot() ? Gravity.START : Gravity.END);
    }
}
