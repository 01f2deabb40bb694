/*
 * Supplies ServiceTypeHintMapper objects for injection; with no dependencies, one factory kept in
 * a lazily loaded holder class is reused by create(), and get() constructs a new mapper for each
 * request.
 */
package com.renvalio.menu.domain.mapper;

import dagger.internal.Factory;

public final class ServiceTypeHintMapper_Factory implements Factory<ServiceTypeHintMapper> {
  public static ServiceTypeHintMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceTypeHintMapper newInstance() {
    return new ServiceTypeHintMapper();
  }

  @Override
  public ServiceTypeHintMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ServiceTypeHintMapper_Factory INSTANCE = new ServiceTypeHintMapper_Factory();
  }
}
