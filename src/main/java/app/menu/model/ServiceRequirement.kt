package app.menu.model

/**
 * Service requirement, carrying its raw string value in [rawValue].
 */
enum class ServiceRequirement(val rawValue: String) {
    PREFER_DELIVERY("prefer delivery"),
    /**
     * The raw value is "delivery", the same as ServiceType.DELIVERY's raw value.
     */
    REQUIRE_DELIVERY("delivery"),
    REQUIRE_COLLECTION("collection"),
    REQUIRE_DINE_IN("dineIn"),
}
