package app.orderdetails.model;

import app.notifications.NotificationCache;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds, from a NotificationCache, the OrderNotificationsProvider that ManagerFactory takes
 * third.
 */
public final class MapperFactory implements e_2<OrderNotificationsProvider> {
    private final a_2<NotificationCache> provider;

    public MapperFactory(a_2<NotificationCache> notificationCacheProvider) {
        this.provider = notificationCacheProvider;
    }

    public static MapperFactory create(a_2<NotificationCache> notificationCacheProvider) {
        return new MapperFactory(notificationCacheProvider);
    }

    public static OrderNotificationsProvider newInstance(NotificationCache notificationCache) {
        return new OrderNotificationsProvider(notificationCache);
    }

    @Override
    public OrderNotificationsProvider get() {
        // The cache provider is asked again on every get(), and nothing is held here.
        return newInstance(this.provider.get());
    }
}
