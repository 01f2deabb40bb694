/*
 * Singleton result marking that basket edits were saved, typed as an ItemSelectionBase.
 */
package app.basket.display

object EditBasketSaved : ItemSelectionBase()
