/*
 * Pairs the checkbox screen state with the post-sign-up marketing action.
 */
package com.renvalio.authorization.ui.gdpr

data class GdprConfiguration(
    val uiGdprState: UiGdprState,
    val gdprAction: GdprAction
)
