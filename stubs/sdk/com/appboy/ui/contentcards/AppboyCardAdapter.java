// Stand-in for the Braze (Appboy) SDK's content cards adapter: a holder per card, control cards
// kept in the list but shown as nothing.
package com.appboy.ui.contentcards;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.appboy.models.cards.Card;
import com.appboy.ui.contentcards.view.ContentCardViewHolder;
import java.util.ArrayList;
import java.util.List;

public class AppboyCardAdapter extends RecyclerView.Adapter<ContentCardViewHolder> {
    private final List<Card> cards;

    public AppboyCardAdapter(List<Card> cards) {
        this.cards = new ArrayList<>(cards);
    }

    public boolean isControlCardAtPosition(int position) {
        return position >= 0 && position < cards.size() && cards.get(position).isControl();
    }

    @Override
    public ContentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentCardViewHolder(new View(parent.getContext()), false);
    }

    @Override
    public void onBindViewHolder(ContentCardViewHolder holder, int position) {
        cards.get(position).logImpression();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
