/*
 * Supplies a GlobalTokenUserDetailsProvider that CommonAuthModule builds from one AccountStore.
 * The AccountStore is read from its Provider each time get runs, and a null result is rejected
 * with a NullPointerException.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.authorization.api.user.GlobalTokenUserDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvidesGlobalTokenUserDetailsProviderFactory implements Factory<GlobalTokenUserDetailsProvider> {
  private final Provider<AccountStore> accountStoreProvider;

  public CommonAuthModule_ProvidesGlobalTokenUserDetailsProviderFactory(Provider<AccountStore> accountStoreProvider) {  
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public GlobalTokenUserDetailsProvider get() {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesGlobalTokenUserDetailsProvider(accountStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonAuthModule_ProvidesGlobalTokenUserDetailsProviderFactory create(Provider<AccountStore> accountStoreProvider) {  
    return new CommonAuthModule_ProvidesGlobalTokenUserDetailsProviderFactory(accountStoreProvider);
  }

  /**
   * The parameter is named tokenStore here but takes the same AccountStore type that get reads
   * from accountStoreProvider. This static form skips the lookup and keeps the same null check.
   */
  public static GlobalTokenUserDetailsProvider providesGlobalTokenUserDetailsProvider(AccountStore tokenStore) {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesGlobalTokenUserDetailsProvider(tokenStore), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
