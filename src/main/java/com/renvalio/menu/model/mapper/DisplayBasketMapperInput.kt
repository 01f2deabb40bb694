/*
 * Bundles the three inputs DisplayBasketMapper.map needs; only the basket may be null, and a null
 * basket makes map return its empty basket.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domain.model.DomainMenu

internal data class DisplayBasketMapperInput(

    val domainMenu: DomainMenu,

    val basket: Basket?,

    val crossSells: DomainCrossSells

)
