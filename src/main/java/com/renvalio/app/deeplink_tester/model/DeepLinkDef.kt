package com.renvalio.app.deeplink_tester.model

/**
 * A link the tester lists: its URI in parts and whole, what it shows, its pattern as help, whether an
 * activity takes it, and the region and type it is filtered by.
 */
internal class DeepLinkDef(
    val uri: String,
    val schema: String,
    val host: String,
    val description: String,
    val help: String,
    val working: Boolean,
    val region: Region,
    val type: DeepLinkType
)
