/*
 * Shows a themed confirm-or-dismiss dialog for search results, made of a primary confirm button
 * and a text-style dismiss button. Both buttons are medium-sized with 10dp vertical padding, and
 * their labels come from string resources. The dismiss callback handles both the dismiss button
 * and any dismiss request made outside the buttons.
 */
package searchresults

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.resources.ButtonSize
import app.resources.PrimaryButton
import app.resources.TextButton
import app.theme.AppTheme
import app.theme.AppThemeProvider

/**
 * Because both dismiss paths share handleOnDismissDialog, the caller cannot tell a tap on the
 * dismiss button from any other dismiss request.
 */
@Composable
internal fun SearchResultsInfoDialogLayout(
    handleOnDismissDialog: () -> Unit,
    handleOnConfirmDialog: () -> Unit,
    modifier: Modifier = Modifier,
) = AppThemeProvider {
    // Colors and shapes are read inside the AppThemeProvider lambda and supply the dialog's
    // surface background and shape.
    val colors = AppTheme.colors
    val shapes = AppTheme.shapes
    // The title and text slots are empty lambdas, so the buttons are the dialog's only visible
    // content.
    AlertDialog(
        onDismissRequest = handleOnDismissDialog,
        confirmButton = {
            PrimaryButton(
                onClick = handleOnConfirmDialog,
                size = ButtonSize.MEDIUM,
                text = stringResource(R.string.search_results_info_dialog_confirm_button),
                modifier = Modifier.padding(vertical = 10.dp),
            )
        },
        modifier = modifier.semantics {
            // UI tests can find the dialog by this fixed tag, so renaming the tag breaks any
            // lookup that uses this string.
            testTag = "search_results_info_dialog_test_tag"
        },
        dismissButton = {
            TextButton(
                onClick = handleOnDismissDialog,
                size = ButtonSize.MEDIUM,
                text = stringResource(R.string.search_results_info_dialog_dismiss_button),
                modifier = Modifier.padding(vertical = 10.dp),
            )
        },
        title = {
        },
        text = {
        },
        shape = shapes.dialog,
        backgroundColor = colors.surface,
    )
}
