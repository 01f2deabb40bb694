/*
 * Order money totals as doubles; totalToPay and totalPaid are stored values, not computed from the
 * other fields here.
 */
package app.order

data class Totals(
    val subtotal: Double,
    val accountCredits: Double,
    val fees: Double,
    val discounts: Double,
    val complimentary: Double,
    val taxes: Double,
    val tips: Double,
    val vouchers: Double,
    val adjustments: Double,
    val totalToPay: Double,
    val totalPaid: Double,
)
