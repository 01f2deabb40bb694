package app.basket.display

/**
 * A model that represents the search state in the basket
 */
sealed class SearchState {
    /**
     * Represents the search state when the search is idle
     */
    internal object Idle : SearchState()

    /**
     * Represents the search state when the search is loading
     */
    internal object Loading : SearchState()

    /**
     * Represents the search state when there are no search results
     */
    internal object Empty : SearchState()

    /**
     * Represents the search state with results
     *
     * @property displayItems The items to show in the search
     */
    internal data class SearchResults(val displayItems: DisplayItems) : SearchState()
}
