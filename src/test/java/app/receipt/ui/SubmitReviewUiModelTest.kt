/*
 * Resolves the review screen's delivery time options to text through the app's strings under
 * Robolectric. It checks the first and last option texts and the late timing's text against the
 * English resources.
 */
package app.receipt.ui

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitReviewUiModelTest {

    @Test
    fun deliveryTimeOptionsResolveThroughTheOrdersStringIds() {
        val context = RuntimeEnvironment.getApplication()
        // Every enum value is mapped, in declaration order, so first and last follow the order of
        // the enum.
        val texts = SubmitReviewUiModel.OrderDeliveryTime.values().map { context.getString(it.res) }
        assertEquals("-", texts.first())
        assertEquals("Over 60 min", texts.last())
        assertEquals("Late", context.getString(SubmitReviewUiModel.OrderDeliveryTiming.LATE.res))
    }
}
