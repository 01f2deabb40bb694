// Stand-in for the Braze (Appboy) SDK's content cards adapter: a holder per card, made and bound by
// the view binding handler when one is given; control cards kept in the list but shown as nothing.
package com.appboy.ui.contentcards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.appboy.models.cards.Card;
import com.appboy.ui.contentcards.handlers.IContentCardsViewBindingHandler;
import com.appboy.ui.contentcards.view.ContentCardViewHolder;
import java.util.ArrayList;
import java.util.List;

public class AppboyCardAdapter extends RecyclerView.Adapter<ContentCardViewHolder> {
    private final Context context;
    private final List<Card> cards;
    private final IContentCardsViewBindingHandler viewBindingHandler;

    public AppboyCardAdapter(List<Card> cards) {
        this(null, cards, null);
    }

    public AppboyCardAdapter(Context context, List<Card> cards, IContentCardsViewBindingHandler viewBindingHandler) {
        this.context = context;
        this.cards = new ArrayList<>(cards);
        this.viewBindingHandler = viewBindingHandler;
    }

    public boolean isControlCardAtPosition(int position) {
        return position >= 0 && position < cards.size() && cards.get(position).isControl();
    }

    @Override
    public int getItemViewType(int position) {
        return viewBindingHandler == null ? 0 : viewBindingHandler.getItemViewType(context, cards, position);
    }

    @Override
    public ContentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no binding handler, each card gets a blank view and only its impression is logged;
        // the SDK falls back to its default handler, which draws the card.
        if (viewBindingHandler == null) {
            return new ContentCardViewHolder(new View(parent.getContext()), false);
        }
        return viewBindingHandler.onCreateViewHolder(context, cards, parent, viewType);
    }

    @Override
    public void onBindViewHolder(ContentCardViewHolder holder, int position) {
        if (viewBindingHandler == null) {
            cards.get(position).logImpression();
        } else {
            viewBindingHandler.onBindViewHolder(context, cards, holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
