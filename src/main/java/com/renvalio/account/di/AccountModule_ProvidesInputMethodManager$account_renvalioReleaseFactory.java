/*
 * Adapts AccountModule's InputMethodManager provision to the Provider interface: each get takes
 * the Application from the held provider and passes it to the module method.
 */
package com.renvalio.account.di;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesInputMethodManager$account_renvalioReleaseFactory implements Factory<InputMethodManager> {
  private final Provider<Application> applicationProvider;

  public AccountModule_ProvidesInputMethodManager$account_renvalioReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputMethodManager get() {
    return providesInputMethodManager$account_renvalioRelease(applicationProvider.get());
  }

  public static AccountModule_ProvidesInputMethodManager$account_renvalioReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new AccountModule_ProvidesInputMethodManager$account_renvalioReleaseFactory(applicationProvider);
  }

  public static InputMethodManager providesInputMethodManager$account_renvalioRelease(
      Application application) {
    // checkNotNull throws with the given message if the module returns null, so a null manager
    // never reaches a consumer; the module is reached through its static INSTANCE field rather
    // than an injected object.
    return Preconditions.checkNotNull(AccountModule.INSTANCE.providesInputMethodManager$account_renvalioRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
