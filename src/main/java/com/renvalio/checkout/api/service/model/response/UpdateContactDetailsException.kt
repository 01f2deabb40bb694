/*
 * Unchecked exception that carries an UpdateContactDetailsError value for catch sites to inspect.
 */
package com.renvalio.checkout.api.service.model.response

import com.renvalio.checkout.api.model.UpdateContactDetailsError

class UpdateContactDetailsException(val type: UpdateContactDetailsError) : RuntimeException()
