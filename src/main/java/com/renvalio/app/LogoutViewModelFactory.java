/*
 * Builds LogoutViewModel instances for the ViewModelProvider machinery, passing in the account
 * repository and auth event logger it received at construction.
 */
package com.renvalio.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.logout.LogoutViewModel;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;

import javax.inject.Inject;

public class LogoutViewModelFactory implements ViewModelProvider.Factory {
  private AccountRepository accountRepository;
  private AuthEventLogger authEventLogger;

  @Inject
  public LogoutViewModelFactory(AccountRepository accountRepository,
      AuthEventLogger authEventLogger) {
    this.accountRepository = accountRepository;
    this.authEventLogger = authEventLogger;
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    return (T) new LogoutViewModel(accountRepository, authEventLogger);
  }
}
