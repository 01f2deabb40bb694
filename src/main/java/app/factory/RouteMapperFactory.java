/*
 * Builds RouteMapper objects around an OrderRouteActivityMapper, the argument-free mapper that
 * OrderRouteActivityMapperFactory produces, fetched from the stored provider whenever get() runs.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class RouteMapperFactory implements Factory<RouteMapper> {
    private final Provider<OrderRouteActivityMapper> orderRouteActivityMapper;

    public RouteMapperFactory(Provider<OrderRouteActivityMapper> orderRouteActivityMapper) {
        this.orderRouteActivityMapper = orderRouteActivityMapper;
    }

    public static RouteMapperFactory of(Provider<OrderRouteActivityMapper> orderRouteActivityMapper) {
        return new RouteMapperFactory(orderRouteActivityMapper);
    }

    /**
     * Callers with an OrderRouteActivityMapper in hand can use this directly and skip the
     * provider.
     */
    public static RouteMapper newInstance(OrderRouteActivityMapper orderRouteActivityMapper) {
        return new RouteMapper(orderRouteActivityMapper);
    }

    @Override
    public RouteMapper get() {
        return newInstance(orderRouteActivityMapper.get());
    }
}
