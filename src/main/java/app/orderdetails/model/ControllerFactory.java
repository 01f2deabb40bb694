package app.orderdetails.model;

import app.orders.tracking.GetResolvedLocationUseCase;
import bs0.a_2;
import mp0.e_2;

/**
 * Six of its seven input types are built in this package: by ListenerFactory, ResolverFactory,
 * ParserFactory, BuilderFactory, ProcessorFactory and SessionFactory. Only
 * GetResolvedLocationUseCase comes from elsewhere.
 */
public final class ControllerFactory implements e_2<OrderDetailsBodySuccessUiModelFactory> {
    private final a_2<OrderReviewMapper> firstProvider;

    private final a_2<OrderDetailsSectionFactory> secondProvider;

    private final a_2<ActionButtonsFactory> thirdProvider;

    private final a_2<OrderDetailsUiMapper> fourthProvider;

    private final a_2<OrderSummaryMapper> fifthProvider;

    private final a_2<OrderHelpCardFactory> sixthProvider;

    private final a_2<GetResolvedLocationUseCase> seventhProvider;

    /**
     * Field numbers mirror parameter positions. sixthProvider holds the help card factory and
     * seventhProvider the location use case, so inserting a dependency shifts every later name.
     */
    public ControllerFactory(a_2<OrderReviewMapper> orderReviewMapperProvider, a_2<OrderDetailsSectionFactory> orderDetailsSectionFactoryProvider, a_2<ActionButtonsFactory> actionButtonsFactoryProvider, a_2<OrderDetailsUiMapper> orderDetailsUiMapperProvider, a_2<OrderSummaryMapper> orderSummaryMapperProvider, a_2<OrderHelpCardFactory> orderHelpCardFactoryProvider, a_2<GetResolvedLocationUseCase> getResolvedLocationUseCaseProvider) {
        this.firstProvider = orderReviewMapperProvider;
        this.secondProvider = orderDetailsSectionFactoryProvider;
        this.thirdProvider = actionButtonsFactoryProvider;
        this.fourthProvider = orderDetailsUiMapperProvider;
        this.fifthProvider = orderSummaryMapperProvider;
        this.sixthProvider = orderHelpCardFactoryProvider;
        this.seventhProvider = getResolvedLocationUseCaseProvider;
    }

    public static ControllerFactory create(a_2<OrderReviewMapper> orderReviewMapperProvider, a_2<OrderDetailsSectionFactory> orderDetailsSectionFactoryProvider, a_2<ActionButtonsFactory> actionButtonsFactoryProvider, a_2<OrderDetailsUiMapper> orderDetailsUiMapperProvider, a_2<OrderSummaryMapper> orderSummaryMapperProvider, a_2<OrderHelpCardFactory> orderHelpCardFactoryProvider, a_2<GetResolvedLocationUseCase> getResolvedLocationUseCaseProvider) {
        return new ControllerFactory(orderReviewMapperProvider, orderDetailsSectionFactoryProvider, actionButtonsFactoryProvider, orderDetailsUiMapperProvider, orderSummaryMapperProvider, orderHelpCardFactoryProvider, getResolvedLocationUseCaseProvider);
    }

    public static OrderDetailsBodySuccessUiModelFactory newInstance(OrderReviewMapper orderReviewMapper, OrderDetailsSectionFactory orderDetailsSectionFactory, ActionButtonsFactory actionButtonsFactory, OrderDetailsUiMapper orderDetailsUiMapper, OrderSummaryMapper orderSummaryMapper, OrderHelpCardFactory orderHelpCardFactory, GetResolvedLocationUseCase getResolvedLocationUseCase) {
        return new OrderDetailsBodySuccessUiModelFactory(orderReviewMapper, orderDetailsSectionFactory, actionButtonsFactory, orderDetailsUiMapper, orderSummaryMapper, orderHelpCardFactory, getResolvedLocationUseCase);
    }

    @Override
    public OrderDetailsBodySuccessUiModelFactory get() {
        // Makes seven lookups and builds one new OrderDetailsBodySuccessUiModelFactory per call.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
