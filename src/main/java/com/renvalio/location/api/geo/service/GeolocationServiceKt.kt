/*
 * Path, query parameter names and header name used by GeolocationService's Retrofit annotations.
 */
@file:JvmName("GeolocationServiceKt")

package com.renvalio.location.api.geo.service

const val GEOLOCATOR_ENDPOINT = "/maps/api/geocode/json"

const val COMPONENTS = "components"
const val ADDRESS = "address"
const val REFERRER = "Referer"
const val KEY = "key"
const val LAT_LONG = "latlng"
