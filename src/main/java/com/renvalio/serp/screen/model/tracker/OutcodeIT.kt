package com.renvalio.serp.screen.model.tracker

/**
 * An Italian postcode (CAP) has no outward part, so the whole of it is sent.
 */
class OutcodeIT : Outcode {
    override fun getOutcode(postcode: String) = postcode.trim()
}
