package com.renvalio.serp.screen.model.tracker

/**
 * Other countries send the postcode as searched.
 */
class OutcodeInt : Outcode {
    override fun getOutcode(postcode: String) = postcode
}
