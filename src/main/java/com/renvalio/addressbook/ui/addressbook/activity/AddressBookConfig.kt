/*
 * Carries the select and geocode actions that AddressBookModule maps from the launching intent.
 */
package com.renvalio.addressbook.ui.addressbook.activity

import com.renvalio.addressbook.ui.common.GeocodeAction
import com.renvalio.addressbook.ui.common.OnSelectAction

class AddressBookConfig(
    val onSelectAction: OnSelectAction,
    val geocodeAction: GeocodeAction
)
