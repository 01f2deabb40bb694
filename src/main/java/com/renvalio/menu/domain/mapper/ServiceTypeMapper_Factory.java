/*
 * Supplies ServiceTypeMapper objects, a dependency of both DomainMenuMapper_Factory and
 * DisplayBasketMapper_Factory; the shared factory comes from a holder class and each get() returns
 * a new mapper.
 */
package com.renvalio.menu.domain.mapper;

import dagger.internal.Factory;

public final class ServiceTypeMapper_Factory implements Factory<ServiceTypeMapper> {
  public static ServiceTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceTypeMapper newInstance() {
    return new ServiceTypeMapper();
  }

  @Override
  public ServiceTypeMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ServiceTypeMapper_Factory INSTANCE = new ServiceTypeMapper_Factory();
  }
}
