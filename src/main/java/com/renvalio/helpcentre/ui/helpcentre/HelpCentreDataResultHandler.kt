/*
 * Pushes one combined snapshot of help-centre state onto a HelpCentreView. observe unpacks a
 * triple of the article result, the order result and the customisation, and handles them in that
 * fixed order. So the order result's show call always comes after the article result's, and the
 * customisation is set last. Each render step switches the view between its content, loading and
 * connection-error states.
 */
package com.renvalio.helpcentre.ui.helpcentre

import com.renvalio.error.model.BoomResult
import com.renvalio.helpcentre.error.HelpCentreCause
import com.renvalio.helpcentre.model.consumerhelp.Customisation
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.helpcentre.view.HelpCentreView
import com.renvalio.helpcentre.ui.helpcentre.viewmodel.OrderResult

class HelpCentreDataResultHandler(val view: HelpCentreView) {

    private fun renderResult(result: BoomResult<List<HelpCentreNugget>, HelpCentreCause>) {
        when (result) {
            is BoomResult.Success -> {
                view.setArticles(result.value)
                view.showContentView()
            }
            is BoomResult.Error -> view.showConnectionError()
            is BoomResult.Loading -> view.showLoadingView()
        }
        // The toolbar menu is refreshed after every article result, whether it succeeded, failed
        // or is still loading.
        view.refreshToolbarMenu()
    }

    private fun applyCustomisation(customisation: Customisation) {
        view.setCustomisation(customisation)
    }

    private fun renderOrderResult(result: OrderResult) {
        when(result.status) {
            OrderResult.Status.SUCCESS -> {
                // A successful order with null data still shows the content view, but without
                // setting a personalised help source.
                result.data?.let { view.setPersonalisedHelpSource(it) }
                view.showContentView()
            }
            OrderResult.Status.LOADING -> view.showLoadingView()
            else -> view.showConnectionError()
        }
    }

    fun observe(data: Triple<BoomResult<List<HelpCentreNugget>, HelpCentreCause>, OrderResult, Customisation>) {
        renderResult(data.first)
        renderOrderResult(data.second)
        applyCustomisation(data.third)
    }

}
