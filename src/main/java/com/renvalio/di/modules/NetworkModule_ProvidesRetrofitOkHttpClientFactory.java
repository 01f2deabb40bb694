/*
 * Supplies the OkHttpClient used for Retrofit calls by handing NetworkModule a base OkHttpClient
 * together with seven interceptors: REST API headers, personalisation, bearer authorization,
 * client token, experiments request, experiments used response and conversation network. get reads
 * every Provider once per call, left to right in the order the parameters are listed. The static
 * method then calls the module and throws a NullPointerException if it returns null. How the
 * interceptors are attached to the client, and the order in which they run, is decided inside the
 * module; this class only gathers the inputs.
 */
package com.renvalio.di.modules;

import com.renvalio.network.BearerAuthorizationInterceptor;
import com.renvalio.network.ClientTokenInterceptor;
import com.renvalio.network.ConversationNetworkInterceptor;
import com.renvalio.network.ExperimentsRequestInterceptor;
import com.renvalio.network.ExperimentsUsedResponseInterceptor;
import com.renvalio.network.PersonalisationInterceptor;
import com.renvalio.network.RestApiHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesRetrofitOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Passed to the module as its first argument, next to the interceptors. This factory neither
   * builds nor changes it, and get returns whatever OkHttpClient the module produces.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider;

  private final Provider<PersonalisationInterceptor> personalisationInterceptorProvider;

  private final Provider<BearerAuthorizationInterceptor> bearerAuthorizationInterceptorProvider;

  private final Provider<ClientTokenInterceptor> clientTokenInterceptorProvider;

  private final Provider<ExperimentsRequestInterceptor> experimentsRequestInterceptorProvider;

  private final Provider<ExperimentsUsedResponseInterceptor> experimentsUsedResponseInterceptorProvider;

  private final Provider<ConversationNetworkInterceptor> conversationNetworkInterceptorProvider;

  /**
   * Stores each Provider as given without any null check, so a missing Provider only fails later,
   * when get calls it.
   */
  public NetworkModule_ProvidesRetrofitOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider,
      Provider<PersonalisationInterceptor> personalisationInterceptorProvider,
      Provider<BearerAuthorizationInterceptor> bearerAuthorizationInterceptorProvider,
      Provider<ClientTokenInterceptor> clientTokenInterceptorProvider,
      Provider<ExperimentsRequestInterceptor> experimentsRequestInterceptorProvider,
      Provider<ExperimentsUsedResponseInterceptor> experimentsUsedResponseInterceptorProvider,
      Provider<ConversationNetworkInterceptor> conversationNetworkInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.restApiHeadersInterceptorProvider = restApiHeadersInterceptorProvider;
    this.personalisationInterceptorProvider = personalisationInterceptorProvider;
    this.bearerAuthorizationInterceptorProvider = bearerAuthorizationInterceptorProvider;
    this.clientTokenInterceptorProvider = clientTokenInterceptorProvider;
    this.experimentsRequestInterceptorProvider = experimentsRequestInterceptorProvider;
    this.experimentsUsedResponseInterceptorProvider = experimentsUsedResponseInterceptorProvider;
    this.conversationNetworkInterceptorProvider = conversationNetworkInterceptorProvider;
  }

  /**
   * All eight Providers are called before the module runs, so a failure in any of them, or in
   * building any interceptor, surfaces here and the module method is never reached.
   */
  @Override
  public OkHttpClient get() {
    return providesRetrofitOkHttpClient(
        module,
        clientProvider.get(),
        restApiHeadersInterceptorProvider.get(),
        personalisationInterceptorProvider.get(),
        bearerAuthorizationInterceptorProvider.get(),
        clientTokenInterceptorProvider.get(),
        experimentsRequestInterceptorProvider.get(),
        experimentsUsedResponseInterceptorProvider.get(),
        conversationNetworkInterceptorProvider.get());
  }

  /**
   * Only stores the Providers and fetches nothing until get, so creating the factory builds no
   * interceptor and no client.
   */
  public static NetworkModule_ProvidesRetrofitOkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider,
      Provider<PersonalisationInterceptor> personalisationInterceptorProvider,
      Provider<BearerAuthorizationInterceptor> bearerAuthorizationInterceptorProvider,
      Provider<ClientTokenInterceptor> clientTokenInterceptorProvider,
      Provider<ExperimentsRequestInterceptor> experimentsRequestInterceptorProvider,
      Provider<ExperimentsUsedResponseInterceptor> experimentsUsedResponseInterceptorProvider,
      Provider<ConversationNetworkInterceptor> conversationNetworkInterceptorProvider) {
    return new NetworkModule_ProvidesRetrofitOkHttpClientFactory(
        module,
        clientProvider,
        restApiHeadersInterceptorProvider,
        personalisationInterceptorProvider,
        bearerAuthorizationInterceptorProvider,
        clientTokenInterceptorProvider,
        experimentsRequestInterceptorProvider,
        experimentsUsedResponseInterceptorProvider,
        conversationNetworkInterceptorProvider);
  }

  public static OkHttpClient providesRetrofitOkHttpClient(
      NetworkModule instance,
      OkHttpClient client,
      RestApiHeadersInterceptor restApiHeadersInterceptor,
      PersonalisationInterceptor personalisationInterceptor,
      BearerAuthorizationInterceptor bearerAuthorizationInterceptor,
      ClientTokenInterceptor clientTokenInterceptor,
      ExperimentsRequestInterceptor experimentsRequestInterceptor,
      ExperimentsUsedResponseInterceptor experimentsUsedResponseInterceptor,
      ConversationNetworkInterceptor conversationNetworkInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesRetrofitOkHttpClient(
            client,
            restApiHeadersInterceptor,
            personalisationInterceptor,
            bearerAuthorizationInterceptor,
            clientTokenInterceptor,
            experimentsRequestInterceptor,
            experimentsUsedResponseInterceptor,
            conversationNetworkInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
