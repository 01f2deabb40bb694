/*
 * Contract returned by FlowTemplateViewFactory for every response type; it exposes only reset().
 */
package com.renvalio.helpcentre.ui.order.chapi

interface FlowTemplateView {
    fun reset()
}
