package com.renvalio.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.renvalio.account.host.AppStart
import com.renvalio.app.R
import com.renvalio.app.ui.account.AccountCreditActivity
import com.renvalio.app.ui.account.AccountInfoActivity
import com.renvalio.app.ui.account.ChangePasswordActivity
import com.renvalio.app.ui.address.AddressActivity
import com.renvalio.app.ui.address.AddressBookActivity
import com.renvalio.appsupport.version.ui.UnsupportedAndroidVersionActivity
import com.renvalio.appsupport.version.ui.VersionForcedUpgradeActivity
import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import com.renvalio.notificationprefs.ui.NotificationPreferencesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The account jobs from the app's start: home's drawer opens the login screen, the consumer signs
 * in on the backend stand-in, and walks on from the drawer to settings and its account screens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountFromHomeStartTest {

    private lateinit var home: HomeActivity

    /** The drawer's login signs the consumer in, and settings then shows their account details. */
    @Test
    fun drawerLoginSignsInAndSettingsShowsTheAccountDetails() {
        signedInHome("sam.taylor@example.com", "Burger-2026")

        val details = AppStart.launch(click(openSettings(), R.string.pref_key_account_info)) as AccountInfoActivity
        val email = details.findViewById<EditText>(R.id.edittext_email)
        AppStart.idleUntil { email.text.isNotEmpty() }
        assertEquals("sam.taylor@example.com", email.text.toString())
    }

    /** The drawer's logout signs the consumer out, and home's drawer offers the login again. */
    @Test
    fun drawerLogoutShowsTheSignedOutDrawer() {
        signedInHome("sam.taylor@example.com", "Burger-2026")
        val menu = home.findViewById<NavigationView>(R.id.navigation_view).menu

        menu.performIdentifierAction(R.id.logout, 0)
        AppStart.idleUntil { menu.findItem(R.id.login).isVisible }

        assertFalse(menu.findItem(R.id.logout).isVisible)
        assertEquals(home.getString(R.string.dialog_logout_ok), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A session whose token is due (the stand-in gives this consumer 30-second tokens) is
     * refreshed before the next call that needs it, which then goes through: settings' notification
     * preferences load with the new token.
     */
    @Test
    fun aDueTokenIsRefreshedBeforeTheNextSignedInCall() {
        signedInHome("sean.murphy@example.com", "Toast-2026")
        val session = AppComponent.instance.accountStore().getAccount()!!.refreshToken

        notificationPreference(home.getString(R.string.notification_preferences_key_get_order_updates_by_email))
        assertNotEquals(session, AppComponent.instance.accountStore().getAccount()!!.refreshToken)
    }

    /** Settings' account info refuses an emptied name with the field's error, and saves a changed phone number. */
    @Test
    fun accountInfoSavesAChangedPhoneNumber() {
        signedInHome("aoife.byrne@example.com", "Curry-2026")
        val details = AppStart.launch(click(openSettings(), R.string.pref_key_account_info)) as AccountInfoActivity
        val email = details.findViewById<EditText>(R.id.edittext_email)
        AppStart.idleUntil { email.text.isNotEmpty() }

        val name = details.findViewById<EditText>(R.id.edittext_name)
        val saved = name.text.toString()
        name.setText("")
        details.findViewById<Button>(R.id.button_save).performClick()
        AppStart.idleUntil { name.error != null }
        assertEquals(details.getString(R.string.account_invalid_name), name.error?.toString())
        name.setText(saved)
        details.findViewById<EditText>(R.id.edittext_phone).setText("0871112223")
        details.findViewById<Button>(R.id.button_save).performClick()
        AppStart.idleUntil { details.isFinishing }
        assertEquals(details.getString(R.string.account_update_account_success), ShadowToast.getTextOfLatestToast())
    }

    /** Settings' change password takes the current one, and the new one signs in from the drawer. */
    @Test
    fun changePasswordTakesTheNewPassword() {
        signedInHome("conor.doyle@example.com", "Stew-2026")
        changePassword("Stew-2026", "Chips-2027")
        assertEquals(home.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast())

        val menu = home.findViewById<NavigationView>(R.id.navigation_view).menu
        menu.performIdentifierAction(R.id.logout, 0)
        AppStart.idleUntil { menu.findItem(R.id.login).isVisible }
        AppStart.signInFromDrawer(home, "conor.doyle@example.com", "Chips-2027")

        // The backend stand-in lives as long as the test JVM: the old password comes back.
        changePassword("Chips-2027", "Stew-2026")
    }

    /** A change answered while the user is away from the screen leaves its form usable on their return. */
    @Test
    fun aChangeAnsweredWhileAwayLeavesThePasswordFormUsable() {
        signedInHome("conor.doyle@example.com", "Stew-2026")
        val away = Robolectric.buildActivity(ChangePasswordActivity::class.java, click(openSettings(), R.string.pref_key_change_password)).setup()
        away.get().findViewById<EditText>(R.id.edittext_old_password).setText("Stew-2026")
        away.get().findViewById<EditText>(R.id.edittext_new_password).setText("Chips-2027")
        away.get().findViewById<EditText>(R.id.edittext_new_password_confirm).setText("Chips-2027")
        away.get().findViewById<Button>(R.id.button_save).performClick()
        away.pause()
        AppStart.idleUntil { false }
        away.resume()
        val usable = away.get().findViewById<Button>(R.id.button_save).isEnabled

        // The change went through on the stand-in: the old password comes back.
        changePassword("Chips-2027", "Stew-2026")
        assertTrue("the form still waits for the lost answer", usable)
    }

    /** Settings' account credit shows the balance and history, and a paycode adds to them once. */
    @Test
    fun aPaycodeAddsToTheCreditHistory() {
        signedInHome("sam.taylor@example.com", "Burger-2026")
        val credit = AppStart.launch(click(openSettings(), R.string.pref_key_account_credit)) as AccountCreditActivity
        val balance = credit.findViewById<TextView>(R.id.text_balance)
        AppStart.idleUntil { balance.text.isNotEmpty() }
        assertEquals("€5.00", balance.text.toString())

        val paycode = credit.findViewById<EditText>(R.id.edittext_paycode)
        paycode.setText("WELCOME5")
        credit.findViewById<TextView>(R.id.button_apply_paycode).performClick()
        val history = credit.findViewById<RecyclerView>(R.id.list_history)
        AppStart.idleUntil { history.adapter!!.itemCount == 2 }
        assertEquals(2, history.adapter!!.itemCount)
        assertEquals("€10.00", balance.text.toString())

        paycode.setText("WELCOME5")
        credit.findViewById<TextView>(R.id.button_apply_paycode).performClick()
        AppStart.idleUntil { paycode.error != null }
        assertEquals(credit.getString(R.string.account_credit_paycode_already_used), paycode.error.toString())
    }

    /** Settings' notification preferences show the server's choices, and a change is kept there. */
    @Test
    fun aChangedNotificationPreferenceIsKeptOnTheServer() {
        signedInHome("orla.kelly@example.com", "Scone-2026")
        val key = home.getString(R.string.notification_preferences_key_get_news_and_offers_by_email)
        val shown = notificationPreference(key)
        val before = shown.isChecked

        shown.performClick()
        AppStart.idleUntil { ShadowToast.getLatestToast() != null }
        assertNull("the server refused the change", ShadowToast.getTextOfLatestToast())
        assertEquals(!before, notificationPreference(key).isChecked)
    }

    /** Settings' address book lists the consumer's addresses; an edited one is saved and listed anew. */
    @Test
    fun theAddressBookListsAndUpdatesTheConsumersAddresses() {
        signedInHome("aoife.byrne@example.com", "Curry-2026")
        val book = openAddressBook()
        val list = book.findViewById<RecyclerView>(R.id.list_address_book)
        assertEquals("25 St Stephen's Green", row(list, 0).findViewById<TextView>(R.id.address_book_address_line1).text.toString())

        row(list, 0).findViewById<View>(R.id.button_edit_address).performClick()
        saveAddress(book) {
            assertEquals("D02 XE80", it.findViewById<EditText>(R.id.address_postcode_edittext).text.toString())
            it.findViewById<EditText>(R.id.address_line_2_edittext).setText("Top floor")
        }
        AppStart.idleUntil { texts(list).contains("Top floor") }
        assertEquals("Top floor", row(list, 0).findViewById<TextView>(R.id.address_book_address_line2).text.toString())
    }

    /** An address added from the address book is stored on the backend stand-in and listed. */
    @Test
    fun anAddedAddressIsStoredAndListed() {
        signedInHome("sam.taylor@example.com", "Burger-2026")
        val book = openAddressBook()
        val list = book.findViewById<RecyclerView>(R.id.list_address_book)
        val before = list.adapter!!.itemCount

        book.findViewById<Button>(R.id.button_add_new_address).performClick()
        saveAddress(book) {
            it.findViewById<EditText>(R.id.address_line_1_edittext).setText("7 Grafton Street")
            it.findViewById<EditText>(R.id.address_city_edittext).setText("Dublin")
            it.findViewById<EditText>(R.id.address_postcode_edittext).setText("D02 X285")
        }
        AppStart.idleUntil { list.adapter!!.itemCount == before + 1 }
        assertTrue(texts(list).toString(), texts(list).contains("7 Grafton Street"))
    }

    /**
     * Each screen's resume asks the server's version file (the stand-in's, on the URL of the
     * datafile's feature_service_information) what to do: a minimum version above the app's (89636)
     * opens the forced upgrade, one that also needs a newer Android than the device's tells that it is
     * unsupported, and an offline window closes home for the closed screen with the server's words.
     * The app keeps an answer five minutes.
     */
    @Test
    fun theServersVersionFileOpensTheUpgradeAndClosedScreens() {
        val application = AppStart.boot()
        try {
            publishVersionFile("24", "90000", emptyList())
            home = AppStart.openHome(application)
            val upgrade = AppStart.launch(AppStart.nextStarted(home))
            assertTrue(upgrade is VersionForcedUpgradeActivity)
            assertTrue(upgrade.findViewById<Button>(R.id.button_update).isShown)

            publishVersionFile("36", "90000", emptyList())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1))
            home = AppStart.openHome(application)
            assertEquals(UnsupportedAndroidVersionActivity::class.java.name, AppStart.nextStarted(home).component!!.className)

            publishVersionFile("24", "89000", listOf("2000-01-01T00:00:00Z" to "2100-01-01T00:00:00Z"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1))
            home = AppStart.openHome(application)
            val closed = AppStart.launch(AppStart.nextStarted(home))
            assertTrue(home.isFinishing)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("We're closed", "Back soon"), AppStart.texts(closed.findViewById(R.id.je_is_closed_content)))
        } finally {
            versionFile("DELETE", null)
        }
    }

    /** Publishes the stand-in's version file for the app's country (IE) in place of the data set's, for this test. */
    private fun publishVersionFile(minimumSdk: String, minimumVersion: String, offline: List<Pair<String, String>>) {
        val windows = offline.joinToString(",") { (start, end) ->
            """{"id":"1","startDate":"$start","endDate":"$end","title":"We're closed","message":"Back soon"}"""
        }
        versionFile("PUT", """{"minimumSDKVersion":"$minimumSdk","minimumSupportedVersion":"$minimumVersion",""" +
            """"minimumRecommendedVersion":"$minimumVersion","offlineStatuses":[$windows]}""")
    }

    private fun versionFile(method: String, body: String?) {
        val connection = URL(LocalBackend.URL + "android/service-information-en_IE.json").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        check(connection.responseCode == 204) { "$method version file: ${connection.responseCode}" }
    }

    private fun signedInHome(email: String, password: String) {
        home = AppStart.openHome(AppStart.boot())
        AppStart.signInFromDrawer(home, email, password)
    }

    private fun openSettings(): SettingsActivity {
        val settings = AppStart.launch(AppStart.openDrawerItem(home, R.id.settings)) as SettingsActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return settings
    }

    private fun changePassword(old: String, new: String) {
        val screen = AppStart.launch(click(openSettings(), R.string.pref_key_change_password)) as ChangePasswordActivity
        screen.findViewById<EditText>(R.id.edittext_old_password).setText(old)
        screen.findViewById<EditText>(R.id.edittext_new_password).setText(new)
        screen.findViewById<EditText>(R.id.edittext_new_password_confirm).setText(new)
        screen.findViewById<Button>(R.id.button_save).performClick()
        AppStart.idleUntil { screen.isFinishing }
        assertTrue("the password was not changed", screen.isFinishing)
    }

    /** The switch [key] on settings' notification preferences, once the server's values are in. */
    private fun notificationPreference(key: String): TwoStatePreference {
        val screen = AppStart.launch(click(openSettings(), R.string.pref_key_notification_preferences)) as FragmentActivity
        lateinit var switch: TwoStatePreference
        AppStart.idleUntil {
            val list = screen.supportFragmentManager.fragments.filterIsInstance<NotificationPreferencesFragment>().singleOrNull()
            list?.findPreference<TwoStatePreference>(key)?.takeIf { it.isEnabled }?.also { switch = it } != null
        }
        return switch
    }

    private fun openAddressBook(): AddressBookActivity {
        val book = AppStart.launch(click(openSettings(), R.string.pref_key_address_book)) as AddressBookActivity
        val list = book.findViewById<RecyclerView>(R.id.list_address_book)
        AppStart.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return book
    }

    /** Fills the address screen the address book started, saves it and hands its result back. */
    private fun saveAddress(book: AddressBookActivity, fill: (AddressActivity) -> Unit) {
        val started = shadowOf(book).nextStartedActivityForResult
        assertNotNull("the address book started nothing", started)
        val address = AppStart.launch(started.intent) as AddressActivity
        fill(address)
        address.findViewById<Button>(R.id.button_save_address).performClick()
        AppStart.idleUntil { address.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(address).resultCode)
        shadowOf(book).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(address).resultIntent)
    }

    /** Taps the settings row (past the screen's tap guard) and returns the activity it starts. */
    private fun click(settings: SettingsActivity, key: Int): Intent {
        val list = settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val row = list.findPreference<Preference>(settings.getString(key))
        assertNotNull("no row ${settings.getString(key)}", row)
        row!!.performClick()
        return shadowOf(settings).nextStartedActivity
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of the list's rows, laid out as on a phone screen. */
    private fun texts(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
