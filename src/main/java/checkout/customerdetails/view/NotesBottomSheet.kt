/*
 * Renders a bottom sheet for editing one kind of customer note (order, courier or kitchen) during
 * checkout. NotesBottomSheet maps the NoteType to a NoteField and picks that type's visibility
 * flag, title and texts from DisplayCustomerDetails. It then stacks Title, a BasketItem holding
 * the note text and a Buttons row. Text edits leave through onNoteResult and
 * onAddNotesActiveChanged. Cancel and Apply each launch a coroutine that calls its callback with a
 * note string and then pauses the optional PauseDispatchers.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import checkout.customerdetails.ui.CheckoutComposeDefaults
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import dispatchers.PauseDispatchers
import form.NoteField
import kotlinx.coroutines.launch
import notes.NoteType
import resources.R
import style.ButtonSize

/**
 * Cancel/Apply row, right-aligned. Both callbacks receive the NoteField chosen by the caller, so
 * the parent can tell which note the result belongs to.
 */
@Composable
private fun Buttons(
    noteType: NoteField,
    details: DisplayCustomerDetails,
    customerNoteType: NoteType,
    pauseDispatchers: PauseDispatchers? = null,
    onCancelNoteResult: (noteType: NoteField, note: String) -> Unit = { _, _ -> },
    onApplyNotesComplete: (noteType: NoteField, note: String) -> Unit = { _, _ -> },
) {
    // Tied to this composable's lifetime, so a click coroutine still running is cancelled if the
    // sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val displayNote = details.noteLeft.find { it.type == customerNoteType }
    val initialNote = displayNote?.note ?: ""
    // Seeded only once from noteLeft and kept across configuration changes. Later changes to
    // details do not update it: a note "ring bell" at first composition is still what Cancel
    // reports after noteLeft changes.
    val desc = rememberSaveable { mutableStateOf(initialNote) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        SecondaryButton(
            onClick = {
                coroutineScope.launch {
                    // The callback runs before the pause, so the parent sees the result while its
                    // dispatchers are still running.
                    onCancelNoteResult(noteType, desc.value)
                    pauseDispatchers?.pause()
                }
            },
            size = ButtonSize.MEDIUM,
            modifier = Modifier
                .padding(end = 8.dp)
                .testTag(tag = "button_notes_bottom_sheet_cancel_tag"),
            text = stringResource(id = R.string.checkout_details_add_voucher_sheet_cancel_button),
        )
        PrimaryButton(
            onClick = {
                coroutineScope.launch {
                    // Reads productNotes rather than noteLeft, at click time, so Apply reports the
                    // current note of this type there, or "" when none matches.
                    val selectedNote = details.productNotes.find { it.type == customerNoteType }
                    onApplyNotesComplete(noteType, selectedNote?.note ?: "")
                    pauseDispatchers?.pause()
                }
            },
            size = ButtonSize.MEDIUM,
            modifier = Modifier.testTag(tag = "button_notes_bottom_sheet_apply_tag"),
            text = stringResource(id = R.string.checkout_details_add_voucher_sheet_apply_button),
        )
    }
}

