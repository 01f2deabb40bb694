/*
 * A plain UiEvent class without data; each dispatch creates a new instance.
 */
package com.renvalio.serp.screen.ui.event

class RequestSetupForBasketFinderButtonEvent : UiEvent()
