package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.View;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;

/**
 * Shown while the bot answers; it has nothing to bind.
 */
public class BotTypingIndicatorViewHolder extends ChatViewHolder {

    public BotTypingIndicatorViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull BotNugget nugget) {
        // The layout's indicator animates by itself.
    }
}
