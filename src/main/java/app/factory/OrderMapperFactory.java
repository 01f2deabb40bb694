/*
 * Assembles an OrderMapper from seven section mappers: order information, basket, restaurant,
 * review, status, consumer and payment. Each arrives as a provider stored in a final field, and
 * nothing is resolved until get() runs. get() then resolves all seven in turn and hands them to
 * newInstance(), which constructs a new OrderMapper on each call. OrderHistoryMapperFactory
 * depends on the resulting type.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class OrderMapperFactory implements Factory<OrderMapper> {
    private final Provider<OrderInformationMapper> orderInformationMapper;
    private final Provider<BasketInfoMapper> basketInfoMapper;
    private final Provider<RestaurantInfoMapper> restaurantInfoMapper;
    private final Provider<ReviewInfoMapper> reviewInfoMapper;
    private final Provider<StatusInfoMapper> statusInfoMapper;
    private final Provider<ConsumerInfoMapper> consumerInfoMapper;
    private final Provider<PaymentInfoMapper> paymentInfoMapper;

    /**
     * Stores the seven providers as given; none is called, so a null one fails only when get()
     * dereferences it.
     */
    public OrderMapperFactory(
        Provider<OrderInformationMapper> orderInformationMapper,
        Provider<BasketInfoMapper> basketInfoMapper,
        Provider<RestaurantInfoMapper> restaurantInfoMapper,
        Provider<ReviewInfoMapper> reviewInfoMapper,
        Provider<StatusInfoMapper> statusInfoMapper,
        Provider<ConsumerInfoMapper> consumerInfoMapper,
        Provider<PaymentInfoMapper> paymentInfoMapper
    ) {
        this.orderInformationMapper = orderInformationMapper;
        this.basketInfoMapper = basketInfoMapper;
        this.restaurantInfoMapper = restaurantInfoMapper;
        this.reviewInfoMapper = reviewInfoMapper;
        this.statusInfoMapper = statusInfoMapper;
        this.consumerInfoMapper = consumerInfoMapper;
        this.paymentInfoMapper = paymentInfoMapper;
    }

    public static OrderMapperFactory of(
        Provider<OrderInformationMapper> orderInformationMapper,
        Provider<BasketInfoMapper> basketInfoMapper,
        Provider<RestaurantInfoMapper> restaurantInfoMapper,
        Provider<ReviewInfoMapper> reviewInfoMapper,
        Provider<StatusInfoMapper> statusInfoMapper,
        Provider<ConsumerInfoMapper> consumerInfoMapper,
        Provider<PaymentInfoMapper> paymentInfoMapper
    ) {
        return new OrderMapperFactory(orderInformationMapper, basketInfoMapper, restaurantInfoMapper, reviewInfoMapper, statusInfoMapper, consumerInfoMapper, paymentInfoMapper);
    }

    public static OrderMapper newInstance(
        OrderInformationMapper orderInformationMapper,
        BasketInfoMapper basketInfoMapper,
        RestaurantInfoMapper restaurantInfoMapper,
        ReviewInfoMapper reviewInfoMapper,
        StatusInfoMapper statusInfoMapper,
        ConsumerInfoMapper consumerInfoMapper,
        PaymentInfoMapper paymentInfoMapper
    ) {
        // Every parameter has a distinct type, so a mix-up against the OrderMapper constructor
        // fails to compile instead of miswiring sections.
        return new OrderMapper(orderInformationMapper, basketInfoMapper, restaurantInfoMapper, reviewInfoMapper, statusInfoMapper, consumerInfoMapper, paymentInfoMapper);
    }

    @Override
    public OrderMapper get() {
        // Evaluated left to right: if, for example, statusInfoMapper.get() throws, the consumer
        // and payment providers are never called and no OrderMapper is returned.
        return newInstance(orderInformationMapper.get(), basketInfoMapper.get(), restaurantInfoMapper.get(), reviewInfoMapper.get(), statusInfoMapper.get(), consumerInfoMapper.get(), paymentInfoMapper.get());
    }
}
