// Stand-in for the Braze (Appboy) SDK's text announcement content card: title and description.
package com.appboy.models.cards;

import com.appboy.enums.CardType;
import java.util.Map;

public class TextAnnouncementCard extends Card {
    private final String title;
    private final String description;

    /**
     * Built from plain values, unlike Braze, which parses cards from server JSON.
     */
    public TextAnnouncementCard(String id, String url, Map<String, String> extras, String title, String description) {
        super(id, url, extras);
        this.title = title;
        this.description = description;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    @Override public CardType getCardType() { return CardType.TEXT_ANNOUNCEMENT; }
}
