/*
 * Gson-mapped customisation for one help session: config, personalisation, an analytics data
 * layer, an optional experiment event, top-level actions and an optional immediate flow response.
 * Config and top-level actions sit in private mutable backing fields exposed read-only, so after
 * parsing only updateConfig and updateTopLevelActions can replace them, and the ActionType lookups
 * always read the list most recently set.
 */
package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

data class Customisation(
    @SerializedName("helpSessionId")
    val helpSessionId: String,
    @SerializedName("config")
    private var _config: Config,
    @SerializedName("personalisation")
    val personalisation: Personalisation,
    @SerializedName("dataLayer")
    val dataLayer: Map<String, Any>,
    @SerializedName("experimentEvent")
    val experimentEvent: ExperimentV2?,
    @SerializedName("topLevelActions")
    private var _topLevelActions: List<Action>,
    @SerializedName("immediateAction")
    val immediateAction: ConsumeHelpApiFlowResponse?
) {

    val config: Config get() = _config

    val topLevelActions: List<Action> get() = _topLevelActions

    /**
     * Returns the first action whose type matches, or null when none does; with duplicate types
     * the later ones are ignored.
     */
    fun getActionType(actionType: ActionType): Action? =
        topLevelActions.find { it.type == actionType }

    fun isActionTypeAvailable(actionType: ActionType): Boolean =
        topLevelActions.any { it.type == actionType }

    fun updateConfig(config: Config) {
        this._config = config
    }

    fun updateTopLevelActions(actions: List<Action>) {
        this._topLevelActions = actions
    }

    companion object {
        const val HELPCENTRE = "HelpCentre"
        const val ORDER_DETAILS = "OrderDetails"
    }
}
