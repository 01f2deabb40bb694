/*
 * The single callback BasketHeaderPresenter calls when the basket's service type is dine-in.
 */
package app.menu.display2

interface DineInView {
    fun showDineInMessage()
}
