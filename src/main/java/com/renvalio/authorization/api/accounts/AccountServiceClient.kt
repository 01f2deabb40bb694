/*
 * Declares the suspend calls for password recovery, listing social sign-in providers, password
 * reset and account creation, each returning its own result type.
 */
package com.renvalio.authorization.api.accounts

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials

interface AccountServiceClient {
    suspend fun forgotPassword(email: String): ForgotPasswordResult

    suspend fun getSocialProviders(): SocialProvidersResult

    suspend fun resetPassword(resetToken: String, newPassword: String): ResetPasswordResult
    suspend fun createAccount(accountDetails: Credentials.AccountDetails.Legacy): ConnectResult
}
