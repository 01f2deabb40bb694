/*
 * Shows an add-quick-chip assist chip that expands into a text field on the first click and
 * submits the trimmed entry on later clicks. The chip click, the check icon and the keyboard Done
 * action all lead to one submit routine. That routine either flags an error for blank text or
 * calls onSaveUserQuickChip, appends to chips, clears chipValue and hides the keyboard. chipValue
 * and chips belong to the caller, so it sees the cleared text and the new chip. isExpanded and
 * showError are local remembered state, and isExpanded is never set back to false here, so the
 * field stays open after a submit.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.JetTheme
import app.pie.resources.DrawableResources
import app.assistant.resources.StringResources

@Composable
fun UserNewChipField(
    chipValue: MutableState<String>,
    chips: SnapshotStateList<String>,
    onSaveUserQuickChip: (String) -> Unit
) {
    // The controller can be null, so the submit routine hides the keyboard through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val isExpanded = remember { mutableStateOf(false) }
    // Set by a blank submit and cleared by any edit of the text, so the error text under the field
    // lasts only until the user types again.
    var showError by remember { mutableStateOf(false) }
    // Keyed on every outside value the lambda captures, so a new list, callback or keyboard
    // controller from the caller yields a fresh lambda instead of a stale one.
    val onSubmit = remember(chipValue, onSaveUserQuickChip, chips, keyboard) {
        {
            // Trimming makes input such as three spaces count as blank, which only raises the
            // error, while " tea " is saved and added as "tea".
            val chip = chipValue.value.trim()
            if (chip.isBlank()) {
                showError = true
            } else {
                // There is no duplicate check, so submitting the same text twice calls the save
                // callback twice and puts the chip in the list twice.
                onSaveUserQuickChip(chip)
                chips.add(chip)
                // Clearing the caller's state empties the field, ready for the next chip.
                chipValue.value = ""
                keyboard?.hide()
            }
        }
    }
    // The first click opens the input field, a later one submits the entered chip.
    val onAddClick = remember(chipValue, onSubmit) {
        {
            // On the first click this only expands the field, and nothing is submitted even if
            // chipValue already holds text.
            if (!isExpanded.value) {
                isExpanded.value = true
            } else if (!chipValue.value.isBlank()) {
                // On a later click, blank text does nothing. The check icon and the Done action
                // call onSubmit directly, so they show the error instead.
                onSubmit()
            }
        }
    }
    AssistChip(
        onClick = onAddClick,
        label = {
            if (isExpanded.value) {
                Column {
                    TextField(
                        value = chipValue.value,
                        onValueChange = {
                            if (it.length <= 60) {
                                // An edit that would go past 60 characters is dropped whole, so
                                // pasting text that makes it 61 leaves the old value unchanged.
                                // showError is still cleared on every edit, rejected or not.
                                chipValue.value = it
                            }
                            showError = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(JetTheme.colors.inputBackground, RoundedCornerShape(24.dp)),
                        textStyle = JetTheme.typography.body1,
                        placeholder = {
                            Text(text = stringResource(StringResources.assistant_chat_add_quick_chip))
                        },
                        trailingIcon = {
                            IconButton(
                                onClick = { onSubmit() },
                                colors = IconButtonDefaults.iconButtonColors(
                                    contentColor = JetTheme.colors.iconTint,
                                    containerColor = JetTheme.colors.iconBackground,
                                    disabledContentColor = JetTheme.colors.iconDisabled,
                                    disabledContainerColor = JetTheme.colors.iconBackground
                                )
                            ) {
                                Icon(imageVector = Icons.Default.Check, contentDescription = null)
                            }
                        },
                        isError = showError,
                        visualTransformation = VisualTransformation.None,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                        shape = RoundedCornerShape(24.dp),
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = JetTheme.colors.onPrimary,
                            unfocusedTextColor = JetTheme.colors.onPrimary,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent
                        )
                    )
                    // Sits below the TextField inside the Column, so the message takes its own row
                    // under the input rather than inside it.
                    if (showError) {
                        Text(
                            text = stringResource(StringResources.assistant_chat_add_quick_chip_error),
                            modifier = Modifier.fillMaxWidth(),
                            color = JetTheme.colors.error
                        )
                    }
                }
            } else {
                // The collapsed chip shows the same string that the expanded field uses as its
                // placeholder.
                Text(
                    text = stringResource(StringResources.assistant_chat_add_quick_chip),
                    color = JetTheme.colors.onPrimary,
                    style = JetTheme.typography.body0
                )
            }
        },
        modifier = Modifier
            .padding(end = 4.dp)
            .heightIn(min = 32.dp),
        leadingIcon = {
            if (!isExpanded.value) {
                // The plus icon appears only while collapsed, so the expanded field gets the
                // chip's full leading space.
                Icon(
                    imageVector = ImageVector.vectorResource(DrawableResources.ic_pie_functionality_plus),
                    contentDescription = stringResource(StringResources.assistant_chat_add_quick_chip),
                    modifier = Modifier.size(24.dp),
                    tint = JetTheme.colors.iconTint
                )
            }
        },
        shape = JetTheme.shapes.chip,
        colors = AssistChipDefaults.assistChipColors(
            containerColor = JetTheme.colors.chipBackground,
            labelColor = JetTheme.colors.onPrimary
        ),
        border = AssistChipDefaults.assistChipBorder(
            enabled = true,
            borderColor = JetTheme.colors.primary
        )
    )
}
