package app.order

enum class DeliveryProvider(val value: String) {
	SCOOBER("scoober"),
	DELCO("delco"),
	UNKNOWN("unknow");

	companion object {
		// Case-insensitive lookup; unknown values map to UNKNOWN
		@JvmStatic
		fun fromValue(value: String?): DeliveryProvider {
			return values().find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
		}
	}
}
