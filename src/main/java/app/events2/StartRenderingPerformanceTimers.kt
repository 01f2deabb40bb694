/*
 * UI event carrying a list of performance timers to start; entries may be null.
 */
package app.events2

data class StartRenderingPerformanceTimers(val timers: List<PerformanceTimer?>) : UiEvent()
