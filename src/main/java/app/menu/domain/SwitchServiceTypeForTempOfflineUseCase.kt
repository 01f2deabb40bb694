/*
 * Watches menu override emissions and, for each one, uses the first menu value to resolve which
 * service type is temporarily offline and which type to switch to. Each invoke cancels the
 * previous collecting job and launches a new one in the supplied scope. While a basket is loading,
 * the job first waits on the override and basket flows. Each result reports any switch target
 * through onSwitchServiceType and then passes the offline type to the offline check. The last
 * offline type seen is kept across invocations so repeat callbacks are suppressed.
 */
package app.menu.domain

import app.menu.model.Menu
import app.menu.model.ServiceType
import app.menu.model.ServiceType2
import app.menu.model.ServiceTypeOfflineInfo
import app.menu.override.MenuOverride
import basket.model.Basket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SwitchServiceTypeForTempOfflineUseCase(private val getAvailableServiceTypeUseCase: ServiceTypeResolver) {

    data class Params(
        val domainMenu: Flow<Menu?>,
        val basketData: Flow<Basket?>,
        val menuOverrideData: Flow<MenuOverride?>,
        val isLoadingBasket: Boolean,
        val coroutineScope: CoroutineScope,
        val onSwitchServiceType: (ServiceType) -> Unit,
        val onServiceTypeTempOffline: (ServiceType2) -> Unit
    )

    private var currentServiceType: ServiceType2 = ServiceType2.NO_SERVICES
    private var collectJob: Job? = null

    operator fun invoke(params: Params) {
        // Cancelling first leaves one live collector per instance, so callbacks tied to an earlier
        // Params stop firing.
        collectJob?.cancel()
        collectJob = params.coroutineScope.launch {
            // Wait for both basket and menuOverride flows to emit at least once
            if (params.isLoadingBasket) {
                waitForBasketAndMenuOverride(params)
            }
            params.menuOverrideData
                .map { menuOverride ->
                    val menu = params.domainMenu.first()
                    getAvailableServiceTypeUseCase.resolveServiceType(menu, menuOverride)
                }
                .collect { update ->
                    applyUpdate(params, update)
                }
        }
    }

    private suspend fun waitForBasketAndMenuOverride(params: Params) {
        combine(
            params.menuOverrideData,
            params.basketData
        ) { menuOverride, basket -> } .first()
    }

    private fun applyUpdate(
        params: Params,
        update: ServiceTypeOfflineInfo
    ) {
        notifySwitchService(params, update.switchToServiceType)
        applyServiceType(params, update.serviceTypeOffline)
    }

    private fun applyServiceType(
        params: Params,
        serviceType: ServiceType2
    ) {
        // The callback fires only when the type changes to DELIVERY or COLLECTION. DELIVERY then
        // DELIVERY calls back once, but DELIVERY, NO_SERVICES, DELIVERY calls back twice, because
        // the state is stored on every update.
        if (currentServiceType != serviceType && (serviceType == ServiceType2.DELIVERY || serviceType == ServiceType2.COLLECTION)) {
            params.onServiceTypeTempOffline(serviceType)
        }
        currentServiceType = serviceType
    }

    private fun notifySwitchService(
        params: Params,
        serviceType: ServiceType?
    ) {
        if (serviceType != null) {
            params.onSwitchServiceType(serviceType)
        }
    }
}
