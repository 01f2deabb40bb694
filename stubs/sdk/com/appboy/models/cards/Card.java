// Stand-in for the Braze (Appboy) SDK's content card: an id, a uri, string extras, and its dismissed
// state kept in memory; impressions and clicks are logged nowhere.
package com.appboy.models.cards;

import com.appboy.enums.CardType;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Card {
    private final String id;
    private final String url;
    private final Map<String, String> extras;
    private boolean dismissed;

    public Card(String id, String url, Map<String, String> extras) {
        this.id = id;
        this.url = url;
        this.extras = Collections.unmodifiableMap(new HashMap<>(extras));
    }

    public String getId() { return id; }
    public String getUrl() { return url; }
    public Map<String, String> getExtras() { return extras; }
    public CardType getCardType() { return CardType.DEFAULT; }
    public boolean isControl() { return getCardType() == CardType.CONTROL; }

    public boolean logImpression() { return true; }
    public boolean logClick() { return true; }

    public boolean isDismissed() { return dismissed; }
    public void setIsDismissed(boolean dismissed) { this.dismissed = dismissed; }
}
