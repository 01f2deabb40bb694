/*
 * Sets up the Appboy SDK for an Android application. `init` builds an AppboyConfig from a
 * BrazeEnvironmentProvider and hands it to a configurator. It then logs in the user, hooks in-app
 * messages and the navigator, and registers two activity lifecycle callbacks. Push work runs on
 * background coroutines: tokens from PushConfiguration or PushTokenChannel are registered with
 * Appboy, and MessagingChannel messages that Appboy recognises are passed to an AppboyFcmReceiver.
 * The SDK entry points are constructor lambdas with defaults, so tests can swap them.
 */
package com.renvalio.braze

import android.app.Application
import androidx.annotation.VisibleForTesting
import arrow.core.Either
import com.appboy.Appboy
import com.appboy.AppboyFcmReceiver
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.push.AppboyNotificationUtils
import com.appboy.ui.AppboyNavigator
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.notifications.MessagingChannel
import com.renvalio.notifications.PushConfiguration
import com.renvalio.notifications.PushTokenChannel
import com.renvalio.notifications.channel.NotificationChannels
import java.io.IOException
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

public class Braze(
  private val coroutineContexts: CoroutineContexts,
  private val application: Application,
  private val appboy: Provider<Appboy>,
  private val appboyNavigator: BrazeAppboyNavigator,
  private val pushConfiguration: PushConfiguration,
  private val crashLogger: CrashLogger,
  private val inAppMessageManagerListener: BrazeInAppMessageManagerListener,
  private val inAppMessageViewFactory: BrazeInAppMessageViewFactory,
  private val brazeEnvironmentProvider: BrazeEnvironmentProvider,
  private val brazeLifecycleCallbackProvider: (Braze, BrazeEnvironmentProvider) -> BrazeLifecycleCallbacks = BRAZE_LIFECYCLE_CALLBACK_PROVIDER,
  private val appboyConfigBuilderProvider: () -> AppboyConfig.Builder = APPBOY_BUILDER_PROVIDER,
  private val appboyConfiguratorProvider: (Application, AppboyConfig) -> Unit = APPBOY_CONFIGURATOR_PROVIDER,
  private val appboyInAppMessageManagerProvider: () -> AppboyInAppMessageManager = APPBOY_IN_APP_MESSAGE_MANAGER_PROVIDER,
  private val appboyLifecycleCallbackProvider: () -> AppboyLifecycleCallbackListener = APPBOY_LIFECYCLE_CALLBACK_PROVIDER,
  debugLogLevel: Int = 2
) {

  private val tag = Braze::class.java.simpleName

  /**
   * The getter builds a new SupervisorJob on every access, so each `launch` gets its own parent
   * job on the io context and a failure in one collector does not cancel the others.
   */
  private val scope = object : CoroutineScope {
    override val coroutineContext: CoroutineContext
      get() = SupervisorJob() + coroutineContexts.io
  }

  public companion object {
    /**
     * Shared by every instance because it lives in the companion; any value above zero makes
     * `isShowingInAppMessagePopup` return true.
     */
    internal var brazeInAppMessageCount = 0

    /**
     * Helper function to check if Braze is displaying an in-app message pop-up. Returns true if
     * a Braze pop-up message is being currently shown, false otherwise.
     */
    public fun isShowingInAppMessagePopup(): Boolean = brazeInAppMessageCount > 0
  }

  private fun configureInAppMessages() {
    // The manager comes from the provider lambda each time, so tests can supply their own and
    // check that both custom hooks are set on it.
    appboyInAppMessageManagerProvider().run {
      setCustomInAppMessageManagerListener(inAppMessageManagerListener)
      setCustomInAppMessageViewFactory(inAppMessageViewFactory)
    }
  }

  private fun registerNavigator() {
    AppboyNavigator.setAppboyNavigator(appboyNavigator)
  }

  private fun registerPushToken(token: String) {
    appboy.get()
      .registerAppboyPushMessages(token)
  }

  private fun requestPushToken() {
    scope.launch {
      // A Left is wrapped in an IOException and reported as handled rather than thrown; only a
      // Right carries a token value to register.
      when (val token = pushConfiguration.getPushToken()) {
        is Either.Left -> crashLogger.logHandledException(IOException(token.a))
        is Either.Right -> registerPushToken(token.b.value)
      }
    }
  }

  @Suppress("EXPERIMENTAL_API_USAGE")
  private fun subscribeToMessagingChannel() {
    scope.launch {
      // Each message becomes an intent, and intents that `isAppboyPushMessage` rejects are
      // dropped. Every remaining intent goes to a new AppboyFcmReceiver with the application
      // context.
      MessagingChannel.subscribe()
        .map { createPushIntent(it) }
        .filter { AppboyNotificationUtils.isAppboyPushMessage(it) }
        .collect { intent ->
          val receiver = AppboyFcmReceiver()
          receiver.onReceive(application.applicationContext, intent)
        }
    }
  }

  @Suppress("EXPERIMENTAL_API_USAGE")
  private fun subscribeToPushTokenChannel() {
    scope.launch {
      // Every token published on the channel is registered, which covers tokens that arrive after
      // the one requested at startup.
      PushTokenChannel.subscribe()
        .collect { registerPushToken(it.value) }
    }
  }

  /**
   * The SDK is configured first, then the user is set and a push token is requested. Next come the
   * UI hooks and lifecycle callbacks, and the channel subscriptions start last.
   */
  public fun init() {
    initBrazeSdk(brazeEnvironmentProvider)
    initBrazeUserId(brazeEnvironmentProvider)
    configureInAppMessages()
    registerNavigator()
    application.registerActivityLifecycleCallbacks(appboyLifecycleCallbackProvider())
    // This callback gets the Braze instance itself and the same environment provider used for
    // configuration.
    application.registerActivityLifecycleCallbacks(brazeLifecycleCallbackProvider(this, brazeEnvironmentProvider))
    // Notification channels are created before the message subscription starts.
    NotificationChannels.create(application.applicationContext)
    subscribeToPushTokenChannel()
    subscribeToMessagingChannel()
  }

  @VisibleForTesting
  public fun initBrazeSdk(brazeEnvironmentProvider: BrazeEnvironmentProvider) {
    // `firebaseSendingResId` is a string resource ID, resolved through `application.getString`
    // before it is set on the builder.
    appboyConfigBuilderProvider()
      .setApiKey(brazeEnvironmentProvider.apiKey)
      .setFirebaseCloudMessagingSenderIdKey(application.getString(brazeEnvironmentProvider.firebaseSendingResId))
      .setPushDeepLinkBackStackActivityClass(brazeEnvironmentProvider.pushDeepLinkBackStackActivityClass)
      .setHandlePushDeepLinksAutomatically(brazeEnvironmentProvider.handleDeepLinks)
      .setIsFirebaseCloudMessagingRegistrationEnabled(brazeEnvironmentProvider.isMessageRegistrationEnabled)
      .setDefaultNotificationAccentColor(brazeEnvironmentProvider.notificationAccentColor)
      .setSmallNotificationIcon(brazeEnvironmentProvider.smallNotificationIcon)
      .setLargeNotificationIcon(brazeEnvironmentProvider.largeNotificationIcon)
      .setContentCardsUnreadVisualIndicatorEnabled(brazeEnvironmentProvider.newsFeedUnreadVisualIndicator)
      .setCustomEndpoint(brazeEnvironmentProvider.endpoint)
      .build()
      .run {
        // The configurator receives the built config together with the application; by default
        // this is where the SDK takes it up.
        appboyConfiguratorProvider(application, this)
      }
  }

  @VisibleForTesting
  public fun initBrazeUserId(brazeEnvironmentProvider: BrazeEnvironmentProvider) {
    val userId: String = brazeEnvironmentProvider.brazeUserId
    // Only log in user, if userId is available, but always request push token
    if (userId.isBlank()) {
      Logger.d(tag, "empty user id")
    } else {
      appboy.get()
        .changeUser(userId)
      Logger.d(tag, "changed user with id: $userId")
    }
    // This runs on both branches, so a push token is requested even without a logged-in user.
    requestPushToken()
  }
}
