/*
 * Builds BasketSummaryMapper objects around a BasketSummaryItemMapper, the type
 * BasketSummaryItemMapperFactory produces; BasketInfoMapperFactory consumes the result.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class BasketSummaryMapperFactory implements Factory<BasketSummaryMapper> {
    private final Provider<BasketSummaryItemMapper> basketSummaryItemMapper;

    public BasketSummaryMapperFactory(Provider<BasketSummaryItemMapper> basketSummaryItemMapper) {
        this.basketSummaryItemMapper = basketSummaryItemMapper;
    }

    public static BasketSummaryMapperFactory of(Provider<BasketSummaryItemMapper> basketSummaryItemMapper) {
        return new BasketSummaryMapperFactory(basketSummaryItemMapper);
    }

    public static BasketSummaryMapper newInstance(BasketSummaryItemMapper basketSummaryItemMapper) {
        return new BasketSummaryMapper(basketSummaryItemMapper);
    }

    @Override
    public BasketSummaryMapper get() {
        // Resolution waits for this call: the constructor and of() leave the provider unread, so
        // any failure in it shows up here.
        return newInstance(basketSummaryItemMapper.get());
    }
}
