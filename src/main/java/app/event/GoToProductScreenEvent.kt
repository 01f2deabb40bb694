/*
 * NavigationEvent carrying a DisplayCategory, phone number and allergen URL, plus a flag that
 * selects grid layout.
 */
package app.event

import com.renvalio.menu.model.DisplayCategory

public data class GoToProductScreenEvent(
    public val phoneNumber: String,
    public val allergenUrl: String,
    public val category: DisplayCategory,
    public val showGridLayout: Boolean,
) : NavigationEvent()
