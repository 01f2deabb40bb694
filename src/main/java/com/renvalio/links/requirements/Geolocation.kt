/*
 * Holds one point as latitude and longitude, both as Double values.
 */
package com.renvalio.links.requirements

data class Geolocation(val lat: Double, val lng: Double)
