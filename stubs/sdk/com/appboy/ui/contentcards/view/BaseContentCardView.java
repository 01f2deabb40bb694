// Stand-in for the Braze (Appboy) SDK's content card view: binds a card to a holder, logging the
// impression and routing the holder's clicks to handleCardClick.
package com.appboy.ui.contentcards.view;

import android.content.Context;
import android.view.ViewGroup;
import com.appboy.models.cards.Card;
import com.appboy.ui.widget.BaseCardView;

public abstract class BaseContentCardView<T extends Card> extends BaseCardView<T> {
    public BaseContentCardView(Context context) {
        super(context);
    }

    public abstract ContentCardViewHolder createViewHolder(ViewGroup viewGroup);

    public void bindViewHolder(ContentCardViewHolder viewHolder, T card) {
        card.logImpression();
        viewHolder.itemView.setOnClickListener(view ->
                handleCardClick(getContext(), card, getUriActionForCard(card), getClass().getSimpleName()));
    }
}
