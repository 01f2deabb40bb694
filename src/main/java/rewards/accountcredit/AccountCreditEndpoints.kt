/*
 * Builds the account credit link by appending the credit path to the configured base URL.
 */
package rewards.accountcredit

import config.AppConfiguration

fun getAccountCreditUrl(configuration: AppConfiguration): String =
    "${configuration.baseUrl}/account/credit"
