/*
 * Drives BasketTrayViewBinder with a fake tray view and a fake owner that both append a short
 * string to one shared list for each call, so a test can assert the exact calls and their order
 * after one bind. Each test builds a fresh instance, so the list starts empty every time.
 */
package com.renvalio.menu.ui.viewbinder

import android.app.Application
import android.text.SpannableStringBuilder
import com.renvalio.menu.model.DisplayBasketTray
import com.renvalio.utilities.formatting.MoneyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketTrayViewBinderTest {

    /**
     * Shared by both fakes, so the tray's show or hide call and the view's calls interleave in one
     * order.
     */
    private val shown = mutableListOf<String>()

    private val view = object : BasketTrayView {
        override fun showTotalAmount(formattedPrice: String) { shown += "total $formattedPrice" }
        override fun hideTotalAmount() { shown += "no total" }
        override fun showQuantity(quantity: Int) { shown += "quantity $quantity" }
        override fun hideQuantity() { shown += "no quantity" }
        override fun showCompleteStatus(message: String) { shown += "complete $message" }
        override fun showIncompleteStatus(message: SpannableStringBuilder) { shown += "incomplete $message" }
        override fun hideStatus() { shown += "no status" }
        override fun showLoadingStatus() { shown += "loading" }
        // Records nothing, so it never appears in the expected lists.
        override fun hideLoadingStatus() {}
        override fun showUiStateComplete() { shown += "state complete" }
        override fun showUiStateIncomplete() { shown += "state incomplete" }
        override fun showUiStateLoadingComplete() { shown += "state loading complete" }
        override fun showUiStateLoadingIncomplete() { shown += "state loading incomplete" }
    }

    private val owner = object : BasketTrayOwnerView {
        override fun showBasketTray() { shown += "tray" }
        override fun hideBasketTray() { shown += "no tray" }
    }

    private val binder = BasketTrayViewBinder(
        view,
        owner,
        MoneyFormatter("#,##0.00", "£%s"),
        IncompleteStatusFormatter(),
        RuntimeEnvironment.getApplication()
    )

    @Test
    fun aBasketBelowTheMinimumOrderShowsItsTotalAndWhatIsLeftToSpend() {
        // An outstanding 1.5 reaches the view as "£1.50 to minimum order", and the calls run tray,
        // total, quantity, status, then state.
        binder.bind(DisplayBasketTray(isLoading = false, numberOfItems = 2, totalAmount = 10.5, outstandingAmount = 1.5))

        assertEquals(
            listOf("tray", "total £10.50", "quantity 2", "incomplete £1.50 to minimum order", "state incomplete"),
            shown
        )
    }

    @Test
    fun anEmptyBasketHidesTheTrayAndNothingElseIsShown() {
        // With no items, the expected list holds only "no tray": the loading flag and the
        // outstanding 12.0 lead to no call on the view.
        binder.bind(DisplayBasketTray(isLoading = true, numberOfItems = 0, totalAmount = 0.0, outstandingAmount = 12.0))

        assertEquals(listOf("no tray"), shown)
    }
}
