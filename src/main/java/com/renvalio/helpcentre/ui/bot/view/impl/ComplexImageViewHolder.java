/*
 * Shows an image the bot sent inside a chat row. bind loads the attachment's content URL into the
 * image with Picasso, and a tap hands the same URL to the action listener's openWebUrl.
 */
package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ComplexImageNugget;
import com.squareup.picasso.Picasso;

/**
 * An image the bot sent; tapping it opens the image.
 */
public class ComplexImageViewHolder extends ChatViewHolder {

    private final BotActionListener actionListener;
    private ImageView botImage;

    public ComplexImageViewHolder(View itemView, BotActionListener actionListener) {
        super(itemView);
        this.actionListener = actionListener;
    }

    @Override
    protected void injectViews(View view) {
        super.injectViews(view);
        botImage = view.findViewById(R.id.iv_bot_image);
    }

    @Override
    public void bind(@NonNull BotNugget nugget) {
        // The nugget must be a ComplexImageNugget, or this cast fails.
        String url = ((ComplexImageNugget) nugget).getAttachment().getContentUrl();
        // Picasso loads the image in the background and sets it on the view when it arrives.
        Picasso.with(botImage.getContext()).load(url).into(botImage);
        botImage.setOnClickListener(v -> actionListener.openWebUrl(url));
    }
}
