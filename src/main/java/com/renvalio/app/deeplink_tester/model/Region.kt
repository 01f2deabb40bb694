package com.renvalio.app.deeplink_tester.model

import java.util.Locale

/** The countries by their CountryCode names, and ALL for no filter; names() is in this order. */
enum class Region {

    ALL, AU, DK, IE, IT, NZ, NO, ES, UK;

    companion object {
        fun names(): List<String> = values().map { it.name }

        fun valueOfIgnoreCase(name: String): Region = valueOf(name.uppercase(Locale.US))

        fun fromName(name: String): Region = valueOf(name)
    }
}
