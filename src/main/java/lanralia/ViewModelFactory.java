/*
 * Produces MenuItemUiModelFactory objects from a JetPayClient, a JetPayRepository and an
 * EventLogger. get reads each of the three providers once per call and hands them to
 * provideInstance, which always builds a new MenuItemUiModelFactory. create is a static shorthand
 * for the constructor.
 */
package lanralia;

import api.JetPayClient;

import app.routing.EventLogger;

import core.Factory;

import data.JetPayRepository;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<MenuItemUiModelFactory> {
  private final Provider<JetPayClient> clientProvider;

  private final Provider<JetPayRepository> repositoryProvider;

  private final Provider<EventLogger> analyticsProvider;

  /**
   * Stores the providers only; none is read until get.
   */
  public ViewModelFactory(Provider<JetPayClient> clientProvider,
      Provider<JetPayRepository> repositoryProvider,
      Provider<EventLogger> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MenuItemUiModelFactory get() {
    return provideInstance(clientProvider.get(), repositoryProvider.get(), analyticsProvider.get());
  }

  public static ViewModelFactory create(Provider<JetPayClient> clientProvider,
      Provider<JetPayRepository> repositoryProvider,
      Provider<EventLogger> analyticsProvider) {
    return new ViewModelFactory(clientProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Usable without providers when the three values are already at hand.
   */
  public static MenuItemUiModelFactory provideInstance(JetPayClient client,
      JetPayRepository repository, EventLogger analytics) {
    return new MenuItemUiModelFactory(client, repository, analytics);
  }
}
