package com.renvalio.menu.model

/**
 * canShow lives in the class body, so data-class equals, hashCode and copy ignore it.
 */
data class ErrorLiveEvent(private val error: DisplayError?) {

  private var canShow = true

  private fun isRetry() = error is DisplayError.Retry

  // Non-retry errors are handed out once; retry errors keep being returned.
  fun getErrorIfShowing(): DisplayError? {
    return if (canShow) {
      // Only a Retry keeps canShow true; any other error, or null, is returned once.
      canShow = isRetry()
      error
    } else {
      null
    }
  }
}
