/*
 * Bottom action bar of the item selector: one tappable background carrying the price, the add or
 * update text, or OK, plus a remove button for complex items and dot progress shown while the
 * basket syncs. Each state method sets visibility, the enabled look and the accessibility
 * description together, and hides progress first. So whichever state is bound last replaces a
 * running sync indicator.
 */
package com.renvalio.menu.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ButtonsView
import com.renvalio.menu.ui.widget.DotProgress

/**
 * There is no standard (Context, AttributeSet) constructor, so this view can only be created in
 * code; the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class ItemSelectorButtons
constructor(
  context: Context,
  private val isComplexItem: Boolean,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  clickListener: () -> Unit,
  itemRemovedListener: () -> Unit
) : FrameLayout(context, attrs, defStyleAttr), ButtonsView {

  private var constraintLayout: ConstraintLayout
  private var priceTotalTextView: TextView
  private var addToOrderTextView: TextView
  private var okTextView: TextView
  private var removeFromOrderBottomButton: Button
  private var buttonBackground: Button
  private var progressDots: DotProgress
  private var progressBackground: View

  // Inflated with attachToRoot true, so the layout becomes this view's child and findViewById on
  // it reaches the bar's views.
  init {
    val layout = LayoutInflater.from(context)
      .inflate(
        com.renvalio.menu.R.layout.layout_item_selector_buttons,
        this,
        true
      )
    constraintLayout = layout.findViewById(com.renvalio.menu.R.id.itemButtonConstraintLayout)
    removeFromOrderBottomButton = layout.findViewById(com.renvalio.menu.R.id.removeFromOrderBottomButton)
    buttonBackground = layout.findViewById(com.renvalio.menu.R.id.buttonBackground)
    addToOrderTextView = layout.findViewById(com.renvalio.menu.R.id.addToOrderTextView)
    okTextView = layout.findViewById(com.renvalio.menu.R.id.okTextView)
    priceTotalTextView = layout.findViewById(com.renvalio.menu.R.id.priceTotalTextView)
    progressDots = layout.findViewById(com.renvalio.menu.R.id.progressDots)
    progressBackground = layout.findViewById(com.renvalio.menu.R.id.progressBackground)

    buttonBackground.setOnClickListener { clickListener() }
    // For non-complex items the remove button is hidden here and gets no listener, and the state
    // methods below make it visible again only for complex items.
    if (isComplexItem) {
      constraintLayout.elevation = context.resources.getDimension(com.renvalio.menu.R.dimen.elevation_bottom_sheet)
      removeFromOrderBottomButton.setOnClickListener { itemRemovedListener() }
    } else {
      constraintLayout.elevation = 0f
      removeFromOrderBottomButton.visibility = GONE
    }
  }

  // Changes only the background and the texts' enabled look; the click listener on
  // buttonBackground stays attached, so taps still reach clickListener and the view model decides
  // what they do.
  private fun applyDisabledState() {
    buttonBackground.background = ContextCompat.getDrawable(context, com.renvalio.menu.R.drawable.btn_primary_disabled)
    priceTotalTextView.isEnabled = false
    addToOrderTextView.isEnabled = false
    okTextView.isEnabled = false
  }

  private fun applyEnabledState() {
    buttonBackground.background = ContextCompat.getDrawable(context, com.renvalio.menu.R.drawable.btn_primary)
    priceTotalTextView.isEnabled = true
    addToOrderTextView.isEnabled = true
    okTextView.isEnabled = true
  }

  private fun hideProgress() {
    progressDots.visibility = GONE
    progressBackground.visibility = GONE
  }

  private fun showProgress() {
    progressDots.visibility = VISIBLE
    progressBackground.visibility = VISIBLE
  }

  // Only hides the dots; the previous button state stays as it was, so the user can tap again.
  fun handleSyncFailed() {
    hideProgress()
  }

  // Dots stay over the bar until a failure or the next state binding hides them.
  fun handleSyncStarted() {
    showProgress()
  }

  override fun setPrice(formattedPrice: String) {
    priceTotalTextView.text = formattedPrice
  }

  // Editing with no change: only OK is shown, the price is hidden, and the remove button appears
  // only for complex items.
  override fun showEditButNoChangeState() {
    hideProgress()
    applyEnabledState()
    priceTotalTextView.visibility = GONE
    addToOrderTextView.visibility = GONE
    okTextView.visibility = VISIBLE
    if (isComplexItem) {
      removeFromOrderBottomButton.visibility = VISIBLE
    }
    buttonBackground.contentDescription = resources.getString(com.renvalio.menu.R.string.itemselector_button_ok_content_description)
  }

  // Editing with changes: the add text switches to the update label next to the price.
  override fun showEditUpdateState() {
    hideProgress()
    applyEnabledState()
    addToOrderTextView.text = context.getString(com.renvalio.menu.R.string.update_basket)
    priceTotalTextView.visibility = VISIBLE
    addToOrderTextView.visibility = VISIBLE
    okTextView.visibility = GONE
    if (isComplexItem) {
      removeFromOrderBottomButton.visibility = VISIBLE
    }
    buttonBackground.contentDescription = resources.getString(com.renvalio.menu.R.string.itemselector_button_update_content_description)
  }

  override fun showReadyToOrderState() {
    hideProgress()
    applyEnabledState()
    okTextView.visibility = GONE
    priceTotalTextView.visibility = VISIBLE
    addToOrderTextView.visibility = VISIBLE
    removeFromOrderBottomButton.visibility = GONE
    buttonBackground.contentDescription = resources.getString(com.renvalio.menu.R.string.itemselector_button_add_content_description)
  }

  // Same layout as ready to order, but with the disabled look; it keeps the add description.
  override fun showUnableToOrderState() {
    hideProgress()
    applyDisabledState()
    okTextView.visibility = GONE
    priceTotalTextView.visibility = VISIBLE
    addToOrderTextView.visibility = VISIBLE
    removeFromOrderBottomButton.visibility = GONE
    buttonBackground.contentDescription = resources.getString(com.renvalio.menu.R.string.itemselector_button_add_content_description)
  }
}
