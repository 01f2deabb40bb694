package com.renvalio.orders.ui.orderdetails.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar laid over the map that leaves touches on its empty area to the views below it. Its
 * buttons still take their own clicks.
 */
class NonTouchableToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
