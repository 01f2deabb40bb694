/*
 * Supplies language tags for either the device's default locale or the UK locale.
 */
package com.renvalio.utilities.language

import java.util.Locale
import javax.inject.Inject

class LanguageFactory @Inject constructor() {
    fun deviceLanguage(): String = Locale.getDefault().toLanguageTag()

    fun ukLanguage(): String = Locale.UK.toLanguageTag()
}
