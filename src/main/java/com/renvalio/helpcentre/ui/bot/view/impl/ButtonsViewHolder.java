/*
 * Binds a button row of the bot chat, in either the side-by-side or the wrapping layout, by
 * rebuilding one Button per AttachmentButton in its container. A click passes the button's type
 * and value, both as strings, to AttachmentButton's dispatchAction along with the listener given
 * at construction. Each button is enabled only as far as the row's isButtonEnabled allows.
 */
package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.model.bot.AttachmentButton;
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ButtonsFlowNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ButtonsNugget;

import java.util.List;

/**
 * A card's buttons; each runs its action through the listener. Buttons of earlier answers are
 * disabled.
 */
public class ButtonsViewHolder extends ChatViewHolder {

    private final BotActionListener actionListener;
    private ViewGroup buttonsContainer;

    public ButtonsViewHolder(View itemView, BotActionListener actionListener) {
        super(itemView);
        this.actionListener = actionListener;
    }

    @Override
    protected void injectViews(View view) {
        super.injectViews(view);
        // The container is looked up once, after the base class has injected its views.
        buttonsContainer = view.findViewById(R.id.ll_buttons_container);
    }

    @Override
    public void bind(@NonNull BotNugget nugget) {
        // Any row that is not a ButtonsNugget is cast to ButtonsFlowNugget, so this holder must
        // only be bound to those two types.
        List<AttachmentButton> buttons = nugget instanceof ButtonsNugget
                ? ((ButtonsNugget) nugget).getButtons()
                : ((ButtonsFlowNugget) nugget).getButtons();
        // Removes the buttons from an earlier bind of this recycled holder, so a row never shows
        // another row's buttons; a null list leaves the row empty.
        buttonsContainer.removeAllViews();
        if (buttons == null) {
            return;
        }
        for (AttachmentButton attachmentButton : buttons) {
            Button button = new Button(buttonsContainer.getContext());
            button.setText(attachmentButton.getTitle());
            button.setEnabled(nugget.isButtonEnabled());
            // String.valueOf turns a null type or value into the text "null" instead of throwing.
            button.setOnClickListener(v -> AttachmentButton.Companion.dispatchAction(actionListener,
                    String.valueOf(attachmentButton.getType()), String.valueOf(attachmentButton.getValue())));
            buttonsContainer.addView(button);
        }
    }
}
