/*
 * One logo URL; Restaurant.logo holds a nullable list of these, and the URL itself may be null.
 */
package com.renvalio.serp.screen.model.models.data

data class Logo(val standardResolutionUrl: String?)
