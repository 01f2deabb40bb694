package app.menu.model

/**
 * Identifies the user's chosen service (delivery, collection or dine-in), carrying its raw
 * string value.
 */
enum class ServiceType(val rawValue: String) {
    DELIVERY("delivery"),
    COLLECTION("collection"),
    /**
     * The raw value is the camelCase "dineIn", not the constant's own name.
     */
    DINE_IN("dineIn"),
}
