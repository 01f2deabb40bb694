/*
 * Latitude and longitude; a SearchQuery that has one is searched by coordinates instead of its
 * postcode.
 */
package com.renvalio.serp.screen.ui.event

data class Position(val latitude: Double, val longitude: Double)
