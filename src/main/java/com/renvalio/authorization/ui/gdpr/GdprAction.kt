/*
 * Marketing step to run once a new account exists.
 */
package com.renvalio.authorization.ui.gdpr

sealed class GdprAction {
    object OnlyOptinWithFalse : GdprAction()
    object PreOptOutThenOptIn : GdprAction()
    object DoNothing : GdprAction()
}
