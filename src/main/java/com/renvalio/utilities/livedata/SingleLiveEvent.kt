package com.renvalio.utilities.livedata

data class SingleLiveEvent<T>(private val content: T) {
  var hasBeenHandled = false
    private set // Allow external read but not write

  /**
   * Returns the content and prevents its use again.
   */
  fun getContentIfNotHandled(): T? {
    // Only the first call returns content. If T is nullable, a null result cannot distinguish
    // handled from null content.
    return if (hasBeenHandled) {
      null
    } else {
      hasBeenHandled = true
      content
    }
  }

  /**
   * Returns the content, even if it's already been handled.
   */
  fun peekContent(): T = content
}
