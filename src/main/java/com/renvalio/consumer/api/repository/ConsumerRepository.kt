/*
 * Runs every consumer-client call on the IO coroutine context and turns any thrown Throwable into
 * an error Result, so callers get a value instead of an exception. Most methods then convert that
 * Throwable with ErrorMapper into a ConsumerError, while the two notification-preference methods
 * return the raw Throwable. Notification preferences are shared with a local data source: fetching
 * them writes the received list into it, and updating sends whatever it holds at that moment. The
 * two marketing methods return nothing and only log the outcome, and a successful pre-opt-out call
 * goes on to the opt-in call.
 */
package com.renvalio.consumer.api.repository

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.consumer.api.client.ConsumerClient
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.error.ErrorMapper
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddressRequest
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddressesInfo
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.ConsumerUpdateRequest
import com.renvalio.consumer.api.repository.model.CreditHistory
import com.renvalio.consumer.api.repository.model.OptinFlow
import com.renvalio.consumer.api.repository.model.PaycodeResponse
import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.consumer.api.repository.model.Terms
import com.renvalio.logging.Logger
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.mapError
import com.renvalio.utilities.result.success
import javax.inject.Inject
import kotlinx.coroutines.withContext

@Suppress("LargeClass", "TooManyFunctions")
class ConsumerRepository @Inject constructor(
    private val consumerClient: ConsumerClient,
    private val notificationPreferencesLocalDataSource: NotificationPreferencesLocalDataSource,
    private val coroutineContexts: CoroutineContexts
) {
    /**
     * The client call returns nothing to keep, so reaching success(Unit) only means the call did
     * not throw.
     */
    suspend fun acceptTerms(termsId: String): Result<ConsumerError, Unit> =
        withContext(coroutineContexts.io) {
            (try {
                consumerClient.acceptTerms(termsId)
                success(Unit)
            } catch (e: Throwable) {
                // The whole try expression is in parentheses so that mapError applies to the
                // result of either branch, not only to this catch branch.
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun addNewAddress(request: ConsumerAddNewAddressRequest): Result<ConsumerError, ConsumerAddNewAddress> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.addNewAddress(request))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun applyPaycode(code: String): Result<ConsumerError, PaycodeResponse> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.applyPaycode(code))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    /**
     * All three strings go to the client in the same order they arrive, with no local checks, so
     * an empty or equal password is left to the client to accept or reject.
     */
    suspend fun changePassword(
        tenant: String,
        oldPassword: String,
        newPassword: String
    ): Result<ConsumerError, Unit> =
        withContext(coroutineContexts.io) {
            (try {
                consumerClient.changePassword(
                    tenant,
                    oldPassword,
                    newPassword
                )
                success(Unit)
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun deleteAddress(id: Int): Result<ConsumerError, Unit> =
        withContext(coroutineContexts.io) {
            (try {
                consumerClient.deleteAddress(id)
                success(Unit)
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    /**
     * The default null is passed to the client unchanged, so leaving out the argument and passing
     * null explicitly make the same request.
     */
    suspend fun getAddresses(query: String? = null): Result<ConsumerError, ConsumerAddressesInfo> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.getAddresses(query))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun getConsumer(): Result<ConsumerError, Consumer> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.getConsumer())
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun getCreditHistory(): Result<ConsumerError, CreditHistory> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.getCreditHistory())
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    /**
     * The error type is Throwable rather than ConsumerError because this branch is never passed
     * through ErrorMapper, so callers must handle raw exceptions.
     */
    suspend fun getNotificationPreferences(): Result<Throwable, List<Preference>> =
        withContext(coroutineContexts.io) {
            try {
                success(
                    consumerClient.getNotificationPreferences().also {
                        // The local store is updated inside also, before success wraps the list,
                        // so if the update throws, the whole call returns an error even though the
                        // fetch itself worked.
                        notificationPreferencesLocalDataSource.update(it)
                    }
                )
            } catch (e: Throwable) {
                e.error()
            }
        }

    suspend fun getOptinFlow(): Result<ConsumerError, OptinFlow> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.getOptInFlow())
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun getTerms(termsId: String): Result<ConsumerError, Terms> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.getTerms(termsId))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun updateAddress(address: ConsumerAddress): Result<ConsumerError, ConsumerAddress> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.updateAddress(address))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    suspend fun updateConsumer(request: ConsumerUpdateRequest): Result<ConsumerError, ConsumerUpdate> =
        withContext(coroutineContexts.io) {
            (try {
                success(consumerClient.updateConsumer(request))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
        }

    /**
     * Returns Unit, so a failure is never reported to the caller; it is only logged.
     */
    suspend fun updateMarketingPreOptOutPreference(optOut: Boolean) {
        withContext(coroutineContexts.io) {
            val result = (try {
                success(consumerClient.updateMarketingPreOptOut(optOut))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
            when (result) {
                is Result.Error -> Logger.d(repositoryTag, "Error when calling endpoint /consumer/me/preoptout")
                is Result.Success -> updateMarketingUserOptInPreference()
            }
        }
    }

    /**
     * The flag sent is always false, whatever the caller intends; this method is public and can
     * also be called on its own, not only from the pre-opt-out path.
     */
    suspend fun updateMarketingUserOptInPreference() {
        withContext(coroutineContexts.io) {
            val result = (try {
                success(consumerClient.updateMarketingOptIn(false))
            } catch (e: Throwable) {
                e.error()
            }).mapError(ErrorMapper::map)
            // Both branches only log, so the Result is used to choose a message and is then
            // dropped.
            when (result) {
                is Result.Error -> Logger.d(repositoryTag, "Error when calling endpoint /consumer/me/optin")
                is Result.Success -> Logger.d(repositoryTag, "Success")
            }
        }
    }

    suspend fun updateNotificationPreferences(): Result<Throwable, Unit> =
        withContext(coroutineContexts.io) {
            try {
                // The list is read from the local source at call time, so it reflects the last
                // fetch or any local edits since then; an exception from the read or from the send
                // becomes the error Result.
                consumerClient.updateNotificationPreferences(notificationPreferencesLocalDataSource.getNotificationPreferences())
                success(Unit)
            } catch (e: Throwable) {
                e.error()
            }
        }
}
