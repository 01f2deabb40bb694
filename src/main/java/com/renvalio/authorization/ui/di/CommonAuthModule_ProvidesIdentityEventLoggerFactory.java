/*
 * Builds an IdentifyEventLogger through CommonAuthModule's providesIdentityEventLogger from six
 * dependencies: an EventLogger, the account repository and store, a consumer repository, a token
 * user details provider and a token parsing use case. The constructor or create only store the
 * Providers for later lookup. get resolves each of them afresh, in parameter order, on every call.
 * Both get and the static method reject a null module result with a NullPointerException, so
 * callers never receive null from this factory.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.authorization.ui.tracking.IdentifyEventLogger;
import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvidesIdentityEventLoggerFactory implements Factory<IdentifyEventLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<ConsumerRepository> consumerRepositoryProvider;

  /**
   * This field drops the Provider suffix that the other fields use, but it still holds a Provider
   * and is resolved with get like the rest.
   */
  private final Provider<TokenUserDetailsProvider> tokenUserDetailsProvider;

  private final Provider<ParseTokenUseCase> parseTokenUseCaseProvider;

  public CommonAuthModule_ProvidesIdentityEventLoggerFactory(Provider<EventLogger> eventLoggerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<AccountStore> accountStoreProvider, Provider<ConsumerRepository> consumerRepositoryProvider, Provider<TokenUserDetailsProvider> tokenUserDetailsProvider, Provider<ParseTokenUseCase> parseTokenUseCaseProvider) {  
    this.eventLoggerProvider = eventLoggerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.consumerRepositoryProvider = consumerRepositoryProvider;
    this.tokenUserDetailsProvider = tokenUserDetailsProvider;
    this.parseTokenUseCaseProvider = parseTokenUseCaseProvider;
  }

  @Override
  public IdentifyEventLogger get() {  
    // Nothing here keeps the result, so each get call asks all six Providers and the module again.
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesIdentityEventLogger(eventLoggerProvider.get(), accountRepositoryProvider.get(), accountStoreProvider.get(), consumerRepositoryProvider.get(), tokenUserDetailsProvider.get(), parseTokenUseCaseProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonAuthModule_ProvidesIdentityEventLoggerFactory create(Provider<EventLogger> eventLoggerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<AccountStore> accountStoreProvider, Provider<ConsumerRepository> consumerRepositoryProvider, Provider<TokenUserDetailsProvider> tokenUserDetailsProvider, Provider<ParseTokenUseCase> parseTokenUseCaseProvider) {  
    return new CommonAuthModule_ProvidesIdentityEventLoggerFactory(eventLoggerProvider, accountRepositoryProvider, accountStoreProvider, consumerRepositoryProvider, tokenUserDetailsProvider, parseTokenUseCaseProvider);
  }

  /**
   * Static route for callers that already hold the dependencies; the arguments pass through
   * unchanged, in the same order get uses.
   */
  public static IdentifyEventLogger providesIdentityEventLogger(EventLogger eventLogger, AccountRepository accountRepository, AccountStore accountStore, ConsumerRepository consumerRepository, TokenUserDetailsProvider tokenUserDetailsProvider, ParseTokenUseCase parseTokenUseCase) {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesIdentityEventLogger(eventLogger, accountRepository, accountStore, consumerRepository, tokenUserDetailsProvider, parseTokenUseCase), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
