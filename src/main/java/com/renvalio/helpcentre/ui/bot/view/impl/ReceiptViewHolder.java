/*
 * Shows a receipt message the bot sent as a single line of text in its chat row.
 */
package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ReceiptNugget;

/**
 * An order receipt the bot sent, with the text it came with.
 */
public class ReceiptViewHolder extends ChatViewHolder {

    private TextView receiptTitle;

    public ReceiptViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void injectViews(View view) {
        super.injectViews(view);
        receiptTitle = view.findViewById(R.id.tv_receipt_title);
    }

    @Override
    public void bind(@NonNull BotNugget nugget) {
        // The nugget must be a ReceiptNugget; the text is whatever its toString returns.
        receiptTitle.setText(((ReceiptNugget) nugget).toString());
    }
}
