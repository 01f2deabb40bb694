/*
 * Map view that, while shouldScroll is true, asks its parents on every touch event not to
 * intercept, so drags move the map instead of an enclosing scroll container.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

class ScrollableMapView(context: Context, attributeSet: AttributeSet?) : MapView(context, attributeSet) {
    var shouldScroll = false
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (shouldScroll){
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
