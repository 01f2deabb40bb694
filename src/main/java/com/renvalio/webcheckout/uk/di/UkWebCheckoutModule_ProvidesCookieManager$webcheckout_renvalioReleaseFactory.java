/*
 * Supplies a JECookieManager from UkWebCheckoutModule's provider method. That method takes no
 * inputs, so one shared factory instance serves every caller of create().
 */
package com.renvalio.webcheckout.uk.di;

import com.renvalio.webcheckout.uk.JECookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkWebCheckoutModule_ProvidesCookieManager$webcheckout_renvalioReleaseFactory implements Factory<JECookieManager> {
  @Override
  public JECookieManager get() {
    return providesCookieManager$webcheckout_renvalioRelease();
  }

  public static UkWebCheckoutModule_ProvidesCookieManager$webcheckout_renvalioReleaseFactory create(
      ) {
    // Returns the holder's single instance instead of allocating a new one, since the factory
    // holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static JECookieManager providesCookieManager$webcheckout_renvalioRelease() {
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesCookieManager$webcheckout_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this nested class once, on first access from create(), so the instance is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final UkWebCheckoutModule_ProvidesCookieManager$webcheckout_renvalioReleaseFactory INSTANCE = new UkWebCheckoutModule_ProvidesCookieManager$webcheckout_renvalioReleaseFactory();
  }
}
