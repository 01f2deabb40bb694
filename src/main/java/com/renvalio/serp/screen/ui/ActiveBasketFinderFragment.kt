/*
 * Shows the user's active basket as a bottom sheet: the restaurant logo, the name and a pluralised
 * item count with the formatted subtotal, all read from the fragment arguments that newInstance
 * packs from a BasketFinderResult. Dependencies are injected from the hosting
 * SearchResultsActivity's feature component inside onCreateView, so anything that uses them must
 * run after that call. Both buttons dismiss the sheet and then report the choice to the
 * activity-scoped SerpViewModel as a UI event. A cancel, such as a back press or an outside tap,
 * reports a dismissed event instead.
 */
package com.renvalio.serp.screen.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.renvalio.serp.R
import com.renvalio.serp.screen.ui.event.ActiveBasketFinderDismissedEvent
import com.renvalio.serp.screen.ui.event.ClearActiveBasketEvent
import com.renvalio.serp.screen.ui.event.GoToActiveBasketRestaurantScreenEvent
import com.renvalio.serp.screen.viewmodel.BasketFinderResult
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.serp.screen.viewmodel.ViewModelFactory
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.widget.SmoothBottomSheetDialogFragment
import com.renvalio.widget.transformation.RoundedCornersTransformation
import com.squareup.picasso.Picasso

import javax.inject.Inject

/**
 * Displays information about the users active basket
 */
class ActiveBasketFinderFragment : SmoothBottomSheetDialogFragment() {

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var picasso: Picasso

    override val customBackgroundColorId: Int = R.color.transparent

    private lateinit var imageViewRestaurantLogo: ImageView
    private lateinit var textViewRestaurantName: TextView
    private lateinit var textViewOrderSummary: TextView
    private lateinit var buttonProceedToMenu: Button
    private lateinit var buttonClearBasket: Button

    override var toolbarTitle: String = ""


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity, so this sheet and the activity share one SerpViewModel. Because
     * the delegate is lazy, the factory is first read on a button tap or a cancel, after injection
     * has run; activity!! throws if the fragment is detached at that moment.
     */
    private val serpViewModel: SerpViewModel by viewModels(
        ownerProducer = { activity!! },
        factoryProducer = { viewModelFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_active_basket_finder, container, false).apply {
            imageViewRestaurantLogo = findViewById<ImageView>(R.id.imageview_active_basket_finder_restaurant_logo)
            textViewRestaurantName = findViewById<TextView>(R.id.textview_active_basket_finder_restaurant_name)
            textViewOrderSummary = findViewById<TextView>(R.id.textview_active_basket_finder_order_summary)
            buttonProceedToMenu = findViewById<Button>(R.id.button_active_basket_finder_return_to_menu)
            buttonClearBasket = findViewById<Button>(R.id.button_active_basket_finder_clear_basket)
        }

        (activity as SearchResultsActivity).featureComponent!!.inject(this)

        // Runs after injection, so picasso and moneyFormatter are already set; with no arguments
        // the views keep their layout defaults. The logo shows default_logo while loading and
        // again if loading fails.
        arguments?.let { bundle ->
            textViewRestaurantName.text = bundle.restaurantSeoName
            textViewOrderSummary.text = formatOrderSummary(bundle)
            picasso.load(bundle.restaurantLogoUrl)
                .transform(RoundedCornersTransformation(requireContext()))
                .placeholder(R.drawable.default_logo)
                .error(R.drawable.default_logo)
                .into(imageViewRestaurantLogo)
        }

        // Calling dismiss() does not trigger onCancel, so a button tap sends only its own event
        // and never the dismissed event.
        buttonProceedToMenu.setOnClickListener {
            dismiss()
            serpViewModel.dispatchUiEvent(GoToActiveBasketRestaurantScreenEvent)
        }

        buttonClearBasket.setOnClickListener {
            dismiss()
            serpViewModel.dispatchUiEvent(ClearActiveBasketEvent)
        }

        return view
    }

    private fun formatOrderSummary(bundle: Bundle): String {
        val itemsInBasket = bundle.numberOfItems
        val subTotalMoney = moneyFormatter.formatMoney(bundle.basketSubtotal)
        // The item count both picks the plural form and fills the first placeholder, with the
        // formatted subtotal second; for example, numberOfItems 1 selects the singular form in
        // English.
        return resources.getQuantityString(R.plurals.active_basket_finder_summary, itemsInBasket, itemsInBasket, subTotalMoney)
    }

    /**
     * Fires for back presses and taps outside the sheet, telling the view model that the sheet
     * closed without a choice.
     */
    override fun onCancel(dialog: DialogInterface) {
        serpViewModel.dispatchUiEvent(ActiveBasketFinderDismissedEvent)
        super.onCancel(dialog)
    }

    companion object {
        /**
         * The restaurant name is stored under the restaurantSeoName key, and onCreateView shows
         * that value as the name label.
         */
        fun newInstance(value: BasketFinderResult) : ActiveBasketFinderFragment {
            return ActiveBasketFinderFragment().apply {
                val bundle = Bundle()

                bundle.apply {
                    restaurantLogoUrl = value.restaurantLogoUrl
                    restaurantSeoName = value.restaurantName
                    numberOfItems = value.numberOfItems
                    basketSubtotal = value.basketSubtotal
                }

                arguments = bundle
            }
        }
    }

}
