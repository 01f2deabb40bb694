package com.renvalio.app.util;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;

/**
 * Holds a screen's lifecycle so that presenters and modules can end their subscriptions at one of
 * its events without holding the screen itself.
 *
 * @param <E> the lifecycle event type, ActivityEvent or FragmentEvent
 */
public class LifecycleHandler<E> {

    private final Observable<E> lifecycle;

    public LifecycleHandler(Observable<E> lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Completes the source when the lifecycle reaches the given event.
     */
    public <T> LifecycleTransformer<T> bindUntilEvent(E event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }
}
