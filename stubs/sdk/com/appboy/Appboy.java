// Stand-in for the Braze (Appboy) SDK entry point: keeps the user, custom events, pushes and content
// cards in memory and hands them back; it talks to no server.
package com.appboy;

import android.content.Context;
import android.os.Bundle;
import com.appboy.configuration.AppboyConfig;
import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;
import com.appboy.models.outgoing.AppboyProperties;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Appboy {
    private static Appboy instance;

    private final AppboyUser currentUser = new AppboyUser();
    private final List<String> customEvents = new ArrayList<>();
    private final List<AppboyProperties> customEventProperties = new ArrayList<>();
    private final List<Bundle> receivedPushes = new ArrayList<>();
    private final List<Card> contentCards = new CopyOnWriteArrayList<>();
    private final List<IEventSubscriber<ContentCardsUpdatedEvent>> contentCardsSubscribers = new CopyOnWriteArrayList<>();

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public static boolean configure(Context context, AppboyConfig appboyConfig) {
        return true;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public void changeUser(String userId) {
        currentUser.setUserId(userId);
    }

    /** The token is sent nowhere: pushes reach the app through its messaging service. */
    public void registerAppboyPushMessages(String token) {}

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        customEvents.add(eventName);
        customEventProperties.add(properties);
    }

    /** Names of the custom events logged so far, oldest first. */
    public List<String> getLoggedCustomEvents() {
        return Collections.unmodifiableList(customEvents);
    }

    /** Properties of the custom events logged so far (null where none were given), oldest first. */
    public List<AppboyProperties> getLoggedCustomEventProperties() {
        return Collections.unmodifiableList(customEventProperties);
    }

    void receivePush(Bundle extras) {
        receivedPushes.add(extras);
    }

    /** The extras of every push handed to {@link AppboyFcmReceiver}, oldest first. */
    public List<Bundle> getReceivedPushes() {
        return Collections.unmodifiableList(receivedPushes);
    }

    /** Puts a content card in this stand-in's store; a later refresh hands it to the subscribers. */
    public void addContentCard(Card card) {
        contentCards.add(card);
    }

    public void subscribeToContentCardsUpdates(IEventSubscriber<ContentCardsUpdatedEvent> subscriber) {
        contentCardsSubscribers.add(subscriber);
    }

    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        if (eventClass == ContentCardsUpdatedEvent.class) {
            contentCardsSubscribers.remove(subscriber);
        }
    }

    /** Tells every subscriber the cards held now, leaving out those dismissed since. */
    public void requestContentCardsRefresh(boolean fromOfflineStorage) {
        List<Card> cards = new ArrayList<>();
        for (Card card : contentCards) {
            if (card.isDismissed()) {
                contentCards.remove(card);
            } else {
                cards.add(card);
            }
        }
        ContentCardsUpdatedEvent event = new ContentCardsUpdatedEvent(cards);
        for (IEventSubscriber<ContentCardsUpdatedEvent> subscriber : contentCardsSubscribers) {
            subscriber.trigger(event);
        }
    }
}
