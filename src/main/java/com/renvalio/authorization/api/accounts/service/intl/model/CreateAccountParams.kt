/*
 * Builds the form-field map that createUser posts, using the credentials and a country code. The
 * init block fills the four keys once. toMap then hands out that same map, so the private setters
 * take effect only during construction.
 */
package com.renvalio.authorization.api.accounts.service.intl.model

import com.renvalio.authorization.api.Credentials
import com.renvalio.configuration.CountryCode

internal class CreateAccountParams(
    accountDetails: Credentials.AccountDetails,
    countryCode: CountryCode,
    private val paramsMap: MutableMap<String, String> = HashMap(4)
) {
    // Keys under which the values are stored in the params map
    private val properties = arrayOf("Tenant", "EmailAddress", "Password", "acr_values")

    /**
     * Returns the backing map itself, so a map passed to the constructor is the same instance that
     * gets filled.
     */
    fun toMap(): Map<String, String> = paramsMap

    init {
        setTenant(countryCode.name)
        // For example, a CountryCode named XX yields Tenant=XX and acr_values=tenant:XX.
        setAcrValues("tenant:" + countryCode.name)
        setEmailAddress(accountDetails.emailAddress)
        setPassword(accountDetails.password)
    }

    private fun setAcrValues(acrValues: String) {
        // Each index must match the order of properties: 0 Tenant, 1 EmailAddress, 2 Password, 3
        // acr_values.
        paramsMap[properties[3]] = acrValues
    }

    private fun setEmailAddress(emailAddress: String) {
        paramsMap[properties[1]] = emailAddress
    }

    private fun setPassword(password: String) {
        paramsMap[properties[2]] = password
    }

    private fun setTenant(tenant: String) {
        paramsMap[properties[0]] = tenant
    }
}
