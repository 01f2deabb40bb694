/*
 * Supplies a NotificationPreferencesLocalDataSource to Dagger, built by ConsumerModule.Companion
 * from the Application. get() reads the application provider and passes the value to the static
 * providesNotificationPreferencesLocalDataSource, which can also be called directly with an
 * Application.
 */
package com.renvalio.consumer.di;

import android.app.Application;

import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory implements Factory<NotificationPreferencesLocalDataSource> {
  private final Provider<Application> applicationProvider;

  public ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationPreferencesLocalDataSource get() {
    // A new data source is requested from the module on every call, and nothing is cached here.
    return providesNotificationPreferencesLocalDataSource(applicationProvider.get());
  }

  public static ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory create(
      Provider<Application> applicationProvider) {
    return new ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory(applicationProvider);
  }

  public static NotificationPreferencesLocalDataSource providesNotificationPreferencesLocalDataSource(
      Application application) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null dependency.
    return Preconditions.checkNotNull(ConsumerModule.Companion.providesNotificationPreferencesLocalDataSource(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
