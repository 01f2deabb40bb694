/*
 * Exposes the limit-reached error's icon and bottom sheet as two composable lambdas on a singleton
 * object, built once at initialization and shared by every caller. The icon's colour comes from
 * AppTheme at composition, so a theme change reaches it without rebuilding the lambda.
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

internal object LimitReachedSingletons {
    // 24 sized icon tinted with the theme's icon colour
    val limitReachedIconLambda: @Composable () -> Unit =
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

    val limitReachedSheetLambda: @Composable () -> Unit =
        {
            Column {
                AgeVerificationLimitReachedErrorBottomSheet()
            }
        }
}
