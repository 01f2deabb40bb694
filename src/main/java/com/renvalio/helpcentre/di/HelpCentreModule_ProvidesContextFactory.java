/*
 * Exposes an Android Context to the graph by handing the Application from its provider to the
 * module singleton's providesContext, and rejects a null result.
 */
package com.renvalio.helpcentre.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public HelpCentreModule_ProvidesContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is obtained on each get(), and the module method decides which Context is
    // returned for it.
    return providesContext(applicationProvider.get());
  }

  public static HelpCentreModule_ProvidesContextFactory create(
      Provider<Application> applicationProvider) {
    return new HelpCentreModule_ProvidesContextFactory(applicationProvider);
  }

  public static Context providesContext(Application application) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
