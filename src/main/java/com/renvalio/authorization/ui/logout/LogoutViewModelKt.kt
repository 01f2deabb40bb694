/*
 * Holds the log tag for LogoutViewModel, taken from that class's simple name.
 */
@file:JvmName("LogoutViewModelKt")

package com.renvalio.authorization.ui.logout

internal val logTag: String = LogoutViewModel::class.java.simpleName
