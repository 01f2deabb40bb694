/*
 * Sealed DisplayStatus subtype; its subclasses must share this package and module.
 */
package app.basket.display

sealed class ItemSelectionBase : DisplayStatus()
