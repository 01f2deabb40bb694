/*
 * One GlobalFilter together with whether it is now checked or unchecked.
 */
package com.renvalio.serp.screen.ui.event

import com.renvalio.serp.otherfilters.model.GlobalFilter

data class GlobalFilterChanged(val checked: Boolean, val globalFilter: GlobalFilter) : UiEvent()
