/*
 * Builds an OrderDetailsBodySuccessUiModelFactory from seven dependencies. Six are types that
 * other factories here construct: ListenerFactory gives the OrderReviewMapper, ResolverFactory the
 * OrderDetailsSectionFactory, ParserFactory the ActionButtonsFactory, BuilderFactory the
 * OrderDetailsUiMapper, ProcessorFactory the OrderSummaryMapper and SessionFactory the
 * OrderHelpCardFactory. The seventh is a GetResolvedLocationUseCase. All seven are held as
 * providers and resolved only inside get(), which returns a new object on every call.
 */
package app.orderdetails.model;

import app.orders.tracking.GetResolvedLocationUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ControllerFactory implements Factory<OrderDetailsBodySuccessUiModelFactory> {
    private final Provider<OrderReviewMapper> firstProvider;

    private final Provider<OrderDetailsSectionFactory> secondProvider;

    private final Provider<ActionButtonsFactory> thirdProvider;

    private final Provider<OrderDetailsUiMapper> fourthProvider;

    private final Provider<OrderSummaryMapper> fifthProvider;

    private final Provider<OrderHelpCardFactory> sixthProvider;

    private final Provider<GetResolvedLocationUseCase> seventhProvider;

    /**
     * Slot order must match the product's constructor. All seven types here are distinct, so a
     * swap would fail to compile rather than silently cross-wire values.
     */
    public ControllerFactory(Provider<OrderReviewMapper> orderReviewMapperProvider, Provider<OrderDetailsSectionFactory> orderDetailsSectionFactoryProvider, Provider<ActionButtonsFactory> actionButtonsFactoryProvider, Provider<OrderDetailsUiMapper> orderDetailsUiMapperProvider, Provider<OrderSummaryMapper> orderSummaryMapperProvider, Provider<OrderHelpCardFactory> orderHelpCardFactoryProvider, Provider<GetResolvedLocationUseCase> getResolvedLocationUseCaseProvider) {
        this.firstProvider = orderReviewMapperProvider;
        this.secondProvider = orderDetailsSectionFactoryProvider;
        this.thirdProvider = actionButtonsFactoryProvider;
        this.fourthProvider = orderDetailsUiMapperProvider;
        this.fifthProvider = orderSummaryMapperProvider;
        this.sixthProvider = orderHelpCardFactoryProvider;
        this.seventhProvider = getResolvedLocationUseCaseProvider;
    }

    public static ControllerFactory create(Provider<OrderReviewMapper> orderReviewMapperProvider, Provider<OrderDetailsSectionFactory> orderDetailsSectionFactoryProvider, Provider<ActionButtonsFactory> actionButtonsFactoryProvider, Provider<OrderDetailsUiMapper> orderDetailsUiMapperProvider, Provider<OrderSummaryMapper> orderSummaryMapperProvider, Provider<OrderHelpCardFactory> orderHelpCardFactoryProvider, Provider<GetResolvedLocationUseCase> getResolvedLocationUseCaseProvider) {
        return new ControllerFactory(orderReviewMapperProvider, orderDetailsSectionFactoryProvider, actionButtonsFactoryProvider, orderDetailsUiMapperProvider, orderSummaryMapperProvider, orderHelpCardFactoryProvider, getResolvedLocationUseCaseProvider);
    }

    public static OrderDetailsBodySuccessUiModelFactory newInstance(OrderReviewMapper orderReviewMapper, OrderDetailsSectionFactory orderDetailsSectionFactory, ActionButtonsFactory actionButtonsFactory, OrderDetailsUiMapper orderDetailsUiMapper, OrderSummaryMapper orderSummaryMapper, OrderHelpCardFactory orderHelpCardFactory, GetResolvedLocationUseCase getResolvedLocationUseCase) {
        return new OrderDetailsBodySuccessUiModelFactory(orderReviewMapper, orderDetailsSectionFactory, actionButtonsFactory, orderDetailsUiMapper, orderSummaryMapper, orderHelpCardFactory, getResolvedLocationUseCase);
    }

    @Override
    public OrderDetailsBodySuccessUiModelFactory get() {
        // The seven providers are queried left to right with one get() each. If any throws, the
        // remaining ones are not asked and no object is built.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
