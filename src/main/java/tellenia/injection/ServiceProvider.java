/*
 * Supplies the Logger from a ServiceModule: get() and the static provideService both call
 * provideLogger() on every use and reject a null result with NullPointerException.
 */
package tellenia.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger;

public final class ServiceProvider implements Factory<Logger> {
  private final ServiceModule module;

  public ServiceProvider(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideService(module);
  }

  public static ServiceProvider create(ServiceModule module) {
    return new ServiceProvider(module);
  }

  public static Logger provideService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
