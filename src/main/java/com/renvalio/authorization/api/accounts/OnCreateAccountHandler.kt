package com.renvalio.authorization.api.accounts

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient

/**
 * This component encapsulates handling the response from creating an account.
 */
public class OnCreateAccountHandler(
    private val authorizationServiceClient: AuthorizationServiceClient
) {

    /**
     * This function should be called when a account creation has completed, to receive the outcome
     * of that action.
     *
     * @param isSuccessful True if the account creation successful
     * @param responseCode The response code from the API server
     * @param details The AccountDetails that are passed to the AuthorizationServiceClient to subsequently connect to the account
     * @param conversationId An optional ID which identifies the specific account creation request
     *
     */
    public suspend fun onCreateAccount(
        isSuccessful: Boolean,
        responseCode: Int,
        details: Credentials.AccountDetails,
        conversationId: String? = null,
    ): ConnectResult {
        // On success the same details are passed to connect, so the caller receives the outcome of
        // connecting rather than of creation.
        return if (isSuccessful) {
            authorizationServiceClient.connect(details)
        } else {
            when (responseCode) {
                // These codes are not told apart, so an existing user and invalid details give the
                // same result. Any other failing code, including 5xx, is UnknownError.
                400, 403, 409 -> ConnectResult.UserExistsOrInvalidDetails(
                    accountDetails = details,
                    conversationId = conversationId,
                )
                else -> ConnectResult.UnknownError(
                    accountDetails = details,
                    conversationId = conversationId,
                )
            }
        }
    }
}
