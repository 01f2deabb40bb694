/*
 * Creates a guest account from the given email and names, then logs in with the token from the new
 * account. Creation errors are returned as a ConnectResult.Error without attempting a login.
 */
package com.renvalio.authorization.usecase

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.accounts.service.global.model.CreateAccountResponse
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.utilities.result.Result
import javax.inject.Inject

class GuestLoginUseCase @Inject constructor(private val repository: AccountRepository) {

    suspend operator fun invoke(email: String, name: String, lastName: String): ConnectResult =
        when (val otacKey = repository.createGuestAccount(email, name, lastName)) {
            is Result.Error -> ConnectResult.Error(
                credentials = Credentials.OtacLogin(""),
                throwable = otacKey.value,
                type = null
            )
            is Result.Success -> {
                repository.login(Credentials.OtacLogin(otacKey.value.token))
            }
        }

}
