/*
 * Maps a connect result to the guest screen's result: ConnectResult.Success becomes
 * Success(OkAndFinish) and every other case becomes Error(Generic), so callers only need to tell
 * success from failure.
 */
package com.renvalio.authorization.ui.guest.fragment

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.ui.exhaustive
import com.renvalio.authorization.ui.guest.fragment.model.GuestError
import com.renvalio.authorization.ui.guest.fragment.model.GuestSuccess
import com.renvalio.utilities.result.Result
import javax.inject.Inject

class MapConnectResultToGuestResult @Inject constructor() {

    operator fun invoke(connectResult: ConnectResult): Result<GuestError, GuestSuccess> = when (connectResult) {
        is ConnectResult.Success -> Result.Success(GuestSuccess.OkAndFinish)
        else -> Result.Error(GuestError.Generic)
    }.exhaustive
}
