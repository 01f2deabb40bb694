/*
 * Success type for the guest flow, with a single OkAndFinish case.
 */
package com.renvalio.authorization.ui.guest.fragment.model

public sealed class GuestSuccess {
    public object OkAndFinish : GuestSuccess()
}
