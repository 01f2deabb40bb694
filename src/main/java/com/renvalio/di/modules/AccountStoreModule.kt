/*
 * Supplies the Android AccountManager, the account type string and the AccountStore to the app
 * graph. The store is put together from the shared manager and the account type, which is read
 * from resources and bound under the ACCOUNT_TYPE name. It also takes an AccountKeysProvider made
 * per injection and further injected collaborators, plus a new TimeProvider and the default
 * coroutine contexts.
 */
package com.renvalio.di.modules

import android.accounts.AccountManager
import android.app.Application

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.R
import com.renvalio.authorization.api.store.AccountKeysProvider
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.authorization.api.store.AndroidAccountStore
import com.renvalio.authorization.api.store.SocialAccountNameProvider
import com.renvalio.authorization.api.user.ParseTokenUseCase
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.di.AppScope
import com.renvalio.logging.CrashLogger
import com.renvalio.utilities.time.TimeProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
object AccountStoreModule {

  /**
   * Scoped to the app graph, so every consumer shares one AccountManager. The non-null assertion
   * makes a null from AccountManager.get throw when the manager is provided.
   */
  @AppScope
  @Provides
  fun provideAccountManager(application: Application) = AccountManager.get(application)!!

  @AppScope
  @Provides
  @Named(ACCOUNT_TYPE)
  fun provideAccountType(application: Application) =
    application.getString(R.string.account_type)

  /**
   * Unscoped, so each injection site gets its own AccountKeysProvider for the injected country
   * code.
   */
  @Provides
  @JvmName("provideAccountKeys\$di_release")
  internal fun provideAccountKeys(application: Application, countryCode: CountryCode) =
    AccountKeysProvider(application, countryCode)

  /**
   * Scoped, so the store is built once. Its TimeProvider and coroutine contexts are created here
   * rather than taken from the graph.
   */
  @AppScope
  @Provides
  fun providesAccountStore(
    accountManager: AccountManager,
    @Named(ACCOUNT_TYPE) accountType: String,
    accountKeysProvider: AccountKeysProvider,
    socialAccountNameProvider: SocialAccountNameProvider,
    parseTokenUseCase: ParseTokenUseCase,
    preferences: RenvaLioPreferences,
    crashLogger: CrashLogger
  ): AccountStore = AndroidAccountStore(
    accountManager,
    accountType,
    accountKeysProvider,
    socialAccountNameProvider,
    TimeProvider(),
    parseTokenUseCase,
    preferences,
    crashLogger,
    coroutineContexts = DefaultCoroutineContexts
  )

  const val ACCOUNT_TYPE = "AccountType"
}
