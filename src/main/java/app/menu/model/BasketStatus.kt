package app.menu.model

/**
 * Indicates whether ordering is currently possible.
 */
enum class BasketStatus {
    /**
     * Declaration order fixes the ordinals, so reordering these changes ordinal-based comparisons.
     */
    OPEN,
    PREORDER,
    CLOSED,
}
