package com.renvalio.authorization.api.accounts.service.uk.model

/**
 * Only the status of the sign-up reply is read; the account is then logged in separately.
 */
class CreateAccountResponse
