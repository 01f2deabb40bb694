// Stand-in for the Braze (Appboy) SDK's content cards view binding handler: makes and binds the
// holder of each card a content cards list shows.
package com.appboy.ui.contentcards.handlers;

import android.content.Context;
import android.view.ViewGroup;
import com.appboy.models.cards.Card;
import com.appboy.ui.contentcards.view.ContentCardViewHolder;
import java.util.List;

public interface IContentCardsViewBindingHandler {
    ContentCardViewHolder onCreateViewHolder(Context context, List<? extends Card> cards, ViewGroup viewGroup, int viewType);

    void onBindViewHolder(Context context, List<? extends Card> cards, ContentCardViewHolder viewHolder, int adapterPosition);

    int getItemViewType(Context context, List<? extends Card> cards, int adapterPosition);
}
