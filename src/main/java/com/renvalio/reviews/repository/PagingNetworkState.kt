package com.renvalio.reviews.repository

/**
 * The state of the latest page load. None is the state before the first load starts.
 */
sealed class PagingNetworkState

object None : PagingNetworkState()

object Loading : PagingNetworkState()

object Success : PagingNetworkState()
