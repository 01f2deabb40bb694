/*
 * Error type for the guest flow, with a single Generic case.
 */
package com.renvalio.authorization.ui.guest.fragment.model

public sealed class GuestError {
    public object Generic : GuestError()
}
