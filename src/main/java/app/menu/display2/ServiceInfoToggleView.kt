/*
 * Callbacks ServiceInfoPresenter drives to show service texts, status icons, offline expanded or
 * collapsed states and a collection/delivery switch.
 */
package app.menu.display2

import app.menu.model.ServiceType
import app.menu.util.StatusIcon

interface ServiceInfoToggleView {
    fun showServiceSwitch(
        primaryText: String,
        secondaryText: String,
        currentType: ServiceType,
        switchedType: ServiceType,
        serviceSwitchClickListener: (ServiceType) -> Unit
    )

    fun showServiceInfoExpanded()
    fun showHeaderServiceSwitch(
        primaryText: String,
        secondaryText: String,
        currentType: ServiceType,
        switchedType: ServiceType,
        serviceSwitchClickListener: (ServiceType) -> Unit
    )

    /**
     * The presenter uses these primary/secondary setters and setSecondaryIcon when the one-app
     * header flag is off, and the header setters and setIcon when it is on.
     */
    fun setPrimaryText(text: String)
    fun setSecondaryText(text: String)
    fun showServiceInfoCollapsed()
    fun setSecondaryIcon(icon: StatusIcon)
    fun setHeaderTitle(title: String)
    fun setHeaderSubtitle(subtitle: String)
    fun setIcon(icon: StatusIcon)
}
