/*
 * Builds an AccountViewModel from an AccountRepository, a SmartLock and a SmartLockTracker. Each
 * is taken from its provider on every get() call and forwarded, in that order, to the constructor
 * through newInstance. No view model is kept, so each call produces a separate instance with its
 * own dependency lookups.
 */
package com.renvalio.authorization.ui.activity.viewmodel;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.smartlock.SmartLock;
import com.renvalio.smartlock.tracking.SmartLockTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SmartLock> smartLockProvider;

  private final Provider<SmartLockTracker> smartLockTrackerProvider;

  public AccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SmartLock> smartLockProvider, Provider<SmartLockTracker> smartLockTrackerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.smartLockProvider = smartLockProvider;
    this.smartLockTrackerProvider = smartLockTrackerProvider;
  }

  public static AccountViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SmartLock> smartLockProvider, Provider<SmartLockTracker> smartLockTrackerProvider) {
    return new AccountViewModel_Factory(accountRepositoryProvider, smartLockProvider, smartLockTrackerProvider);
  }

  public static AccountViewModel newInstance(AccountRepository accountRepository, SmartLock smartLock, SmartLockTracker smartLockTracker) {
    return new AccountViewModel(accountRepository, smartLock, smartLockTracker);
  }

  @Override
  public AccountViewModel get() {
    // When the repository provider is itself an AccountRepository_Factory, this call also builds a
    // new repository, along with the seven dependencies that factory pulls.
    return newInstance(accountRepositoryProvider.get(), smartLockProvider.get(), smartLockTrackerProvider.get());
  }
}
