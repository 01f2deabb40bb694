package com.renvalio.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a map as a still image. The application graph injects it (it has no injected fields yet).
 */
class StaticMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
