package com.renvalio.helpcentre.model.consumerhelp

import androidx.annotation.DrawableRes
import com.renvalio.helpcentre.R

/**
 * The icon at the top of a flow step.
 */
enum class IconType(@DrawableRes val drawableId: Int) {
    SUCCESS(R.drawable.ic_help_flow_success),
    WARNING(R.drawable.ic_help_flow_warning),
    ERROR(R.drawable.ic_help_flow_error)
}
