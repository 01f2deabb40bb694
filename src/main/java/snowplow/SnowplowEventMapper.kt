/*
 * Picks a um0 object for an AnalyticsEvent by its type string and returns null for any type it
 * doesn't know.
 */
package snowplow

import events.AnalyticsEvent

fun AnalyticsEvent.toSnowplowEvent(): um0.a_2? = buildSnowplowEvent()

private fun AnalyticsEvent.buildSnowplowEvent(): um0.a_2? {
    // A missing category or action becomes an empty string, not null.
    val category = data.getOrDefault("eventCategory", "").toString()
    val action = data.getOrDefault("eventAction", "").toString()

    // Screen uses "screen", then "screenName", then "". Simple passes eventExtra, while SimpleV2
    // and Complex pass a label and a numeric value.
    return when (type) {
        "Screen" -> um0.h_2(
            (data["screen"]
                ?: data.getOrDefault("screenName", ""))
                .toString()
        )

        "Simple" -> um0.j_2(category, action).j(data["eventExtra"]?.toString())
        "SimpleV2", "Complex" -> {
            val label = data["eventLabel"]?.toString()
            // A value that isn't numeric, such as "abc", becomes null instead of failing.
            val doubleValue = data["eventValue"]?.toString()?.toDoubleOrNull()

            um0.j_2(category, action)
                .j(label)
                .k(doubleValue)
        }
        else -> null
    }
}
