package com.renvalio.app.deeplink_tester.model

import java.util.Locale

/** What a link opens, as the seeds group them, and ALL for no filter; names() is in this order. */
enum class DeepLinkType {

    ALL, RESTAURANT, ORDER, GOTO;

    companion object {
        fun names(): List<String> = values().map { it.name }

        fun valueOfIgnoreCase(name: String): DeepLinkType = valueOf(name.uppercase(Locale.US))
    }
}
