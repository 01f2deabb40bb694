/*
 * Sends one Kirk CaptainsLog per call, tagged with Module "Offers" and holding the card id, card
 * type, suspicious deeplink and message as named fields.
 */
package com.renvalio.offers.logging

import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.CaptainsLog
import javax.inject.Inject

/**
 * Logging for Offers events.
 */
class OffersLogger @Inject constructor(private val kirk: Kirk) {

    fun log(
        contentCardId: String,
        cardType: String,
        suspiciousDeeplink: String,
        message: String
    ) {
        // The fields are filled inside apply, and the entry goes to kirk.log in the same
        // expression.
        kirk.log(CaptainsLog().apply {
            fields["Module"] = "Offers"
            fields["ContentCardId"] = contentCardId
            fields["CardType"] = cardType
            fields["SuspiciousDeeplink"] = suspiciousDeeplink
            fields["Message"] = message
        })
    }
}
