/*
 * Paging network state that carries the Cause of a failed reviews load.
 */
package com.renvalio.reviews.repository

import com.renvalio.error.cause.Cause

data class Failed(val cause: Cause) : PagingNetworkState()
