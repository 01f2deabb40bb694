package com.renvalio.serp.screen.model.tracker

/**
 * The part of a postcode the restaurant tracker is told about.
 */
interface Outcode {
    fun getOutcode(postcode: String): String
}
