// Stand-in for the Braze (Appboy) SDK's short news content card: title, description and image.
package com.appboy.models.cards;

import com.appboy.enums.CardType;
import java.util.Map;

public class ShortNewsCard extends Card {
    private final String title;
    private final String description;
    private final String imageUrl;

    /**
     * Built from plain values, unlike Braze, which parses cards from server JSON.
     */
    public ShortNewsCard(String id, String url, Map<String, String> extras, String title, String description, String imageUrl) {
        super(id, url, extras);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getImageUrl() { return imageUrl; }
    @Override public CardType getCardType() { return CardType.SHORT_NEWS; }
}
