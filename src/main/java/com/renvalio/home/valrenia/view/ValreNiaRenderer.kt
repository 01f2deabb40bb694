/*
 * Binds the view model's ValreNiaData to a dialog's views. Each emitted value chooses which pages
 * of two nested ViewFlippers are shown, then fills in the restaurant logo, restaurant name, order
 * date and first-question label. render is the entry point; it observes the LiveData with the
 * fragment itself as lifecycle owner. The THANK_YOU state schedules a cancel followed by a dismiss
 * two seconds later, tied to the dialog's view lifecycle.
 */
package com.renvalio.home.valrenia.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvalio.home.R
import com.renvalio.home.valrenia.model.ValreNiaData
import com.renvalio.home.valrenia.viewmodel.ValreNiaViewModel
import com.squareup.picasso.Picasso
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay

object ValreNiaRenderer {

  /**
   * The block runs only while the view lifecycle is resumed and is cancelled if that view is
   * destroyed first. After 2000 ms it calls onCancel with the current dialog, so cancel handling
   * runs before dismiss; if the dialog is already null, only dismiss runs.
   */
  private fun dismissDialogAfterDelay(fragment: DialogFragment) {
    fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      delay(2000L)
      fragment.dialog?.apply {
        fragment.onCancel(this)
      }
      fragment.dismiss()
    }
  }

  @VisibleForTesting
  internal fun renderContent(
    fragment: DialogFragment,
    data: ValreNiaData,
    view: View
  ) {
    // Each state maps to a fixed outer screen and inner subscreen pair. Both QUESTION_TWO states
    // share one label and differ only in its text. Any other enum value leaves the views
    // unchanged.
    when (data.valreNiaContent) {
      ValreNiaContent.LOADING -> showScreens(
        view,
        ValreNiaContent.LOADING.screenNumber,
        ValreNiaContent.LOADING.subscreenNumber
      )

      ValreNiaContent.QUESTION_ONE -> showScreens(
        view,
        ValreNiaContent.QUESTION_ONE.screenNumber,
        ValreNiaContent.QUESTION_ONE.subscreenNumber
      )

      ValreNiaContent.QUESTION_TWO_EARLY -> {
        showScreens(
          view,
          ValreNiaContent.QUESTION_TWO_EARLY.screenNumber,
          ValreNiaContent.QUESTION_TWO_EARLY.subscreenNumber
        )
        view.findViewById<TextView>(R.id.secondQuestionLabel).text =
          fragment.getString(R.string.second_question_early_message)
      }

      ValreNiaContent.QUESTION_TWO_LATE -> {
        showScreens(
          view,
          ValreNiaContent.QUESTION_TWO_LATE.screenNumber,
          ValreNiaContent.QUESTION_TWO_LATE.subscreenNumber
        )
        view.findViewById<TextView>(R.id.secondQuestionLabel).text =
          fragment.getString(R.string.second_question_late_message)
      }

      ValreNiaContent.THANK_YOU -> {
        showScreens(
          view,
          ValreNiaContent.THANK_YOU.screenNumber,
          ValreNiaContent.THANK_YOU.subscreenNumber
        )
        // Lets the thank-you screen stay visible before the dialog closes itself.
        dismissDialogAfterDelay(fragment)
      }

      else -> Unit
    }
  }

  @VisibleForTesting
  internal fun setFirstQuestionLabel(
    fragment: Fragment,
    customerName: String,
    view: View
  ) {
    // A blank name, meaning empty or whitespace only, falls back to the message without a name.
    // Otherwise the name is passed as the format argument.
    view.findViewById<TextView>(R.id.firstQuestionLabel).text =
      if (customerName.isBlank()) fragment.getString(
        R.string.first_question_no_customer_name_message
      ) else fragment.getString(R.string.first_question_message, customerName)
  }

  @VisibleForTesting
  internal fun setOrderDate(
    fragment: Fragment,
    daysSinceOrderPlaced: Int,
    view: View
  ) {
    // Zero days shows the "today" text. Any other count, for example 3, picks the plural form for
    // 3 and also formats 3 into it.
    view.findViewById<TextView>(R.id.orderDate).text =
      if (daysSinceOrderPlaced != 0) {
        fragment.resources.getQuantityString(
          R.plurals.order_date_message,
          daysSinceOrderPlaced,
          daysSinceOrderPlaced
        )
      } else {
        fragment.getString(R.string.order_date_today_message)
      }
  }

  @VisibleForTesting
  internal fun loadRestaurantLogo(
    restaurantLogoUrl: String,
    picasso: Picasso,
    view: View
  ) {
    // An empty URL skips loading, so the ImageView keeps whatever it already shows. For a real URL
    // the default logo is shown while loading and also on failure.
    if (restaurantLogoUrl.isNotEmpty()) {
      picasso
        .load(restaurantLogoUrl)
        .noFade()
        .placeholder(R.drawable.default_logo)
        .error(R.drawable.default_logo)
        .into(view.findViewById<ImageView>(R.id.restaurantLogo))
    }
  }

  @VisibleForTesting
  internal fun setRestaurantName(
    restaurantName: String,
    view: View
  ) {
    view.findViewById<TextView>(R.id.restaurantName).text = restaurantName
  }

  @VisibleForTesting
  private fun showScreens(
    view: View,
    screenNumber: Int,
    subscreenNumber: Int
  ) {
    // Each flipper is changed only when it is not already on the wanted child. This avoids
    // re-setting the page it already shows.
    val viewFlipper: ViewFlipper = view.findViewById(R.id.dialogViewFlipper)
    val questionLayoutViewFlipper: ViewFlipper = view.findViewById(R.id.questionLayoutViewFlipper)
    if (viewFlipper.displayedChild != screenNumber) {
      viewFlipper.displayedChild = screenNumber
    }
    if (questionLayoutViewFlipper.displayedChild != subscreenNumber) {
      questionLayoutViewFlipper.displayedChild = subscreenNumber
    }
  }

  @ExperimentalCoroutinesApi
  fun DialogFragment.render(
    view: View,
    valreNiaViewModel: ValreNiaViewModel,
    picasso: Picasso
  ) {
    // Every emission runs all steps in order: the screen choice first, then all text and image
    // fields are refilled from the same data.
    valreNiaViewModel.valreNiaData.observe(this) { data ->
      renderContent(this, data, view)
      loadRestaurantLogo(data.restaurantLogoUrl, picasso, view)
      setRestaurantName(data.restaurantName, view)
      // The Long day count is narrowed with toInt because setOrderDate takes an Int.
      setOrderDate(this, data.daysSinceOrderPlaced.toInt(), view)
      setFirstQuestionLabel(this, data.customerName, view)
    }
  }
}
