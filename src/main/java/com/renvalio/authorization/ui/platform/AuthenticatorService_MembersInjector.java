/*
 * Fills the accountAuth field of an AuthenticatorService that already exists rather than
 * constructing one. injectMembers fetches an AccountAuthenticator from the stored provider and
 * writes it through injectAccountAuth.
 */
package com.renvalio.authorization.ui.platform;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AuthenticatorService_MembersInjector implements MembersInjector<AuthenticatorService> {
  private final Provider<AccountAuthenticator> accountAuthProvider;

  public AuthenticatorService_MembersInjector(Provider<AccountAuthenticator> accountAuthProvider) {
    this.accountAuthProvider = accountAuthProvider;
  }

  public static MembersInjector<AuthenticatorService> create(
      Provider<AccountAuthenticator> accountAuthProvider) {
    return new AuthenticatorService_MembersInjector(accountAuthProvider);
  }

  @Override
  public void injectMembers(AuthenticatorService instance) {
    injectAccountAuth(instance, accountAuthProvider.get());
  }

  /**
   * Assigns the field directly, so accountAuth cannot be private in AuthenticatorService. The
   * annotation records which field this method targets.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.platform.AuthenticatorService.accountAuth")
  public static void injectAccountAuth(AuthenticatorService instance,
      AccountAuthenticator accountAuth) {
    instance.accountAuth = accountAuth;
  }
}
