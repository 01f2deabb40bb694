/*
 * Builds OrderHistoryMapper objects around an OrderMapper, the type OrderMapperFactory builds from
 * seven section mappers, fetched from the stored provider when get() runs.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class OrderHistoryMapperFactory implements Factory<OrderHistoryMapper> {
    private final Provider<OrderMapper> orderMapper;

    public OrderHistoryMapperFactory(Provider<OrderMapper> orderMapper) {
        this.orderMapper = orderMapper;
    }

    public static OrderHistoryMapperFactory of(Provider<OrderMapper> orderMapper) {
        return new OrderHistoryMapperFactory(orderMapper);
    }

    public static OrderHistoryMapper newInstance(OrderMapper orderMapper) {
        return new OrderHistoryMapper(orderMapper);
    }

    @Override
    public OrderHistoryMapper get() {
        // The provider is read here, once per mapper.
        return newInstance(orderMapper.get());
    }
}
