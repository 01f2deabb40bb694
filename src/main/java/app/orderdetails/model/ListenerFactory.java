/*
 * Supplies an OrderReviewMapper that wraps a DateFormatter taken from the stored Provider at get()
 * time, constructing a new mapper on each call. ControllerFactory takes the OrderReviewMapper type
 * as its first input.
 */
package app.orderdetails.model;

import app.format.DateFormatter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListenerFactory implements Factory<OrderReviewMapper> {
    private final Provider<DateFormatter> provider;

    public ListenerFactory(Provider<DateFormatter> dateFormatterProvider) {
        this.provider = dateFormatterProvider;
    }

    public static ListenerFactory create(Provider<DateFormatter> dateFormatterProvider) {
        return new ListenerFactory(dateFormatterProvider);
    }

    public static OrderReviewMapper newInstance(DateFormatter dateFormatter) {
        return new OrderReviewMapper(dateFormatter);
    }

    @Override
    public OrderReviewMapper get() {
        return newInstance(this.provider.get());
    }
}
