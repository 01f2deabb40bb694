package app.checkout.customerdetails

import idverification.IdVerificationStatusUseCase
import location.LocationResolutionUseCase

/**
 * Collection of all use cases for the CustomerDetails flow.
 */
class CheckoutUseCases(
    val locationResolutionUseCase: LocationResolutionUseCase,
    val validationUseCase: ValidationUseCase,
    val stateUpdateUseCase: StateUpdateUseCase,
    val paypalPaymentUseCase: PaypalPaymentUseCase,
    val basketQueryUseCase: BasketQueryUseCase,
    val marketingCheckboxUseCase: MarketingCheckboxUseCase,
    val vouchersUseCase: VouchersUseCase,
    val idVerificationStatusUseCase: IdVerificationStatusUseCase
)
