/*
 * Checks how ParseTokenUseCase turns a token string into signed-in user details. Tokens are built
 * here from a JSON payload, with fixed header and signature segments, so only payload reading is
 * tested. A CrashLogger that ignores everything else records each handled exception, and the tests
 * count these to check that failures are reported.
 */
package com.renvalio.authorization.api.user

import android.app.Application
import android.util.Base64
import com.renvalio.logging.CrashLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParseTokenUseCaseTest {

    /**
     * JUnit creates a new instance of the class for each test, so this list starts empty every
     * time.
     */
    private val handled = mutableListOf<Throwable?>()
    private val parseToken = ParseTokenUseCase(object : CrashLogger {
        override fun logBreadcrumb(content: String?) = Unit
        override fun logBreadcrumb(tag: String, content: String?) = Unit
        override fun logException(content: String?) = Unit
        override fun logException(tag: String, content: String?) = Unit
        // The only logger method that records anything, so the checks count only handled
        // exceptions.
        override fun logHandledException(exception: Throwable?) {
            handled += exception
        }
    })

    /**
     * The payload is Base64-encoded with URL-safe characters and no line breaks, as a token's
     * middle segment must be.
     */
    private fun jwt(payload: String) =
        "header." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".signature"

    @Test
    fun theSignedInUserIsReadFromTheTokenPayload() {
        val details = parseToken(jwt("""{"sub":"42","email":"ann@example.com","name":"Ann","is_new_registration":true}"""))!!

        assertEquals("42", details.renvaLioUserId)
        assertEquals("ann@example.com", details.userEmail)
        assertEquals("Ann", details.userGivenName)
        // A payload with no global id field gives an empty string, not null.
        assertEquals("", details.renvaLioUserIdGlobal)
        assertEquals(true, details.isNewRegistration)
    }

    @Test
    fun aTokenWithoutSubjectOrPayloadGivesNoUserAndIsLogged() {
        assertNull(parseToken(jwt("""{"email":"ann@example.com"}""")))
        // A string with no dot-separated segments also gives null instead of throwing.
        assertNull(parseToken("not-a-token"))
        // Each of the two bad tokens is reported exactly once.
        assertEquals(2, handled.size)
    }
}
