/*
 * Shows a bot chat conversation in a RecyclerView from a list of BotNugget items. Each nugget's
 * view type is the ordinal of its BotNugget.Type, and configureWithDefaultHolderFactories
 * registers a layout and holder factory under each such ordinal. On each bind the adapter marks
 * whether the nugget's buttons are enabled, using an index set by setLastNonEditableItem, then
 * lets the base class bind and decides whether the holder shows the sender icon.
 * shouldHaveSmallDecoration runs a similar neighbour comparison that a spacing decoration can
 * query.
 */
package com.renvalio.helpcentre.ui.bot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.bot.listener.BotActionListener;
import com.renvalio.helpcentre.ui.bot.nuggets.BotNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ButtonsFlowNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ButtonsNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.CarouselNugget;
import com.renvalio.helpcentre.ui.bot.nuggets.ReceiptNugget;
import com.renvalio.helpcentre.ui.bot.view.impl.BotTypingIndicatorViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.ButtonsViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.CarouselViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.ChatViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.ComplexImageViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.ReceiptViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.TextViewHolder;
import com.renvalio.helpcentre.ui.bot.view.impl.TransferToZopimViewHolder;
import com.renvalio.justrecycle.InjectableViewHolder;
import com.renvalio.justrecycle.RecyclerAdapter;

import java.util.List;

public class BotChatAdapter extends RecyclerAdapter<List<BotNugget>, BotNugget> {


    /**
     * Passed to six of the eight holders; the receipt and typing-indicator holders are built
     * without it.
     */
    private final BotActionListener actionListener;
    /**
     * Starts at 0, so every position counts as enabled until setLastNonEditableItem is called.
     */
    private int lastNonEditableIndex = 0;

    public BotChatAdapter(BotActionListener actionListener) {
        super();
        this.actionListener = actionListener;
    }

    /**
     * Example with [bot text, bot text, bot receipt]: position 0 gives false (the next item has
     * the same sender), position 1 gives true (the next item is a ReceiptNugget), and position 2
     * gives true (it is last). A non-bot item gives false unless it is last.
     */
    private boolean shouldShowIcon(int position) {
        // The last item always shows the icon
        if (position >= getSourceSize() - 1) return true;

        BotNugget item = getItemAtPosition(position);
        BotNugget nextItem = getItemAtPosition(position + 1);
        return item.isFromBot() && (nextItem instanceof ReceiptNugget
                || nextItem instanceof CarouselNugget
                || nextItem instanceof ButtonsNugget
                || nextItem instanceof ButtonsFlowNugget
                || !nextItem.getFrom().equals(item.getFrom()));
    }

    public BotChatAdapter configureWithDefaultHolderFactories(final LayoutInflater inflater) {


        // The key is the same ordinal that onGetItemViewType returns, which is how a nugget finds
        // its factory.
        this.registerHolderFactory(BotNugget.Type.TEXT.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {

                View view = inflater.inflate(R.layout.view_bot_text, parent, false);
                return new TextViewHolder(view, actionListener);
            }
        });

        this.registerHolderFactory(BotNugget.Type.COMPLEX_IMAGE.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.view_bot_complex_image, parent, false);
                return new ComplexImageViewHolder(view, actionListener);
            }
        });

        this.registerHolderFactory(BotNugget.Type.RECEIPT.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.view_bot_receipt, parent, false);
                return new ReceiptViewHolder(view);
            }
        });

        this.registerHolderFactory(BotNugget.Type.CAROUSSEL.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.view_bot_caroussel, parent, false);
                return new CarouselViewHolder(view, actionListener);
            }
        });

        // Both button types use ButtonsViewHolder; only the inflated layout differs.
        this.registerHolderFactory(BotNugget.Type.BUTTONS_CAROUSEL.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {

                View view = inflater.inflate(R.layout.view_bot_buttons, parent, false);
                return new ButtonsViewHolder(view, actionListener);
            }
        });

        this.registerHolderFactory(BotNugget.Type.BUTTONS_FLOWLAYOUT.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.view_bot_buttons_flow, parent, false);
                return new ButtonsViewHolder(view, actionListener);
            }
        });

        this.registerHolderFactory(BotNugget.Type.BOT_TYPING_INDICATOR.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.view_bot_typing_indicator, parent, false);
                return new BotTypingIndicatorViewHolder(view);
            }
        });

        this.registerHolderFactory(BotNugget.Type.TRANSFER_TO_ZOPIM.ordinal(), new HolderFactory() {
            @Override
            public InjectableViewHolder createViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.view_transfer_to_zopim, parent, false);
                return new TransferToZopimViewHolder(view, actionListener);
            }
        });

        // Returns the adapter so the call can be chained after the constructor.
        return this;

    }

    @Override
    protected int getSourceSize() {
        // A null source is treated as empty, so positions and size checks give 0 items.
        List<BotNugget> source = getSource();
        return (source != null) ? source.size() : 0;
    }

    @Override
    protected int onGetItemViewType(int position) {
        return getSource().get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(InjectableViewHolder viewHolder, int position) {

        // The cast requires every registered holder to be a ChatViewHolder; any other holder would
        // throw ClassCastException here.
        ChatViewHolder viewHolderCast = (ChatViewHolder) viewHolder;
        BotNugget nugget = getItemAtPosition(position);
        // Example: after setLastNonEditableItem with 5 items the index is 4, so positions 0 to 3
        // are disabled and 4 is enabled.
        boolean isEnabled = position >= lastNonEditableIndex;
        // The flag is stored on the nugget before the base class binds, so the holder can read the
        // updated value during binding.
        nugget.setButtonEnabled(isEnabled);

        super.onBindViewHolder(viewHolder, position);

        if (shouldShowIcon(position)) {
            viewHolderCast.showIcon();
        } else {
            viewHolderCast.hideIcon();
        }

    }

    /**
     * Uses the current last position; items appended later stay enabled. With an empty source this
     * sets -1, which enables every position.
     */
    public void setLastNonEditableItem() {
        lastNonEditableIndex = getSourceSize() - 1;
    }

    /**
     * The last item never gets the small decoration. A bot item followed by a receipt, a carousel
     * or a nugget from the same sender does. Unlike shouldShowIcon, button nuggets get no special
     * case, so two consecutive bot texts give true here and false for the icon.
     */
    public boolean shouldHaveSmallDecoration(int position) {
        int size = getSourceSize();

        if (position >= size - 1){
            return false;
        }

        BotNugget item = getItemAtPosition(position);
        BotNugget nextItem = getItemAtPosition(position + 1);
        return item.isFromBot()
                && (nextItem instanceof ReceiptNugget
                || nextItem instanceof CarouselNugget
                || nextItem.getFrom().equals(item.getFrom()));
    }

    @Override
    protected BotNugget getItemAtPosition(int position) {
        List<BotNugget> source = getSource();
        return source != null ? source.get(position) : null;
    }
}
