/*
 * Supplies a TransactionEventFactory built from a KeyValuePersistenceHelper<OrderCountData>. That
 * helper type is the one produced by the order-count-data factory in this package, and the result
 * type is an input to the order-events-logger factory. Each get() resolves the helper and passes
 * it to UkWebCheckoutModule's provider method.
 */
package com.renvalio.webcheckout.uk.di;

import com.renvalio.utilities.io.KeyValuePersistenceHelper;
import com.renvalio.webcheckout.uk.OrderCountData;
import com.renvalio.webcheckout.uk.TransactionEventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UkWebCheckoutModule_ProvidesTransactionEventFactory$webcheckout_renvalioReleaseFactory implements Factory<TransactionEventFactory> {
  private final Provider<KeyValuePersistenceHelper<OrderCountData>> helperProvider;

  public UkWebCheckoutModule_ProvidesTransactionEventFactory$webcheckout_renvalioReleaseFactory(
      Provider<KeyValuePersistenceHelper<OrderCountData>> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public TransactionEventFactory get() {
    // Resolving the helper first means any failure in obtaining it surfaces before the module
    // method runs.
    return providesTransactionEventFactory$webcheckout_renvalioRelease(helperProvider.get());
  }

  public static UkWebCheckoutModule_ProvidesTransactionEventFactory$webcheckout_renvalioReleaseFactory create(
      Provider<KeyValuePersistenceHelper<OrderCountData>> helperProvider) {
    return new UkWebCheckoutModule_ProvidesTransactionEventFactory$webcheckout_renvalioReleaseFactory(helperProvider);
  }

  public static TransactionEventFactory providesTransactionEventFactory$webcheckout_renvalioRelease(
      KeyValuePersistenceHelper<OrderCountData> helper) {
    // Throws a NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesTransactionEventFactory$webcheckout_renvalioRelease(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
