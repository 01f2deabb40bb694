/*
 * Turns authentication outcomes into identify analytics events. logEvent hands the work to a
 * coroutine on the application scope, and logIdentifyEvent then picks one builder per AuthEvent.
 * Login builders read the stored auth token and parse it. Sign-up, resume and logout builders read
 * user details from the token user details provider. Login and sign-up add consumer status when
 * the consumer lookup succeeds, resume and logout take the auth method from the stored account,
 * and any missing value is sent as an empty string.
 */
package com.renvalio.authorization.ui.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.tracking.IdentifyEventFactory
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.authorization.api.user.ParseTokenUseCase
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.coroutines.ApplicationScope
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.logging.Logger
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.launch

class IdentifyEventLogger(
    private val coroutineContexts: CoroutineContexts,
    private val eventLogger: EventLogger,
    private val accountRepository: AccountRepository,
    private val accountStore: AccountStore,
    private val consumerRepository: ConsumerRepository,
    private val tokenUserDetailsProvider: TokenUserDetailsProvider,
    private val parseTokenUseCase: ParseTokenUseCase,
    private val applicationScope: ApplicationScope
) {

    fun logEvent(authEvent: AuthEvent, conversationId: String?) {
        // The call returns before the event is built, because the work runs later in
        // applicationScope on the IO context, not in the caller's scope.
        applicationScope.launch(coroutineContexts.io) {
            logIdentifyEvent(authEvent, conversationId)
        }
    }

    private suspend fun logIdentifyEvent(authEvent: AuthEvent, conversationId: String?) {
        // Any AuthEvent not listed here reaches the else branch and logs nothing.
        when (authEvent) {
            AuthEvent.LOGIN_SUCCESS_NATIVE -> trackLoginIdentify("native", conversationId)
            AuthEvent.LOGIN_SUCCESS_EMAIL -> trackLoginIdentify("email", conversationId)
            AuthEvent.LOGIN_SUCCESS_FACEBOOK -> trackLoginIdentify("facebook", conversationId)
            AuthEvent.LOGIN_SUCCESS_GOOGLE -> trackLoginIdentify("google", conversationId)
            // Both sign-up kinds share the event name "sign_up" and differ only in auth method: an
            // empty string for a normal sign-up, "guest" for a guest sign-up.
            AuthEvent.SIGN_UP_SUCCESS -> trackSignUpIdentify("sign_up", "", conversationId)
            AuthEvent.GUEST_SIGN_UP_SUCCESS -> trackSignUpIdentify("sign_up", "guest", conversationId)
            AuthEvent.LOGOUT -> trackLogout(conversationId)
            AuthEvent.RESUME -> trackResume(conversationId)
            else -> Unit
        }
    }

    private suspend fun trackLoginIdentify(authMethod: String, conversationId: String?) {
        val token = accountRepository.getAuthToken()
        // Without a stored token, no login event is sent at all.
        if (token != null) {
            // The parse result may be null, and then the user id, email and global id each fall
            // back to "".
            val tokenDetails = parseTokenUseCase(token)
            val eventFactory = IdentifyEventFactory.create("login")
                .withAuthMethod(authMethod)
                .withUserId(tokenDetails?.renvaLioUserId ?: "")
                .withEmail(tokenDetails?.userEmail ?: "")
                .withGlobalUserId(tokenDetails?.renvaLioUserIdGlobal ?: "")
                .withIsLoggedIn(true)
                .withConversationId(conversationId ?: "")
            // Consumer status has to be added before build() so that it appears in the event.
            tryAddConsumerDetails(eventFactory)
            eventLogger.logEvent(eventFactory.build())
        }
    }

    private suspend fun trackSignUpIdentify(eventName: String, authMethod: String, conversationId: String?) {
        val eventFactory =
            IdentifyEventFactory.create(eventName).apply {
                withAuthMethod(authMethod)
                withUserId(tokenUserDetailsProvider.getTokenUserDetails().renvaLioUserId ?: "")
                withEmail(tokenUserDetailsProvider.getTokenUserDetails().userEmail ?: "")
                withGlobalUserId(tokenUserDetailsProvider.getTokenUserDetails().renvaLioUserIdGlobal ?: "")
                withIsLoggedIn(true)
                withConversationId(conversationId ?: "")
            }
        tryAddConsumerDetails(eventFactory)
        val event = eventFactory.build()
        eventLogger.logEvent(event)
        // Sign-up is the only path that also writes the built event to the debug log, formatted by
        // getEventString.
        Logger.d(tag, getEventString(event))
    }

    private suspend fun tryAddConsumerDetails(eventFactory: IdentifyEventFactory) {
        // On an error result the event is still sent, only without consumer status.
        when (val result = consumerRepository.getConsumer()) {
            is Result.Error -> Logger.d(tag, "Failed to add consumer details to  identity event")
            is Result.Success -> eventFactory.withConsumerStatus(result.value.consumerStatus)
        }
    }

    // Maps the stored account type to the auth method name used in tracking
    private fun resolveAuthMethod(): String {
        val account = accountStore.getAccount()
        return when {
            // A missing account or a null isNative gives "". For example, a native account gives
            // "email", a non-native account named "Google" gives "google", and any other
            // non-native account gives "facebook".
            account?.isNative == null -> ""
            account.isNative!! -> "email"
            account.accountName == "Google" -> "google"
            else -> "facebook"

        }
    }

    private fun trackResume(conversationId: String?) {
        val tokenUserDetails = tokenUserDetailsProvider.getTokenUserDetails()
        // The resume event is named "login_automatic". Unlike login and sign-up, it sets neither
        // isLoggedIn nor consumer status.
        val eventFactory = IdentifyEventFactory.create("login_automatic")
            .withAuthMethod(resolveAuthMethod())
            .withGlobalUserId(tokenUserDetailsProvider.getTokenUserDetails().renvaLioUserIdGlobal ?: "")
            .withEmail(tokenUserDetails.userEmail ?: "")
            .withUserId(tokenUserDetails.renvaLioUserId ?: "")
            .withConversationId(conversationId ?: "")
        eventLogger.logEvent(eventFactory.build())
    }

    private fun trackLogout(conversationId: String?) {
        val tokenUserDetails = tokenUserDetailsProvider.getTokenUserDetails()
        // Logout builds the same fields as resume under the name "logout", using the user details
        // and account present when it runs.
        val eventFactory = IdentifyEventFactory.create("logout")
            .withAuthMethod(resolveAuthMethod())
            .withGlobalUserId(tokenUserDetailsProvider.getTokenUserDetails().renvaLioUserIdGlobal ?: "")
            .withEmail(tokenUserDetails.userEmail ?: "")
            .withUserId(tokenUserDetails.renvaLioUserId ?: "")
            .withConversationId(conversationId ?: "")
        eventLogger.logEvent(eventFactory.build())
    }

}
