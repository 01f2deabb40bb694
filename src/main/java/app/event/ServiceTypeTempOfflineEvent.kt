/*
 * ServiceEvent carrying a display flag together with the related OfflineText.
 */
package app.event

import text.OfflineText

data class ServiceTypeTempOfflineEvent(val display: Boolean, val offlineText: OfflineText) : ServiceEvent()
