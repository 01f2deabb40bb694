/*
 * Singleton result marking that basket editing was cancelled, typed as an ItemSelectionBase.
 */
package app.basket.display

object EditBasketCancelled : ItemSelectionBase()
