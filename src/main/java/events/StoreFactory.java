/*
 * Creates a FrontendEventsStore from storage and a session. get reads both providers on every
 * call, and provideInstance constructs a new store each time.
 */
package events;

import core.Factory;

import javax.inject.Provider;

import session.Session;

import storage.Storage;

public final class StoreFactory implements Factory<FrontendEventsStore> {
  private final Provider<Storage> storeProvider;

  private final Provider<Session> sessionProvider;

  public StoreFactory(Provider<Storage> storeProvider, Provider<Session> sessionProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FrontendEventsStore get() {
    return provideInstance(storeProvider.get(), sessionProvider.get());
  }

  public static StoreFactory create(Provider<Storage> storeProvider,
      Provider<Session> sessionProvider) {
    return new StoreFactory(storeProvider, sessionProvider);
  }

  /**
   * Takes the values directly, so callers that hold a Storage and a Session can skip the
   * providers.
   */
  public static FrontendEventsStore provideInstance(Storage store,
      Session session) {
    return new FrontendEventsStore(store, session);
  }
}
