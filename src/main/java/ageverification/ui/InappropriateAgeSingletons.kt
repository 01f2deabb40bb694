/*
 * Wraps the inappropriate-age error's icon and bottom sheet in composable lambdas held by a
 * singleton object. Object initialization builds them once, so callers share the same lambda
 * instances. Because AppTheme.colors is read inside the icon body, the tint tracks whichever theme
 * is active at composition.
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

internal object InappropriateAgeSingletons {
    // 24 sized icon tinted with the theme's icon colour
    val inappropriateAgeIconLambda: @Composable () -> Unit =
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

    val inappropriateAgeSheetLambda: @Composable () -> Unit =
        {
            Column {
                InappropriateAgeErrorBottomSheet()
            }
        }
}
