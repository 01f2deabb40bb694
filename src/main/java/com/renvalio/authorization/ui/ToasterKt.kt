/*
 * Provides two Smart Lock credential error handlers that each show a short toast with a fixed
 * message through Toaster.shrt. JvmName makes Java callers reach them through ToasterKt.
 */
@file:JvmName("ToasterKt")

package com.renvalio.authorization.ui

import android.content.Context

private val retrieveCredentialsErrorHandler: (Context) -> Unit =
    { context -> Toaster.shrt(context, R.string.auth_smart_lock_could_not_retrieve_credentials) }

/**
 * The getter returns the same lambda instance on every read.
 */
internal val handleSmartLockRetrieveCredentialsError: (Context) -> Unit
    get() = retrieveCredentialsErrorHandler

private val saveCredentialsErrorHandler: (Context) -> Unit =
    { context -> Toaster.shrt(context, R.string.auth_smart_lock_could_not_save_credentials) }

internal val handleSmartLockSaveCredentialsError: (Context) -> Unit
    get() = saveCredentialsErrorHandler
