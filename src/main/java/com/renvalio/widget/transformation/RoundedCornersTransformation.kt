/*
 * Redraws a Picasso bitmap onto a new bitmap of the same size. A bitmap shader fills a rounded
 * rectangle, inset by the margin on every side, with the source's pixels, and the source is then
 * recycled. The dp sizes are turned into pixels once, at construction. With TOP, a plain rectangle
 * from one radius below the top down to the bottom covers the lower rounded corners. A border
 * above zero strokes the same rounded outline in light gray.
 */
package com.renvalio.widget.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * A Picasso transformation that rounds an image's corners. Sizes are given in dp: [radius] of the
 * corners, [margin] left round the image and the width of a light [border] (none at 0).
 */
class RoundedCornersTransformation @JvmOverloads constructor(
    context: Context,
    radius: Int = DEFAULT_RADIUS,
    margin: Int = 0,
    private val cornerType: CornerType = CornerType.ALL,
    border: Int = 0
) : Transformation {

    enum class CornerType {
        ALL,
        TOP
    }

    private val density = context.resources.displayMetrics.density
    private val radius = radius * density
    private val margin = margin * density
    private val border = border * density

    override fun transform(source: Bitmap): Bitmap {
        // ARGB_8888 has an alpha channel, so the margin and the cut-away corners stay transparent.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // With a 100 × 80 source and a margin of 8 px, the shape spans 8..92 across and 8..72
        // down.
        val bounds = RectF(margin, margin, source.width - margin, source.height - margin)
        canvas.drawRoundRect(bounds, radius, radius, paint)
        if (cornerType == CornerType.TOP) {
            // Squares off the bottom corners again.
            canvas.drawRect(RectF(bounds.left, bounds.top + radius, bounds.right, bounds.bottom), paint)
        }
        if (border > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = border
                color = Color.LTGRAY
            }
            canvas.drawRoundRect(bounds, radius, radius, borderPaint)
        }
        // Picasso expects a transformation that returns a new bitmap to recycle the one it was
        // given.
        source.recycle()
        return output
    }

    /**
     * The key holds every pixel size and the corner type, so transformations set up differently
     * are cached under different keys.
     */
    override fun key(): String = "RoundedCornersTransformation(radius=$radius, margin=$margin, cornerType=$cornerType, border=$border)"

    companion object {
        private const val DEFAULT_RADIUS = 4
    }
}
