/*
 * Whether the marketing checkbox starts ticked or unticked when shown.
 */
package com.renvalio.authorization.ui.gdpr

enum class BoxPreTickState {
    TICK,
    NO_TICK
}
