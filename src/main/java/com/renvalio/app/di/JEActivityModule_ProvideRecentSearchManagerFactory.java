/*
 * Provides RecentSearchManager through an instance method of JEActivityModule, so it holds the
 * module and calls that method afresh on each get().
 */
package com.renvalio.app.di;

import com.renvalio.location.api.recentsearch.RecentSearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEActivityModule_ProvideRecentSearchManagerFactory implements Factory<RecentSearchManager> {
  private final JEActivityModule module;

  public JEActivityModule_ProvideRecentSearchManagerFactory(JEActivityModule module) {
    this.module = module;
  }

  @Override
  public RecentSearchManager get() {
    return provideRecentSearchManager(module);
  }

  public static JEActivityModule_ProvideRecentSearchManagerFactory create(JEActivityModule module) {
    return new JEActivityModule_ProvideRecentSearchManagerFactory(module);
  }

  public static RecentSearchManager provideRecentSearchManager(JEActivityModule instance) {
    // If the application hands back a null manager, this throws NullPointerException with this
    // message at injection time.
    return Preconditions.checkNotNull(instance.provideRecentSearchManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
