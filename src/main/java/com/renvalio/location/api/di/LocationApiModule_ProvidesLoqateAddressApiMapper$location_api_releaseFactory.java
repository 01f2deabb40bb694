/*
 * Supplies a LoqateAddressApiMapper from the parameterless module method. That is why no providers
 * are stored and create() hands back one shared factory.
 */
package com.renvalio.location.api.di;

import com.renvalio.location.api.address.client.LoqateAddressApiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationApiModule_ProvidesLoqateAddressApiMapper$location_api_releaseFactory implements Factory<LoqateAddressApiMapper> {
  @Override
  public LoqateAddressApiMapper get() {
    return providesLoqateAddressApiMapper$location_api_release();
  }

  public static LocationApiModule_ProvidesLoqateAddressApiMapper$location_api_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static LoqateAddressApiMapper providesLoqateAddressApiMapper$location_api_release() {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesLoqateAddressApiMapper$location_api_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The mapper factory holds no fields, so a single lazily loaded instance serves every create()
   * call. Each get() still calls the module method and rejects null.
   */
  private static final class InstanceHolder {
    private static final LocationApiModule_ProvidesLoqateAddressApiMapper$location_api_releaseFactory INSTANCE = new LocationApiModule_ProvidesLoqateAddressApiMapper$location_api_releaseFactory();
  }
}
