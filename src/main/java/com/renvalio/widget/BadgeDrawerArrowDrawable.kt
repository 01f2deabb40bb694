package com.renvalio.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

/**
 * The navigation drawer toggle with a small dot in its top corner while [isEnabled], to point the
 * user at something new in the drawer.
 */
class BadgeDrawerArrowDrawable(context: Context) : DrawerArrowDrawable(context) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    var isEnabled: Boolean = false
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!isEnabled) return
        val radius = bounds.width() / BADGE_SIZE_RATIO
        canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, badgePaint)
    }

    private companion object {
        const val BADGE_SIZE_RATIO = 6f
    }
}
