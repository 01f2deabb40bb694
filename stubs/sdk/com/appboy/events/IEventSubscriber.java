// Stand-in for the Braze (Appboy) SDK's event subscriber interface.
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
