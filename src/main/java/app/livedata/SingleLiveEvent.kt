package app.livedata

data class SingleLiveEvent<out T>(private val content: T) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    private var consumed = false

    fun getContentIfNotHandled(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }

    /**
     * Returns the content, even if it's been already handled.
     */
    fun getPeekContent(): T = content
}
