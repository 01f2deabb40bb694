/*
 * Adapts the module's parameterless conversation interceptor method to Dagger's Factory. The
 * factory holds only the module and keeps no result, so each get() calls the module again.
 */
package com.renvalio.di.modules;

import com.renvalio.network.ConversationNetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new conversation id interceptor on each get().
 */
public final class NetworkModule_ProvidesConversationNetworkInterceptor$di_releaseFactory implements Factory<ConversationNetworkInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesConversationNetworkInterceptor$di_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ConversationNetworkInterceptor get() {
    return providesConversationNetworkInterceptor$di_release(module);
  }

  public static NetworkModule_ProvidesConversationNetworkInterceptor$di_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesConversationNetworkInterceptor$di_releaseFactory(module);
  }

  public static ConversationNetworkInterceptor providesConversationNetworkInterceptor$di_release(NetworkModule instance) {
    // Throws NullPointerException with the message shown when the module returns null, so get()
    // never hands back null.
    return Preconditions.checkNotNull(instance.providesConversationNetworkInterceptor$di_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
