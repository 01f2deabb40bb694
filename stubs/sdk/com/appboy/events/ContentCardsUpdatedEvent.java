// Stand-in for the Braze (Appboy) SDK's content cards update: the cards held when the refresh ran.
package com.appboy.events;

import com.appboy.models.cards.Card;
import java.util.ArrayList;
import java.util.List;

public class ContentCardsUpdatedEvent {
    private final List<Card> cards;
    private final boolean fromOfflineStorage;

    public ContentCardsUpdatedEvent(List<Card> cards, boolean fromOfflineStorage) {
        this.cards = new ArrayList<>(cards);
        this.fromOfflineStorage = fromOfflineStorage;
    }

    public List<Card> getAllCards() {
        return new ArrayList<>(cards);
    }

    public boolean isFromOfflineStorage() {
        return fromOfflineStorage;
    }
}