@Composable
fun NotesBottomSheet(
    displayCustomerDetails: DisplayCustomerDetails,
    customerNoteType: NoteType,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    pauseDispatchers: PauseDispatchers? = null,
    onAddNotesActiveChanged: (NoteField) -> Unit = {},
    isFocused: Boolean = false,
    onNoteResult: (Pair<NoteField, TextFieldValue>) -> Unit = {},
    onCancelNote: (noteType: NoteField, note: String) -> Unit = { _, _ -> },
    onApplyNotes: (noteType: NoteField, note: String) -> Unit = { _, _ -> },
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // A when used as an expression must cover every NoteType, so a new note type will not compile
    // until each mapping below handles it.
    val noteType = when (customerNoteType) {
        NoteType.ORDER -> NoteField.NOTE
        NoteType.COURIER -> NoteField.NOTE_COURIER
        NoteType.KITCHEN -> NoteField.NOTE_KITCHEN
    }

    val showNotes = when (customerNoteType) {
        NoteType.ORDER -> displayCustomerDetails.showNotes
        NoteType.COURIER -> displayCustomerDetails.showNotesCourier
        NoteType.KITCHEN -> displayCustomerDetails.showNotesKitchen
    }

    val sectionTitle = when (customerNoteType) {
        NoteType.ORDER -> displayCustomerDetails.sectionTitle
        NoteType.COURIER -> displayCustomerDetails.sectionTitleCourier
        NoteType.KITCHEN -> displayCustomerDetails.sectionTitleKitchen
    }

    // Courier notes use fixed string resources, while order and kitchen notes share the texts
    // carried in DisplayCustomerDetails; the same split applies to the label and placeholder
    // below.
    val hintText = when (customerNoteType) {
        NoteType.ORDER, NoteType.KITCHEN -> displayCustomerDetails.hintText
        NoteType.COURIER -> stringResource(id = R.string.checkout_details_courier_notes)
    }

    val notesLabel = when (customerNoteType) {
        NoteType.ORDER, NoteType.KITCHEN -> displayCustomerDetails.notesLabel
        NoteType.COURIER -> stringResource(id = R.string.customer_details_form_label_leave_note_courier_compose)
    }

    val placeholderHint = when (customerNoteType) {
        NoteType.ORDER, NoteType.KITCHEN -> displayCustomerDetails.notesPlaceholder
        NoteType.COURIER -> stringResource(id = R.string.customer_details_form_hint_add_note_courier_compose)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When enabled, the content is narrowed to CheckoutComposeDefaults.sheetWidthFraction and
        // centred by the outer column; otherwise it spans the full width.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(if (isEnabled) CheckoutComposeDefaults.sheetWidthFraction else 1f)
        ) {
            // isFocused is passed as Title's enabled flag, and notesLabel fills its sectionTitle
            // slot.
            Title(hintText, isFocused, notesLabel)
            // Re-read from noteLeft on every recomposition, unlike the value Buttons saves once.
            val displayNote = displayCustomerDetails.noteLeft.find { it.type == customerNoteType }
            val textNotes = displayNote?.note ?: ""
            // The kitchen-notes length resource caps every note type, not only kitchen notes.
            val maxLength = integerResource(id = R.integer.customer_details_form_max_kitchen_notes_length)
            val isNoteMax = displayCustomerDetails.isNotesMax

            BasketItem(
                modifier = Modifier
                    .testTag(tag = "edit_text_notes_bottom_sheet_tag")
                    .defaultMinSize(
                        minHeight = dimensionResource(id = R.dimen.customer_details_form_restaurant_notes_height)
                    ),
                label = stringResource(id = R.string.customer_details_notes_label),
                hint = stringResource(id = R.string.customer_details_optional_label),
                value = textNotes,
                placeholder = placeholderHint,
                showNotes = showNotes,
                sectionTitle = sectionTitle,
                maxLength = maxLength,
                noteField = noteType,
                focusRequester = focusRequester,
                onNoteTypeChanged = onAddNotesActiveChanged,
                onNoteResult = onNoteResult,
                isNotesMax = isNoteMax,
            )

            // Arguments are positional and follow Buttons' parameter order; swapping the two
            // callbacks would send Cancel results to onApplyNotes.
            Buttons(
                noteType,
                displayCustomerDetails,
                customerNoteType,
                pauseDispatchers,
                onCancelNote,
                onApplyNotes,
            )

            // Focus the note field once the sheet is shown
            LaunchedEffect(Unit) {
                // The Unit key means this runs only when the sheet enters composition, so
                // recompositions caused by changing details or isFocused do not request focus
                // again.
                focusRequester.requestFocus()
            }
        }
    }
}

@Composable
private fun Title(hintText: String, enabled: Boolean, sectionTitle: String) {
    Column {
        Label(
            modifier = Modifier.padding(bottom = 4.dp),
            text = hintText,
            enabled = enabled
        )

        Hint(
            modifier = Modifier
                .padding(
                    bottom = 16.dp
                ),
            text = sectionTitle
        )
    }
}
