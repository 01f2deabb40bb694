package com.renvalio.app.deeplink_tester.model

/** The links shown and the region and type they were filtered by; empty until the first filter. */
internal class DeepLinkContext(
    val deeplinkList: List<DeepLinkDef> = emptyList(),
    val region: Region = Region.ALL,
    val deepLinkType: DeepLinkType = DeepLinkType.ALL
)
