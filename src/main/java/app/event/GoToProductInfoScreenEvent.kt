/*
 * MenuEventBase event holding product and restaurant ids and a header-launch flag; itemName may be
 * null and contentReportUrl may be omitted.
 */
package app.event

public data class GoToProductInfoScreenEvent(
    public val id: String,
    public val name: String,
    public val itemName: String?,
    public val restaurantId: String,
    public val isLaunchedFromHeader: Boolean,
    public val contentReportUrl: String = "",
) : MenuEventBase()
