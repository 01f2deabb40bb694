/*
 * Simple name of GlobalAuthStateProvider, used to prefix its logged exception messages.
 */
@file:JvmName("GlobalAuthStateProviderKt")

package com.renvalio.authorization.api

internal val className: String = GlobalAuthStateProvider::class.java.simpleName
