/*
 * Supplies a LivechatConsumerApi from four provider-backed inputs. get() pulls the OkHttpClient,
 * CountryCode, ServiceInfo and ChatInterceptor from their providers at call time. It passes them
 * to the static provideLivechatConsumerApi, which leaves construction to
 * LivechatNetworkModule.INSTANCE.
 */
package livechat.di;

import com.renvalio.help.livechat.network.LivechatConsumerApi;

import config.CountryCode;

import okhttp3.OkHttpClient;

public final class LivechatConsumerApiFactory implements inject.Factory<LivechatConsumerApi> {
  private final provision.ValueProvider<OkHttpClient> clientProvider;

  private final provision.ValueProvider<CountryCode> configProvider;

  private final provision.ValueProvider<session.ServiceInfo> tokenProvider;

  private final provision.ValueProvider<chat.network.ChatInterceptor> interceptorProvider;

  public LivechatConsumerApiFactory(
      provision.ValueProvider<OkHttpClient> clientProvider,
      provision.ValueProvider<CountryCode> configProvider,
      provision.ValueProvider<session.ServiceInfo> tokenProvider,
      provision.ValueProvider<chat.network.ChatInterceptor> interceptorProvider
  ) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.tokenProvider = tokenProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Static alternative to the constructor; it only forwards the four providers.
   */
  public static LivechatConsumerApiFactory create(
      provision.ValueProvider<OkHttpClient> clientProvider,
      provision.ValueProvider<CountryCode> configProvider,
      provision.ValueProvider<session.ServiceInfo> tokenProvider,
      provision.ValueProvider<chat.network.ChatInterceptor> interceptorProvider) {
    return new LivechatConsumerApiFactory(clientProvider, configProvider, tokenProvider, interceptorProvider);
  }

  /**
   * Usable without a factory instance; the module's result passes through
   * inject.Checks.requireFromProvides before it is returned.
   */
  public static LivechatConsumerApi provideLivechatConsumerApi(OkHttpClient client,
      CountryCode config, session.ServiceInfo tokenProvider, chat.network.ChatInterceptor interceptorProvider) {
    return inject.Checks.requireFromProvides(LivechatNetworkModule.INSTANCE.provideLivechatConsumerApi(client, config, tokenProvider, interceptorProvider));
  }

  /**
   * Each call reads all four providers again and asks the module for an API, so this factory keeps
   * nothing between calls.
   */
  @Override public LivechatConsumerApi get() {
    return provideLivechatConsumerApi(clientProvider.get(), configProvider.get(), tokenProvider.get(), interceptorProvider.get());
  }
}
