package com.renvalio.app.ui.address

import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.app.JEBaseApplication
import com.renvalio.app.R
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * AC19: the signed-in consumer's address book lists the addresses the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddressBookActivityTest {

    @Test
    fun theAddressBookListsTheConsumersAddresses() {
        val application = AppStart.boot()
        AppStart.signIn(application, "aoife.byrne@example.com", "Curry-2026")

        val intent = JEBaseApplication.get(application).applicationComponent.intentCreator()
            .newAddressBookActivityIntent(application, null, false)
        val resolved = application.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(AddressBookActivity::class.java.name, resolved.name)
        val activity = Robolectric.buildActivity(AddressBookActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list_address_book)
        AppStart.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("25 St Stephen's Green", row.findViewById<TextView>(R.id.address_book_address_line1).text.toString())
    }
}
