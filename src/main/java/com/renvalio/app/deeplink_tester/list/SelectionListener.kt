package com.renvalio.app.deeplink_tester.list

/** Told the adapter position (header included) of the link row tapped. */
internal interface SelectionListener {
    fun selected(position: Int)
}
