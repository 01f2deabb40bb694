/*
 * Builds a SwitchMenuUseCase from a ServiceTypeMapper. Each get() fetches the mapper from the
 * stored provider and constructs a fresh use case, so the factory itself never caches a use case.
 */
package com.renvalio.menu.domain;

import com.renvalio.menu.domain.mapper.ServiceTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchMenuUseCase_Factory implements Factory<SwitchMenuUseCase> {
  private final Provider<ServiceTypeMapper> serviceTypeMapperProvider;

  public SwitchMenuUseCase_Factory(Provider<ServiceTypeMapper> serviceTypeMapperProvider) {
    this.serviceTypeMapperProvider = serviceTypeMapperProvider;
  }

  @Override
  public SwitchMenuUseCase get() {
    return newInstance(serviceTypeMapperProvider.get());
  }

  public static SwitchMenuUseCase_Factory create(
      Provider<ServiceTypeMapper> serviceTypeMapperProvider) {
    return new SwitchMenuUseCase_Factory(serviceTypeMapperProvider);
  }

  public static SwitchMenuUseCase newInstance(ServiceTypeMapper serviceTypeMapper) {
    return new SwitchMenuUseCase(serviceTypeMapper);
  }
}
