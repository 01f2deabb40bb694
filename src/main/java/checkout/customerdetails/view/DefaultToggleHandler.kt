/*
 * An empty Boolean callback, the default onToggle for Notes.
 */
package checkout.customerdetails.view

internal object DefaultToggleHandler : (Boolean) -> Unit {
    override fun invoke(isOrderToggle: Boolean) {}
}
