package com.renvalio.helpcentre.config

import com.renvalio.configuration.network.Environment
import com.renvalio.helpcentre.model.consumerhelp.Config
import com.renvalio.helpcentre.model.consumerhelp.Customisation
import com.renvalio.helpcentre.model.consumerhelp.Personalisation

/**
 * The help centre settings of one country: its customer service and its endpoints for each
 * environment.
 */
data class CountryConfig(
    val customerServiceConfig: CustomerServiceConfig,
    val networkConfig: Map<Environment, HelpCentreNetworkConfig>
) {
    /**
     * A new customisation on every call, with personalised help on until the server or a failed call
     * turns it off.
     */
    val customisation: Customisation
        get() = Customisation(
            helpSessionId = "",
            _config = Config(isPersonalisedHelpEnabled = true),
            personalisation = Personalisation(orderActions = emptyList(), callRestaurantAction = null),
            dataLayer = emptyMap(),
            experimentEvent = null,
            _topLevelActions = emptyList(),
            immediateAction = null
        )
}
