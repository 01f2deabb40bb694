/*
 * Checks that ResetBundleValidator turns the bundle a reset link opens with into either the token
 * or an error. A CrashLogger that records only handled exceptions lets each test count how many
 * failures were reported.
 */
package com.renvalio.authorization.ui.fragments.resetpassword.interactor

import android.app.Application
import android.os.Bundle
import com.renvalio.logging.CrashLogger
import com.renvalio.utilities.result.Result
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetBundleValidatorTest {

    /**
     * A new list for each test instance, so the counts below start at zero.
     */
    private val handled = mutableListOf<Throwable?>()
    private val validator = ResetBundleValidator(object : CrashLogger {
        override fun logBreadcrumb(content: String?) = Unit
        override fun logBreadcrumb(tag: String, content: String?) = Unit
        override fun logException(content: String?) = Unit
        override fun logException(tag: String, content: String?) = Unit
        override fun logHandledException(exception: Throwable?) {
            handled += exception
        }
    })

    /**
     * The key must match the one the validator reads, and a null token still puts the key in the
     * bundle.
     */
    private fun tokenBundle(token: String?) = Bundle().apply { putString("INTENT_EXTRA_PASSWORD_RESET_TOKEN", token) }

    @Test
    fun theTokenFromTheEmailedLinkIsPassedOn() {
        assertEquals(Result.Success("abc123"), validator(tokenBundle("abc123")))
        // A valid token reports nothing.
        assertEquals(0, handled.size)
    }

    @Test
    fun aMissingOrBlankTokenIsAnErrorAndIsLogged() {
        // A missing bundle gives the same Unit error as a bad token.
        assertEquals(Result.Error(Unit), validator(null))
        // A token made only of spaces counts as blank.
        assertEquals(Result.Error(Unit), validator(tokenBundle("   ")))
        // One handled exception for each of the two rejected bundles.
        assertEquals(2, handled.size)
    }
}
