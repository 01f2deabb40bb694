package com.renvalio.debug.preference

internal const val TesterScheme = "debug"
internal const val TesterAuthority = "deeplink-tester"
