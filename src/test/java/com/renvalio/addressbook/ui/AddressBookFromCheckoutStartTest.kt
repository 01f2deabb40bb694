/*
 * Runs a whole flow across activities under Robolectric. Starting from the checkout form
 * CheckoutStart opens, the address field leads to the address book, where the first saved address
 * gains a second line and is then picked, and the form shows the result. Each move between
 * activities is done by hand: nextStarted catches the intent an activity starts, launch builds its
 * target, and receiveResult hands the finished activity's result back. Waits use idleUntil with a
 * condition on what the screen shows.
 */
package com.renvalio.addressbook.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivity
import com.renvalio.checkout.start.CheckoutStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.checkout.ui.R as CheckoutR

/**
 * From the app's start: checkout's address field (CheckoutStart's way to the checkout form)
 * opens the address book, where Fionn edits her saved address and picks it; the form takes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AddressBookFromCheckoutStartTest {

    /**
     * Makes Retrofit start as it does on a device, delivering its answers on the main thread. The
     * class's retrofit2 instrumentedPackages config gives it its own sandbox for this.
     */
    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    @Test
    fun checkoutTakesTheAddressEditedAndPickedInTheAddressBook() {
        val form = CheckoutStart.checkoutFromTheBasket("fionn.brady@example.com", "Crumble-2026")
        val address = form.findViewById<TextView>(CheckoutR.id.checkout_form_input_address)
        // The field fills in only after the backend answers, and clicking earlier could act on an
        // empty form.
        AppStart.idleUntil { address.text.isNotEmpty() }
        address.performClick()
        val opened = AppStart.nextStarted(form)
        val book = AppStart.launch(opened) as AddressBookActivity
        val list = book.findViewById<RecyclerView>(R.id.list_address_book)
        AppStart.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        firstRow(list).findViewById<View>(R.id.button_edit_address).performClick()
        val edit = AppStart.nextStarted(book)
        val editor = AppStart.launch(edit)
        val line2 = editor.findViewById<EditText>(R.id.address_line_2_edittext)
        AppStart.idleUntil { editor.findViewById<EditText>(R.id.address_line_1_edittext).text.isNotEmpty() }
        line2.setText("Second floor")
        editor.findViewById<Button>(R.id.button_save_address).performClick()
        AppStart.idleUntil { editor.isFinishing }
        // Robolectric does not pass results between activities, so the editor's result intent is
        // handed to the book here. After that, the book's list should show the new line.
        shadowOf(book).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        AppStart.idleUntil { AppStart.texts(firstRow(list)).contains("Second floor") }

        firstRow(list).performClick()
        AppStart.idleUntil { book.isFinishing }
        // The book's own result code and intent are forwarded, so the form receives whatever the
        // pick set.
        shadowOf(form).receiveResult(opened, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        AppStart.idleUntil { address.text.contains("Second floor") }
        assertEquals("3 Dawson Street\nSecond floor\nDublin D02 X285", address.text.toString())
    }

    private fun firstRow(list: RecyclerView): View {
        // Measuring and laying out the list creates its view holders. Without a layout,
        // findViewHolderForAdapterPosition(0) can find none and the !! throws.
        AppStart.laidOut(list)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }
}
