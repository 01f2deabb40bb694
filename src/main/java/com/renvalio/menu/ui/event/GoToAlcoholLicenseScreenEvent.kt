/*
 * Singleton NavigationEvent with no payload, so every use is the same instance.
 */
package com.renvalio.menu.ui.event

object GoToAlcoholLicenseScreenEvent : NavigationEvent()
