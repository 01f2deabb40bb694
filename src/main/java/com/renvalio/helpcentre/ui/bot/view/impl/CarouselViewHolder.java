/*
 * Shows a bot message that holds several attachment cards as a horizontal list inside the chat
 * row. The row's view is itself a RecyclerView, which injectViews sets up once with a horizontal
 * layout. Each bind gives it a fresh adapter over the nugget's attachments. That adapter builds
 * each card in code as a vertical stack: the attachment text, then one button per attachment
 * button. Taps go through AttachmentButton.Companion.dispatchAction to the shared
 * BotActionListener.
 */
package com.renvalio.helpcentre.ui.bot.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.helpcentre.model.bot.Attachment;
import com.renvalio.helpcentre.model.bot.AttachmentButton;
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.CarouselNugget;

import java.util.List;

/**
 * Several cards side by side, each with its text and buttons.
 */
public class CarouselViewHolder extends ChatViewHolder {

    private final BotActionListener actionListener;
    private RecyclerView cards;

    public CarouselViewHolder(View itemView, BotActionListener actionListener) {
        super(itemView);
        this.actionListener = actionListener;
    }

    @Override
    protected void injectViews(View view) {
        super.injectViews(view);
        // The item view must be a RecyclerView, or this cast fails.
        cards = (RecyclerView) view;
        cards.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bind(@NonNull BotNugget nugget) {
        // The nugget must be a CarouselNugget, or this cast fails.
        List<Attachment> attachments = ((CarouselNugget) nugget).getAttachments();
        // Read once per bind, so every button made by this adapter uses this value; a later change
        // takes effect only when bind runs again.
        boolean enabled = nugget.isButtonEnabled();
        cards.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout card = new LinearLayout(parent.getContext());
                card.setOrientation(LinearLayout.VERTICAL);
                return new RecyclerView.ViewHolder(card) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LinearLayout card = (LinearLayout) holder.itemView;
                // Recycled cards still hold the text and buttons of the position they showed
                // before, so they are cleared first.
                card.removeAllViews();
                Attachment attachment = attachments.get(position);
                TextView text = new TextView(card.getContext());
                text.setText(attachment.getContent().getText());
                card.addView(text);
                List<AttachmentButton> buttons = attachment.getContent().getButtons();
                // An attachment with null buttons shows only its text.
                if (buttons != null) {
                    for (AttachmentButton attachmentButton : buttons) {
                        Button button = new Button(card.getContext());
                        button.setText(attachmentButton.getTitle());
                        button.setEnabled(enabled);
                        // The button's type and value are passed on as text through
                        // String.valueOf.
                        button.setOnClickListener(v -> AttachmentButton.Companion.dispatchAction(actionListener,
                                String.valueOf(attachmentButton.getType()), String.valueOf(attachmentButton.getValue())));
                        card.addView(button);
                    }
                }
            }

            @Override
            public int getItemCount() {
                // One card per attachment, so an empty list shows an empty carousel.
                return attachments.size();
            }
        });
    }
}
