/*
 * Produces a new OrderRouteActivityMapper with no arguments per get() or newInstance() call;
 * RouteMapperFactory wraps each such mapper it receives into a RouteMapper.
 */
package app.factory;

import injection.Factory;

public final class OrderRouteActivityMapperFactory implements Factory<OrderRouteActivityMapper> {
    /**
     * The JVM initializes this holder, and thus the shared factory, on the first instance() call.
     */
    private static final class SingletonHolder {
        private static final OrderRouteActivityMapperFactory INSTANCE = new OrderRouteActivityMapperFactory();

        static OrderRouteActivityMapperFactory instance() {
            return OrderRouteActivityMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static OrderRouteActivityMapperFactory instance() {
        return OrderRouteActivityMapperFactory.SingletonHolder.instance();
    }

    public static OrderRouteActivityMapper newInstance() {
        return new OrderRouteActivityMapper();
    }

    @Override
    public OrderRouteActivityMapper get() {
        return newInstance();
    }
}
