package com.renvalio.app.ui.account

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.app.JEBaseApplication
import com.renvalio.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The account screens that settings opens for a signed-in consumer, from the app's start against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSectionActivitiesTest {

    /**
     * AC11: account info shows the consumer's details and saves a changed phone number.
     */
    @Test
    fun accountInfoShowsAndSavesTheConsumersDetails() {
        val application = AppStart.boot()
        AppStart.signIn(application, "aoife.byrne@example.com", "Curry-2026")
        val intents = JEBaseApplication.get(application).applicationComponent.intentCreator()

        val activity = Robolectric.buildActivity(AccountInfoActivity::class.java, intents.newAccountActivityIntent(application)).setup().get()
        val email = activity.findViewById<EditText>(R.id.edittext_email)
        AppStart.idleUntil { email.text.isNotEmpty() }
        assertEquals("aoife.byrne@example.com", email.text.toString())

        activity.findViewById<EditText>(R.id.edittext_phone).setText("0871112223")
        activity.findViewById<Button>(R.id.button_save).performClick()
        AppStart.idleUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.account_update_account_success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * AC12: the password is changed with the current one, and the new one signs in.
     */
    @Test
    fun changePasswordTakesTheNewPassword() {
        val application = AppStart.boot()
        AppStart.signIn(application, "aoife.byrne@example.com", "Curry-2026")
        val intents = JEBaseApplication.get(application).applicationComponent.intentCreator()

        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, intents.newChangePasswordActivityIntent(application)).setup().get()
        activity.findViewById<EditText>(R.id.edittext_old_password).setText("Curry-2026")
        activity.findViewById<EditText>(R.id.edittext_new_password).setText("Chips-2027")
        activity.findViewById<EditText>(R.id.edittext_new_password_confirm).setText("Chips-2027")
        activity.findViewById<Button>(R.id.button_save).performClick()
        AppStart.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast())

        // The backend stand-in lives as long as the test JVM: the old password comes back.
        AppStart.signIn(application, "aoife.byrne@example.com", "Chips-2027")
        val again = Robolectric.buildActivity(ChangePasswordActivity::class.java, intents.newChangePasswordActivityIntent(application)).setup().get()
        again.findViewById<EditText>(R.id.edittext_old_password).setText("Chips-2027")
        again.findViewById<EditText>(R.id.edittext_new_password).setText("Curry-2026")
        again.findViewById<EditText>(R.id.edittext_new_password_confirm).setText("Curry-2026")
        again.findViewById<Button>(R.id.button_save).performClick()
        AppStart.idleUntil { again.isFinishing }
    }

    /**
     * AC13: the credit screen shows the balance and history, and a paycode adds to them.
     */
    @Test
    fun aPaycodeAddsToTheCreditHistory() {
        val application = AppStart.boot()
        AppStart.signIn(application, "sam.taylor@example.com", "Burger-2026")
        val intents = JEBaseApplication.get(application).applicationComponent.intentCreator()

        val activity = Robolectric.buildActivity(AccountCreditActivity::class.java, intents.newAccountCreditActivityIntent(application)).setup().get()
        val balance = activity.findViewById<TextView>(R.id.text_balance)
        AppStart.idleUntil { balance.text.isNotEmpty() }
        assertEquals("€5.00", balance.text.toString())

        activity.findViewById<EditText>(R.id.edittext_paycode).setText("WELCOME5")
        activity.findViewById<TextView>(R.id.button_apply_paycode).performClick()
        val history = activity.findViewById<RecyclerView>(R.id.list_history)
        AppStart.idleUntil { history.adapter!!.itemCount == 2 }
        assertEquals(2, history.adapter!!.itemCount)
        assertEquals("€10.00", balance.text.toString())
    }
}
