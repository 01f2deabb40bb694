/*
 * Keeps the basket floating button and one-time basket messages in step with the view model's
 * basket result. The public entry registers an observer, and each emitted Result becomes a list of
 * RenderContextReader steps that doBlock combines and runs against the same render context. An
 * error hides the button and resets its count to zero. A success sets the count and visibility,
 * then may open the active-basket bottom sheet or show a basket-cleared snackbar.
 */
package com.renvalio.serp.screen.ui.renderer

import androidx.lifecycle.Observer
import com.renvalio.serp.R
import com.renvalio.serp.screen.model.func.Reader
import com.renvalio.serp.screen.model.func.doBlock
import com.renvalio.serp.screen.viewmodel.BasketFinderResult
import com.renvalio.utilities.result.Result
import com.renvalio.widget.StyledSnackBar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
object BasketResultRenderer {

	/**
	 * The observer is bound to the activity's lifecycle, and each emission builds a fresh reader
	 * that runs at once with the captured context.
	 */
	fun renderUiDependingOnBasketModelChanges(): RenderContextReader = Reader { context ->
		context.viewModel.basketIndicatorResult.observe(
			context.activity,
			Observer { basketResult ->
				renderUiObservingBasketData(basketResult).run(context)
			}
		)
	}

	private fun renderUiObservingBasketData(result: Result<Unit, BasketFinderResult>): RenderContextReader = Reader { context ->
		when (result) {
			is Result.Error -> doBlock {
				listOf(
					hideBasketFabButton(),
					setBasketFabItemsCount(0)
				)
			}.run(context)
			is Result.Success -> doBlock {
				listOf(
					setBasketFabItemsCount(result.value.numberOfItems),
					setBasketFabButtonVisibility(result.value.numberOfItems, result.value.dishSearchSuggestionsActivated),
					showActiveBasketBottomSheetIfNecessary(result.value),
					showBasketClearedSnackBarIfNecessary(result.value)
				)
			}.run(context)
		}
	}

	private fun showActiveBasketBottomSheetIfNecessary(result: BasketFinderResult): RenderContextReader = Reader { context ->
		if (result.openBasketBottomSheet.getContentIfNotHandled() == true) {
			context.searchActivityFragmentManager.openActiveBasketBottomSheet(result)
		}
	}

	private fun showBasketClearedSnackBarIfNecessary(result: BasketFinderResult): RenderContextReader = Reader { context ->
		if (result.showBasketClearedInfo.getContentIfNotHandled() == true) {
			showBasketClearedSnackBar(context)
		}
	}

	internal fun showBasketClearedSnackBar(context: SearchActivityRenderContext) {
		StyledSnackBar.make(
			context.viewHolder.serpMain,
			R.string.active_basket_finder_toast_basket_cleared,
			0
		).show()
	}

	private fun setBasketFabItemsCount(numberOfItems: Int): RenderContextReader = Reader { (viewHolder) ->
		viewHolder.basketFinderButton.setCount(numberOfItems)
	}

	private fun setBasketFabButtonVisibility(numberOfItems: Int, dishSearchSuggestionsActivated: Boolean): RenderContextReader = Reader { context ->
		if (numberOfItems != 0 && !dishSearchSuggestionsActivated) {
			context.viewHolder.basketFinderButton.show()
		} else {
			context.viewHolder.basketFinderButton.hide()
		}
	}

	private fun hideBasketFabButton(): RenderContextReader = Reader { context ->
		context.viewHolder.basketFinderButton.hide()
	}

}
