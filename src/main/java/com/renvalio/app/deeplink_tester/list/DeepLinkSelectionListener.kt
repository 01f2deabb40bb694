package com.renvalio.app.deeplink_tester.list

import com.renvalio.app.deeplink_tester.model.DeepLinkType
import com.renvalio.app.deeplink_tester.model.Region

/** The tester's screen, told what the list's header and rows ask for. */
interface DeepLinkSelectionListener {

    /** A row was tapped: its URI is now in the header's field. */
    fun deepLinkSelection()

    /** Opens [deepLink], the header's field, for [region]. */
    fun lookup(region: Region, deepLink: String)

    /** Shows the links of [region] and [type]. */
    fun filterBy(region: Region, type: DeepLinkType)
}
