/*
 * Callbacks for the outcome of loading a Customisation: success or error.
 */
package com.renvalio.helpcentre.network.listener

import com.renvalio.helpcentre.model.consumerhelp.Customisation

interface CustomisationListener {
    fun onCustomisationLoaded(customisation: Customisation)
    fun onCustomisationError()
}
