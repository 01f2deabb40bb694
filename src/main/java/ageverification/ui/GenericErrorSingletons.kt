/*
 * Provides the generic-error icon and sheet content as composable lambdas on a singleton object.
 * They are created once, so every use receives the same instances, and the icon reads AppTheme's
 * tint each time it composes, so it follows the current theme.
 */
package ageverification.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import m1.m1_2
import theme.AppTheme
import x3.h_2

internal object GenericErrorSingletons {
    // 24 sized icon tinted with the theme's icon colour
    val genericErrorIconLambda: @Composable () -> Unit =
        {
            m1_2.b(
                q1.a_2.a(n1.a_2.c_2.a),
                null,
                t_2.s(Modifier, h_2.l(24)),
                AppTheme.colors.iconTint,
                currentComposer,
                432,
                0
            )
        }

    val genericErrorSheetLambda: @Composable () -> Unit =
        {
            Column {
                // The Column places the sheet's content in a vertical stack.
                GenericErrorBottomSheet()
            }
        }
}
