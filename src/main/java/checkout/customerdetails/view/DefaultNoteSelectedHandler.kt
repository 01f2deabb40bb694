/*
 * An empty VoucherEvent callback, used as a no-op handler object.
 */
package checkout.customerdetails.view

import checkout.customerdetails.event.VoucherEvent

internal object DefaultNoteSelectedHandler : (VoucherEvent) -> Unit {
    override fun invoke(event: VoucherEvent) {}
}
