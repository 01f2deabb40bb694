/*
 * Error result returned when nothing is cached under the requested key.
 */
package com.renvalio.appsupport.version.api.cache

internal class EmptyData : Throwable("There's not data saved for that key")
