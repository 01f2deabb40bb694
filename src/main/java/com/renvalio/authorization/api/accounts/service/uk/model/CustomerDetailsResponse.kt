package com.renvalio.authorization.api.accounts.service.uk.model

/**
 * The reply of the UK consumer details call; nothing reads its body yet.
 */
class CustomerDetailsResponse
