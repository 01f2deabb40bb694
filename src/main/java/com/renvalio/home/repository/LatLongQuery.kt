/*
 * A Query carrying a latitude and longitude, compared by value.
 */
package com.renvalio.home.repository

data class LatLongQuery(val latitude: Double, val longitude: Double) : Query()
