package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.justrecycle.InjectableViewHolder;

/**
 * A row of the bot chat. Rows with an avatar show it on the last row of a run of the bot's rows.
 */
public abstract class ChatViewHolder extends InjectableViewHolder {

    private ImageView avatarIcon;

    public ChatViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void injectViews(View view) {
        avatarIcon = view.findViewById(R.id.iv_avatar_icon);
        if (avatarIcon == null) {
            avatarIcon = view.findViewById(R.id.avatar_icon);
        }
    }

    public abstract void bind(@NonNull BotNugget nugget);

    public void showIcon() {
        if (avatarIcon != null) {
            avatarIcon.setVisibility(View.VISIBLE);
        }
    }

    public void hideIcon() {
        if (avatarIcon != null) {
            avatarIcon.setVisibility(View.INVISIBLE);
        }
    }
}
