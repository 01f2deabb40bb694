/*
 * Produces an OrderNotificationsProvider around a NotificationCache that the stored Provider
 * supplies when get() is called. A new wrapper comes back on each call, and ManagerFactory takes
 * this type as its third input.
 */
package app.orderdetails.model;

import app.notifications.NotificationCache;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MapperFactory implements Factory<OrderNotificationsProvider> {
    /**
     * Held unresolved, so the cache is looked up on each get() rather than once at construction.
     */
    private final Provider<NotificationCache> provider;

    public MapperFactory(Provider<NotificationCache> notificationCacheProvider) {
        this.provider = notificationCacheProvider;
    }

    public static MapperFactory create(Provider<NotificationCache> notificationCacheProvider) {
        return new MapperFactory(notificationCacheProvider);
    }

    public static OrderNotificationsProvider newInstance(NotificationCache notificationCache) {
        return new OrderNotificationsProvider(notificationCache);
    }

    @Override
    public OrderNotificationsProvider get() {
        return newInstance(this.provider.get());
    }
}
