/*
 * Assembles a PaymentInfoMapper from five mappers supplied by providers: totals, payment items,
 * fees, tax items and payment adjustments. The constructor and of() just keep the providers. get()
 * resolves them and passes the results to newInstance(), which builds a new mapper per call.
 * FeesMapper is also an input of BasketInfoMapperFactory; whether both receive one instance
 * depends on the providers each is given.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class PaymentInfoMapperFactory implements Factory<PaymentInfoMapper> {
    private final Provider<TotalsMapper> totalsMapper;
    private final Provider<PaymentItemMapper> paymentItemMapper;
    private final Provider<FeesMapper> feesMapper;
    private final Provider<TaxItemMapper> taxItemMapper;
    private final Provider<PaymentAdjustmentMapper> paymentAdjustmentMapper;

    public PaymentInfoMapperFactory(
        Provider<TotalsMapper> totalsMapper,
        Provider<PaymentItemMapper> paymentItemMapper,
        Provider<FeesMapper> feesMapper,
        Provider<TaxItemMapper> taxItemMapper,
        Provider<PaymentAdjustmentMapper> paymentAdjustmentMapper
    ) {
        this.totalsMapper = totalsMapper;
        this.paymentItemMapper = paymentItemMapper;
        this.feesMapper = feesMapper;
        this.taxItemMapper = taxItemMapper;
        this.paymentAdjustmentMapper = paymentAdjustmentMapper;
    }

    public static PaymentInfoMapperFactory of(
        Provider<TotalsMapper> totalsMapper,
        Provider<PaymentItemMapper> paymentItemMapper,
        Provider<FeesMapper> feesMapper,
        Provider<TaxItemMapper> taxItemMapper,
        Provider<PaymentAdjustmentMapper> paymentAdjustmentMapper
    ) {
        return new PaymentInfoMapperFactory(totalsMapper, paymentItemMapper, feesMapper, taxItemMapper, paymentAdjustmentMapper);
    }

    public static PaymentInfoMapper newInstance(
        TotalsMapper totalsMapper,
        PaymentItemMapper paymentItemMapper,
        FeesMapper feesMapper,
        TaxItemMapper taxItemMapper,
        PaymentAdjustmentMapper paymentAdjustmentMapper
    ) {
        // The five parameter types all differ, so argument order mistakes are compile errors.
        return new PaymentInfoMapper(totalsMapper, paymentItemMapper, feesMapper, taxItemMapper, paymentAdjustmentMapper);
    }

    @Override
    public PaymentInfoMapper get() {
        // Providers are called left to right; a failure in, say, feesMapper leaves the tax and
        // adjustment providers uncalled.
        return newInstance(totalsMapper.get(), paymentItemMapper.get(), feesMapper.get(), taxItemMapper.get(), paymentAdjustmentMapper.get());
    }
}
