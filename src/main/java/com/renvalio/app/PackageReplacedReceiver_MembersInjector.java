/*
 * Sets the experimentManager and cacheCleaner fields of an existing PackageReplacedReceiver from
 * two Dagger providers. The providers are only stored at construction and are queried only when
 * injectMembers runs. That call fetches the ExperimentManager first and the CacheCleaner second,
 * passing each result to its public static setter.
 */
package com.renvalio.app;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.network.CacheCleaner;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PackageReplacedReceiver_MembersInjector implements MembersInjector<PackageReplacedReceiver> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<CacheCleaner> cacheCleanerProvider;

  public PackageReplacedReceiver_MembersInjector(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<CacheCleaner> cacheCleanerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
  }

  public static MembersInjector<PackageReplacedReceiver> create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<CacheCleaner> cacheCleanerProvider) {
    return new PackageReplacedReceiver_MembersInjector(experimentManagerProvider, cacheCleanerProvider);
  }

  /**
   * Assigns the given object directly, null included, so the target field must be visible from
   * this package.
   */
  @InjectedFieldSignature("com.renvalio.app.PackageReplacedReceiver.cacheCleaner")
  public static void injectCacheCleaner(PackageReplacedReceiver instance,
      CacheCleaner cacheCleaner) {
    instance.cacheCleaner = cacheCleaner;
  }

  @InjectedFieldSignature("com.renvalio.app.PackageReplacedReceiver.experimentManager")
  public static void injectExperimentManager(PackageReplacedReceiver instance,
      ExperimentManager experimentManager) {
    instance.experimentManager = experimentManager;
  }

  @Override
  public void injectMembers(PackageReplacedReceiver instance) {
    // The two fetches run in sequence with no handling, so if the experiment manager provider
    // throws, cacheCleaner is never set.
    injectExperimentManager(instance, experimentManagerProvider.get());
    injectCacheCleaner(instance, cacheCleanerProvider.get());
  }
}
