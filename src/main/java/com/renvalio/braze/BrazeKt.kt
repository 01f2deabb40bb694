/*
 * Provides the default factory lambdas, typed by the aliases below, that build an Appboy config,
 * apply it to the application, return the shared in-app message manager and create the lifecycle
 * listeners. It also has a helper that packs a notification's properties into a push-receive
 * intent.
 */
package com.renvalio.braze

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.renvalio.notifications.model.Notification

internal typealias AppboyBuilderProvider = () -> AppboyConfig.Builder
internal typealias AppboyLifecycleCallbackProvider = () -> AppboyLifecycleCallbackListener
internal typealias BrazeLifecycleCallbackProvider = (Braze, BrazeEnvironmentProvider) -> BrazeLifecycleCallbacks
internal typealias AppboyConfigurator = (Application, AppboyConfig) -> Unit
internal typealias AppboyInAppMessageManagerProvider = () -> AppboyInAppMessageManager

internal val APPBOY_BUILDER_PROVIDER: AppboyBuilderProvider = { AppboyConfig.Builder() }

internal val APPBOY_CONFIGURATOR_PROVIDER: AppboyConfigurator = { app: Application, config: AppboyConfig ->
    Appboy.configure(app, config)
}

internal val APPBOY_IN_APP_MESSAGE_MANAGER_PROVIDER: AppboyInAppMessageManagerProvider = { AppboyInAppMessageManager.getInstance() }

internal val APPBOY_LIFECYCLE_CALLBACK_PROVIDER: AppboyLifecycleCallbackProvider = {
    // session tracking and in-app message display are both handled
    AppboyLifecycleCallbackListener(true, true)
}

/**
 * After each activity resume, this calls braze.initBrazeUserId again with the given environment.
 * Pausing does nothing.
 */
internal val BRAZE_LIFECYCLE_CALLBACK_PROVIDER: BrazeLifecycleCallbackProvider = { braze, environment ->

    BrazeLifecycleCallbacks(
        onResumed = { braze.initBrazeUserId(brazeEnvironmentProvider = environment) },
        onPaused = {})
}

internal fun createPushIntent(notification: Notification): Intent {
    // Each property becomes a String extra under its own key, so the intent carries the
    // notification's data with the standard C2DM receive action.
    return Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(Bundle().apply {
        notification.properties.forEach {
            putString(it.key, it.value)
        }
    })
}
