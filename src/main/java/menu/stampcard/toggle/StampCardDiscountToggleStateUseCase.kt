/*
 * Works out, for each basket posted to basketData, whether the stamp card discount toggle is shown
 * and in what state. The toggle is shown only when the user is logged in, the basket has a usable
 * stamp card prompt or a stamp card adjustment, and the feature flag is on. If the basket has no
 * instruction around use yet, an unchecked instruction is stored through the repository and the
 * returned basket is written back into basketData. Otherwise the checked state follows the
 * basket's instructionAroundUse.
 */
package menu.stampcard.toggle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.menu.features.StampCardDiscountToggleFlag
import app.menu.model.VisibilityState
import auth.AuthStateProvider
import result.ResultWrapper
import basket.Basket
import basket.BasketAdjustment
import basket.BasketPrompt
import repository.StampCardDiscountToggleRepository
import logging.Logger
import kotlin.math.abs

class StampCardDiscountToggleStateUseCase(
    private val stampCardDiscountToggleFeature: StampCardDiscountToggleFlag,
    private val authStateProvider: AuthStateProvider,
    private val stampCardDiscountToggleRepository: StampCardDiscountToggleRepository,
    private val logger: Logger,
) {

    fun invoke(
        basketData: MutableLiveData<Basket>,
    ) : LiveData<VisibilityState> = basketData.switchMap { basket ->
        liveData {
            if (authStateProvider.isLoggedIn() && hasStampCardDiscount(basket) && stampCardDiscountToggleFeature.isEnabled()) {
                emit(resolveToggleState(basket, basketData))
            } else {
                emit(VisibilityState.Hidden)
            }
        }
    }

    private suspend fun resolveToggleState(
        basket: Basket,
        basketData: MutableLiveData<Basket>,
    ): VisibilityState =
        if (hasNoInstructionAroundUseOfStampCardDiscount(basket)) {
            getInitialState(basket, basketData)
        } else if (useStampCardDiscount(basket)) {
            VisibilityState.Visible(
                isChecked = true,
                discountValue = stampCardDiscountValue(basket),
            )
        } else {
            VisibilityState.Visible(
                isChecked = false,
                discountValue = stampCardDiscountValue(basket),
            )
        }

    // Sends an unchecked state for a basket that has no instruction yet
    private suspend fun getInitialState(
        basket: Basket,
        basketData: MutableLiveData<Basket>,
    ): VisibilityState =
        when (val result = stampCardDiscountToggleRepository.updateToggle(basket.id, false)) {
            is ResultWrapper.Success -> {
                val updatedBasket = result.value
                // Writing here makes switchMap run again with the updated basket. If the stored
                // instruction is now set, that pass takes a Visible branch instead of calling the
                // repository again.
                basketData.value = updatedBasket
                VisibilityState.Visible(
                    isChecked = false,
                    discountValue = stampCardDiscountValue(updatedBasket),
                )
            }
            is ResultWrapper.Error -> {
                logger.error(
                    "StampCardToggle",
                    "Can't set unchecked state for StampCard discount toggle | basketId=${basket.id} | error = ${result.exception}",
                )
                // When storing the unchecked instruction fails, the toggle is shown checked, not
                // unchecked, and it is valued from the original basket.
                VisibilityState.Visible(
                    isChecked = true,
                    discountValue = stampCardDiscountValue(basket),
                )
            }
        }

    /**
     * The comparison with true treats false and null alike. A null value never reaches this point,
     * because resolveToggleState handles it first.
     */
    private fun useStampCardDiscount(basket: Basket): Boolean =
        basket.discounts.instructionAroundUse == true

    private fun hasStampCardDiscount(basket: Basket): Boolean =
        hasUsableStampCardPrompt(basket) || hasStampCardAdjustment(basket)

    private fun hasUsableStampCardPrompt(basket: Basket): Boolean =
        basket.discounts.discount
            ?.prompts
            ?.any { it.type == STAMP_CARD_TYPE && it.amount <= 0 }
            ?: false

    private fun hasStampCardAdjustment(basket: Basket): Boolean =
        stampCardDiscountAdjustment(basket) != null

    private fun hasNoInstructionAroundUseOfStampCardDiscount(basket: Basket): Boolean =
        basket.discounts.instructionAroundUse == null

    /**
     * A prompt's value takes precedence over an adjustment's amount, and either one is made
     * positive. For example, a prompt value of -2.5 gives 2.5, and with neither present the result
     * is 0.0. The prompt lookup here ignores the amount, so a prompt with a positive amount still
     * supplies the value.
     */
    private fun stampCardDiscountValue(basket: Basket): Double =
        stampCardDiscountPrompt(basket)?.let { abs(it.value) }
            ?: stampCardDiscountAdjustment(basket)?.let { abs(it.amount) }
            ?: 0.0

    private fun stampCardDiscountPrompt(basket: Basket): BasketPrompt? =
        basket
            .discounts
            .discount
            ?.prompts
            ?.firstOrNull { it.type == STAMP_CARD_TYPE }

    private fun stampCardDiscountAdjustment(basket: Basket): BasketAdjustment? =
        basket
            .discounts
            .adjustments
            .firstOrNull { it.type == STAMP_CARD_TYPE }

    private companion object {
        const val STAMP_CARD_TYPE = "StampCard"
    }
}
