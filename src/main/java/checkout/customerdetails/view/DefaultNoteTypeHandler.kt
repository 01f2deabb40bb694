/*
 * An empty NoteType callback, the default onNoteTypeSelected for Notes.
 */
package checkout.customerdetails.view

import com.renvalio.checkout.customerdetails.model.NoteType

internal object DefaultNoteTypeHandler : (NoteType) -> Unit {
    override fun invoke(noteType: NoteType) {}
}
