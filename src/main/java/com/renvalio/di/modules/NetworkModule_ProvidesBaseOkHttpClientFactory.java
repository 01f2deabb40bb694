/*
 * Provides an OkHttpClient built by NetworkModule.providesBaseOkHttpClient from eight inputs.
 * These are HTTP and Logstash logging interceptors, default-header and user-agent interceptors, a
 * Cache, optional X509TrustManager and TLSSocketFactory values, and a CrashLogger. The constructor
 * and create() only store the providers. Each get() resolves all eight, left to right, and passes
 * them with the stored module to the static method. That method forwards to the module and turns a
 * null client into a NullPointerException, so a consumer of this binding gets a client or an
 * exception.
 */
package com.renvalio.di.modules;

import com.renvalio.logging.CrashLogger;
import com.renvalio.network.DefaultHeadersInterceptor;
import com.renvalio.network.LogstashInterceptor;
import com.renvalio.network.TLSSocketFactory;
import com.renvalio.network.UserAgentInterceptor;
import com.renvalio.utilities.type.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<LogstashInterceptor> logstashInterceptorProvider;

  private final Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Supplies a com.renvalio.utilities.type.Optional rather than a bare X509TrustManager; get()
   * passes the Optional object through unopened, leaving any presence check to the module.
   */
  private final Provider<Optional<X509TrustManager>> trustManagerProvider;

  /**
   * Same pattern as the trust manager: the Optional<TLSSocketFactory> reaches the module as is.
   */
  private final Provider<Optional<TLSSocketFactory>> socketFactoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public NetworkModule_ProvidesBaseOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LogstashInterceptor> logstashInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Optional<X509TrustManager>> trustManagerProvider,
      Provider<Optional<TLSSocketFactory>> socketFactoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.logstashInterceptorProvider = logstashInterceptorProvider;
    this.defaultHeadersInterceptorProvider = defaultHeadersInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get() resolves all eight dependencies again; if any provider throws, the module method
    // is not reached and no client is built.
    return providesBaseOkHttpClient(module, httpLoggingInterceptorProvider.get(), logstashInterceptorProvider.get(), defaultHeadersInterceptorProvider.get(), userAgentInterceptorProvider.get(), cacheProvider.get(), trustManagerProvider.get(), socketFactoryProvider.get(), crashLoggerProvider.get());
  }

  public static NetworkModule_ProvidesBaseOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LogstashInterceptor> logstashInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Optional<X509TrustManager>> trustManagerProvider,
      Provider<Optional<TLSSocketFactory>> socketFactoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new NetworkModule_ProvidesBaseOkHttpClientFactory(module, httpLoggingInterceptorProvider, logstashInterceptorProvider, defaultHeadersInterceptorProvider, userAgentInterceptorProvider, cacheProvider, trustManagerProvider, socketFactoryProvider, crashLoggerProvider);
  }

  /**
   * Static variant for callers that already hold the eight values; its parameter order mirrors the
   * module method and must stay aligned with the call in get().
   */
  public static OkHttpClient providesBaseOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, LogstashInterceptor logstashInterceptor,
      DefaultHeadersInterceptor defaultHeadersInterceptor,
      UserAgentInterceptor userAgentInterceptor, Cache cache,
      Optional<X509TrustManager> trustManager, Optional<TLSSocketFactory> socketFactory,
      CrashLogger crashLogger) {
    // checkNotNull returns its argument unchanged when it is non-null, so the returned client is
    // exactly the module's object.
    return Preconditions.checkNotNull(instance.providesBaseOkHttpClient(httpLoggingInterceptor, logstashInterceptor, defaultHeadersInterceptor, userAgentInterceptor, cache, trustManager, socketFactory, crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
