package com.renvalio.serp.screen.viewmodel.exception

/**
 * Thrown when the event needs a search query and none has been stored yet.
 */
class RetrySearchException : IllegalStateException()
