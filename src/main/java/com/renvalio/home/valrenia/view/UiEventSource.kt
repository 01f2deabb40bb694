package com.renvalio.home.valrenia.view

/**
 * The control that moved the dialog on; eventLabel is what the analytics event reports for it.
 */
enum class UiEventSource(val eventLabel: String) {
    CLICK_EARLY("early"),
    CLICK_ON_TIME("on_time"),
    CLICK_LATE("late"),
    CLICK_UNDER_10("under_10_minutes"),
    CLICK_10_TO_20("10_to_20_minutes"),
    CLICK_OVER_20("over_20_minutes")
}
