package app.storefront

enum class StorefrontType(val value: String) {
    RESTAURANT("restaurant"),
    GROCERY("grocery"),
    UNKNOWN("unknown");

    companion object {
        // Case-insensitive lookup; a null or unknown value maps to UNKNOWN
        @JvmStatic
        fun fromValue(value: String?): StorefrontType =
            values().find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
