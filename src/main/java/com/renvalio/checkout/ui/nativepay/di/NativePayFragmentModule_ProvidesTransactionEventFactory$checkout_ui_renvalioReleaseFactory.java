/*
 * Supplies a TransactionEventFactory whose only input is a KeyValuePersistenceHelper of
 * OrderCountData, handed over through a Provider. get() resolves the helper and passes it to the
 * static method. That method asks NativePayFragmentModule.INSTANCE for the factory and throws
 * NullPointerException if it gets null.
 */
package com.renvalio.checkout.ui.nativepay.di;

import com.renvalio.checkout.ui.nativepay.util.tracking.OrderCountData;
import com.renvalio.checkout.ui.nativepay.util.tracking.TransactionEventFactory;
import com.renvalio.utilities.io.KeyValuePersistenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentModule_ProvidesTransactionEventFactory$checkout_ui_renvalioReleaseFactory implements Factory<TransactionEventFactory> {
  /**
   * The helper type is generic, and the Provider must yield the OrderCountData variant, the same
   * type the persistence-helper factory in this package returns.
   */
  private final Provider<KeyValuePersistenceHelper<OrderCountData>> keyValuePersistenceHelperProvider;

  public NativePayFragmentModule_ProvidesTransactionEventFactory$checkout_ui_renvalioReleaseFactory(
      Provider<KeyValuePersistenceHelper<OrderCountData>> keyValuePersistenceHelperProvider) {
    this.keyValuePersistenceHelperProvider = keyValuePersistenceHelperProvider;
  }

  @Override
  public TransactionEventFactory get() {
    // The helper is fetched on each get(), so this factory holds no instance between calls.
    return providesTransactionEventFactory$checkout_ui_renvalioRelease(keyValuePersistenceHelperProvider.get());
  }

  public static NativePayFragmentModule_ProvidesTransactionEventFactory$checkout_ui_renvalioReleaseFactory create(
      Provider<KeyValuePersistenceHelper<OrderCountData>> keyValuePersistenceHelperProvider) {
    return new NativePayFragmentModule_ProvidesTransactionEventFactory$checkout_ui_renvalioReleaseFactory(keyValuePersistenceHelperProvider);
  }

  public static TransactionEventFactory providesTransactionEventFactory$checkout_ui_renvalioRelease(
      KeyValuePersistenceHelper<OrderCountData> keyValuePersistenceHelper) {
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.providesTransactionEventFactory$checkout_ui_renvalioRelease(keyValuePersistenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
