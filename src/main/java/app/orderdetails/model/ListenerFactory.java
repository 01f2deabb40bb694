package app.orderdetails.model;

import app.format.DateFormatter;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds the OrderReviewMapper that ControllerFactory takes first.
 */
public final class ListenerFactory implements e_2<OrderReviewMapper> {
    private final a_2<DateFormatter> provider;

    public ListenerFactory(a_2<DateFormatter> dateFormatterProvider) {
        this.provider = dateFormatterProvider;
    }

    public static ListenerFactory create(a_2<DateFormatter> dateFormatterProvider) {
        return new ListenerFactory(dateFormatterProvider);
    }

    public static OrderReviewMapper newInstance(DateFormatter dateFormatter) {
        return new OrderReviewMapper(dateFormatter);
    }

    @Override
    public OrderReviewMapper get() {
        // DateFormatter is requested again on every call.
        return newInstance(this.provider.get());
    }
}
