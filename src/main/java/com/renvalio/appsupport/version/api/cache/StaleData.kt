/*
 * Error result returned when a cached entry is past its expiry.
 */
package com.renvalio.appsupport.version.api.cache

internal class StaleData : Throwable("The cached data is stale")
