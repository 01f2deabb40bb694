/*
 * Copies the eleven amount fields of a totals response into Totals, including the separate
 * balances for authorized and refunded amounts.
 */
package app.factory

import app.order.Totals
import com.renvalio.ordersapi.data.remote.model.TotalsResponse

public class TotalsMapper {
    /**
     * No value is defaulted or converted here. Each field is paired by name, so check the accessor
     * when adding or changing one.
     */
    public fun map(input: TotalsResponse): Totals {
        return Totals(
            amountAuthorized = input.f(),
            amountRefunded = input.a(),
            amountPaid = input.e(),
            amountCaptured = input.d(),
            amountAccount = input.c(),
            amountDue = input.g(),
            amountBalance = input.h(),
            totalAmount = input.k(),
            amountAuthorizationReversal = input.b(),
            authorizedAmountBalance = input.j(),
            amountRefundedBalance = input.i()
        )
    }
}
