/*
 * Creates a fresh ConsentEntity with default arguments on each call.
 */
package analytics.entities

import analytics.model.ConsentEntity

class ConsentProvider {
    fun createConsentEntity() = ConsentEntity()
}
