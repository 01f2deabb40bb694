/*
 * UI event carrying the single, non-null performance timer to stop.
 */
package app.events2

data class StopRenderingPerformanceTimer(val timer: PerformanceTimer) : UiEvent()
