/*
 * Lists the supported countries. isMenulog is true only for AU and NZ, and valueOfIgnoreCase
 * throws for unknown names.
 */
package com.renvalio.configuration

import java.util.Locale

enum class CountryCode {

    AU, DK, IE, IT, NZ, NO, ES, UK;

    fun isMenulog(): Boolean {
        return this == AU || this == NZ
    }

    companion object {
        @JvmStatic
        fun valueOfIgnoreCase(string: String): CountryCode = valueOf(string.uppercase(Locale.US))
    }
}
