/*
 * Exposes the reviews network Executor to Dagger through a stateless singleton factory: create
 * returns the holder's shared instance, and both get and the static method ask
 * ReviewsNetworkModule.INSTANCE for the executor and throw if it returns null.
 */
package com.renvalio.reviews.network.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ReviewsNetworkModule_ProvidesNetworkExecutor$reviews_renvalioReleaseFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return providesNetworkExecutor$reviews_renvalioRelease();
  }

  public static ReviewsNetworkModule_ProvidesNetworkExecutor$reviews_renvalioReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Executor providesNetworkExecutor$reviews_renvalioRelease() {
    return Preconditions.checkNotNull(ReviewsNetworkModule.INSTANCE.providesNetworkExecutor$reviews_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on first use of create, so the JVM builds the singleton
     * lazily.
     */
    private static final ReviewsNetworkModule_ProvidesNetworkExecutor$reviews_renvalioReleaseFactory INSTANCE = new ReviewsNetworkModule_ProvidesNetworkExecutor$reviews_renvalioReleaseFactory();
  }
}
