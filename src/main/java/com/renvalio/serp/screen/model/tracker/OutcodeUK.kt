package com.renvalio.serp.screen.model.tracker

import com.renvalio.utilities.PostcodeConverter

/**
 * A UK postcode is cut down to its outward code, "EC4M 7RF" to "EC4M".
 */
class OutcodeUK(private val postcodeConverter: PostcodeConverter) : Outcode {
    override fun getOutcode(postcode: String) = postcodeConverter.extractOutCode(postcode)
}
