/*
 * Supplies FrontendEventsRepository objects from five providers: the events API, sender, event
 * store, config and cache. get reads each provider once per call and passes the values to
 * provideInstance, which always constructs a new repository, so no repository instance is shared
 * between calls. create is a static shorthand for the constructor.
 */
package events;

import cache.EventsCache;

import core.Factory;

import javax.inject.Provider;

import sender.EventsSender;

import settings.FrontendEventsConfig;

import zendesk.android.internal.frontendevents.FrontendEventsApi;

public final class FrontendEventsFactory implements Factory<FrontendEventsRepository> {
  private final Provider<FrontendEventsApi> frontendEventsApiProvider;

  private final Provider<EventsSender> eventsSenderProvider;

  /**
   * Supplies the FrontendEventsStore, which StoreFactory in this package produces.
   */
  private final Provider<FrontendEventsStore> contextProvider;

  private final Provider<FrontendEventsConfig> configProvider;

  private final Provider<EventsCache> cacheProvider;

  /**
   * Stores the providers only; nothing is fetched until get.
   */
  public FrontendEventsFactory(Provider<FrontendEventsApi> frontendEventsApiProvider,
      Provider<EventsSender> eventsSenderProvider, Provider<FrontendEventsStore> contextProvider,
      Provider<FrontendEventsConfig> configProvider, Provider<EventsCache> cacheProvider) {
    this.frontendEventsApiProvider = frontendEventsApiProvider;
    this.eventsSenderProvider = eventsSenderProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FrontendEventsRepository get() {
    return provideInstance(frontendEventsApiProvider.get(), eventsSenderProvider.get(), contextProvider.get(), configProvider.get(), cacheProvider.get());
  }

  public static FrontendEventsFactory create(Provider<FrontendEventsApi> frontendEventsApiProvider,
      Provider<EventsSender> eventsSenderProvider, Provider<FrontendEventsStore> contextProvider,
      Provider<FrontendEventsConfig> configProvider, Provider<EventsCache> cacheProvider) {
    return new FrontendEventsFactory(frontendEventsApiProvider, eventsSenderProvider, contextProvider, configProvider, cacheProvider);
  }

  /**
   * Takes the values directly, so a caller that already holds all five can skip the providers.
   */
  public static FrontendEventsRepository provideInstance(FrontendEventsApi frontendEventsApi,
      EventsSender eventsSender, FrontendEventsStore context, FrontendEventsConfig config,
      EventsCache cache) {
    return new FrontendEventsRepository(frontendEventsApi, eventsSender, context, config, cache);
  }
}
