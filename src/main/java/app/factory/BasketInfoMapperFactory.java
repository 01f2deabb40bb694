/*
 * Wires together the eight mappers a BasketInfoMapper needs: discounts, fees, basket items,
 * offers, tips, summary, adjustments and refund details. Each arrives as a provider held in a
 * final field, so nothing is resolved until get() is called. get() then asks every provider for
 * its value and forwards the results, in constructor order, to newInstance(). newInstance() builds
 * a new BasketInfoMapper on each call and can be used directly by code that already holds the
 * eight mappers.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class BasketInfoMapperFactory implements Factory<BasketInfoMapper> {
    private final Provider<DiscountsMapper> discountsMapper;
    private final Provider<FeesMapper> feesMapper;
    private final Provider<BasketInfoItemMapper> basketInfoItemMapper;
    private final Provider<OfferMapper> offerMapper;
    private final Provider<TipItemMapper> tipItemMapper;
    private final Provider<BasketSummaryMapper> basketSummaryMapper;
    private final Provider<AdjustmentMapper> adjustmentMapper;
    private final Provider<RefundDetailsMapper> refundDetailsMapper;

    /**
     * Only stores the providers; none is called here, so a null or failing provider surfaces
     * later, in get().
     */
    public BasketInfoMapperFactory(
        Provider<DiscountsMapper> discountsMapper,
        Provider<FeesMapper> feesMapper,
        Provider<BasketInfoItemMapper> basketInfoItemMapper,
        Provider<OfferMapper> offerMapper,
        Provider<TipItemMapper> tipItemMapper,
        Provider<BasketSummaryMapper> basketSummaryMapper,
        Provider<AdjustmentMapper> adjustmentMapper,
        Provider<RefundDetailsMapper> refundDetailsMapper
    ) {
        this.discountsMapper = discountsMapper;
        this.feesMapper = feesMapper;
        this.basketInfoItemMapper = basketInfoItemMapper;
        this.offerMapper = offerMapper;
        this.tipItemMapper = tipItemMapper;
        this.basketSummaryMapper = basketSummaryMapper;
        this.adjustmentMapper = adjustmentMapper;
        this.refundDetailsMapper = refundDetailsMapper;
    }

    public static BasketInfoMapperFactory of(
        Provider<DiscountsMapper> discountsMapper,
        Provider<FeesMapper> feesMapper,
        Provider<BasketInfoItemMapper> basketInfoItemMapper,
        Provider<OfferMapper> offerMapper,
        Provider<TipItemMapper> tipItemMapper,
        Provider<BasketSummaryMapper> basketSummaryMapper,
        Provider<AdjustmentMapper> adjustmentMapper,
        Provider<RefundDetailsMapper> refundDetailsMapper
    ) {
        return new BasketInfoMapperFactory(discountsMapper, feesMapper, basketInfoItemMapper, offerMapper, tipItemMapper, basketSummaryMapper, adjustmentMapper, refundDetailsMapper);
    }

    public static BasketInfoMapper newInstance(
        DiscountsMapper discountsMapper,
        FeesMapper feesMapper,
        BasketInfoItemMapper basketInfoItemMapper,
        OfferMapper offerMapper,
        TipItemMapper tipItemMapper,
        BasketSummaryMapper basketSummaryMapper,
        AdjustmentMapper adjustmentMapper,
        RefundDetailsMapper refundDetailsMapper
    ) {
        // All eight parameters have distinct types, so a reordering against the BasketInfoMapper
        // constructor is caught at compile time.
        return new BasketInfoMapper(discountsMapper, feesMapper, basketInfoItemMapper, offerMapper, tipItemMapper, basketSummaryMapper, adjustmentMapper, refundDetailsMapper);
    }

    @Override
    public BasketInfoMapper get() {
        // Java evaluates these eight get() calls left to right. If, say, the fourth (offerMapper)
        // throws, the tip, summary, adjustment and refund providers are never asked and no mapper
        // is returned.
        return newInstance(discountsMapper.get(), feesMapper.get(), basketInfoItemMapper.get(), offerMapper.get(), tipItemMapper.get(), basketSummaryMapper.get(), adjustmentMapper.get(), refundDetailsMapper.get());
    }
}
