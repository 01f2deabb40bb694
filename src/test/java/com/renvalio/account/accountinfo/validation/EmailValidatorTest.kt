/*
 * Checks, under Robolectric with a plain Application, that EmailValidator accepts a full address.
 * It also checks that the validator refuses text with nothing after the at sign, and text with a
 * space where the at sign belongs.
 */
package com.renvalio.account.accountinfo.validation

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailValidatorTest {

    private val validator = EmailValidator()

    @Test
    fun acceptsAnAddressAndRefusesTextWithoutDomain() {
        assertTrue(validator.isEmailValid("ann@example.com"))
        assertFalse(validator.isEmailValid("ann@"))
        assertFalse(validator.isEmailValid("ann example.com"))
    }
}
