package com.renvalio.authorization.ui.fragments.challenge.interactor

import android.os.Bundle
import com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment
import com.renvalio.utilities.result.Result

class ChallengeBundleValidator {

    /**
     * A null bundle or a missing or blank challenge page gives Error; otherwise the page is
     * returned unchanged.
     */
    operator fun invoke(arguments: Bundle?): Result<Unit, String> {
        val challenge = arguments?.getString(ChallengeFragment.ARG_CHALLENGE)
        return if (challenge.isNullOrBlank()) {
            Result.Error(Unit)
        } else {
            Result.Success(challenge)
        }
    }
}
