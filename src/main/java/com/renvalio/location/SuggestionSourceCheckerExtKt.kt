/*
 * Maps the checker's isGooglePlaces flag to an enum: true gives GOOGLE_PLACES, and false gives
 * POST_CODE.
 */
@file:JvmName("SuggestionSourceCheckerExtKt")

package com.renvalio.location

import com.renvalio.location.util.SuggestionSourceChecker

val SuggestionSourceChecker.source: SuggestionSourceCheckerExt
    get() = if (isGooglePlaces) SuggestionSourceCheckerExt.GOOGLE_PLACES else SuggestionSourceCheckerExt.POST_CODE
