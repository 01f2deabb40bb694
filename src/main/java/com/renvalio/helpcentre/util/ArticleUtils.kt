package com.renvalio.helpcentre.util

import java.util.Locale

object ArticleUtils {

    /**
     * The article server names locales by lower-case language tag, e.g. Locale.UK is "en-gb".
     */
    @JvmStatic
    fun formatLocaleForServer(locale: Locale): String = locale.toLanguageTag().lowercase(Locale.ROOT)
}
