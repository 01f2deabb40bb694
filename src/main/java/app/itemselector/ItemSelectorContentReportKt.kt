/*
 * Content reporting is available only when launched from the item selector header and the flag is
 * enabled; otherwise the flag is not checked.
 */
package app.itemselector

import app.featureflags.DsaContentReportFlag

fun isContentReportAvailable(menuDsaContentReportFeature: DsaContentReportFlag, isLaunchedFromItemSelectorHeader: Boolean) =
    isLaunchedFromItemSelectorHeader && menuDsaContentReportFeature.isEnabled()
