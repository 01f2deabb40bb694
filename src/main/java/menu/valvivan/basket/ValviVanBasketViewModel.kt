/*
 * Holds the screen state for a group basket as Compose State values: the basket, a loading flag,
 * the checkout status, a pending snackbar and a bottom-sheet transition. Each action either writes
 * state directly or launches a coroutine in viewModelScope that calls a use case and writes the
 * outcome back, so results arrive after the call returns. Callers get only the read-only State
 * views, and every write goes through the private mutable fields.
 */
package menu.valvivan.basket

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.PriceFormatter
import app.menu.domain.ClearBasketUseCase
import app.menu.domain.GetBasketUseCase
import app.menu.domain.ParticipantBasketUseCase
import basket.Basket
import cyneza.ui.BottomSheetTransition
import cyneza.ui.CancelOrderBottomSheetState
import cyneza.ui.SnackbarType
import valvivan.StringResources
import kotlinx.coroutines.launch
import outcome.Result
import resultwrapper.ResultWrapper
import snackbar.SnackbarArgs
import snackbar.SnackbarText

class ValviVanBasketViewModel(
    private val deleteValviVanParticipantUseCase: ParticipantBasketUseCase,
    private val getBasketUseCase: GetBasketUseCase,
    private val lockBasketUseCase: ClearBasketUseCase,
    private val moneyFormatter: PriceFormatter,
) :
    ViewModel() {

    /**
     * Starts with NoAction on both sides, so no sheet is shown at first. showBottomSheet always
     * replaces the whole transition rather than changing part of it.
     */
    private val mutableBottomSheet =
        mutableStateOf(
            BottomSheetTransition(
                CancelOrderBottomSheetState.NoAction,
                CancelOrderBottomSheetState.NoAction
            )
        )
    val bottomSheet: State<BottomSheetTransition> = mutableBottomSheet

    private val mutableSnackbar = mutableStateOf<SnackbarText?>(null)
    val snackbar: State<SnackbarText?> = mutableSnackbar

    private val mutableBasket: MutableState<Basket?> = mutableStateOf(null)
    val basket: State<Basket?> = mutableBasket

    private val mutableLoading: MutableState<Boolean> = mutableStateOf(false)
    val loading: State<Boolean> = mutableLoading

    private val mutableCheckoutState: MutableState<LoadState> = mutableStateOf(LoadState.None)
    val checkoutState: State<LoadState> = mutableCheckoutState

    /**
     * For this argument both branches of showBottomSheet produce (NoAction, NoAction), so
     * dismissing always clears the sheet whatever is currently shown.
     */
    fun dismissBottomSheet() {
        showBottomSheet(CancelOrderBottomSheetState.NoAction)
    }

    fun confirmCheckout() {
        // Set before launching so the UI sees Loading at once. The coroutine later replaces it
        // with Success or Fail, depending on the use case result.
        mutableCheckoutState.value = LoadState.Loading
        viewModelScope.launch {
            when (val result = lockBasketUseCase.clearBasket()) {
                is ResultWrapper.Failure -> {
                    val error = result.error
                    mutableCheckoutState.value = LoadState.Fail
                }
                is ResultWrapper.Success -> {
                    val newBasket = result.value
                    mutableCheckoutState.value = LoadState.Success
                }
            }
        }
    }

    fun deleteParticipantFromGroup(participantName: String, participantId: String) {
        viewModelScope.launch {
            // On success the returned basket replaces the shown one, and a snackbar names the
            // removed participant. On failure no state is written, so the basket and snackbar stay
            // as they were.
            when (val result = deleteValviVanParticipantUseCase.loadBasket(participantId)) {
                is ResultWrapper.Failure -> {
                    val error = result.error
                }
                is ResultWrapper.Success -> {
                    val newBasket = result.value
                    mutableBasket.value = newBasket
                    mutableSnackbar.value = SnackbarText.create(
                        StringResources.group_ordering_delete_participant_snackbar_text,
                        SnackbarArgs.Text(participantName)
                    )
                }
            }
        }
    }

    fun refresh() {
        // A new LiveData is created on each call and handed to the use case. The basket shown here
        // is read from the returned Result, not from this LiveData.
        val basketLiveData = MutableLiveData<Basket>()
        viewModelScope.launch {
            mutableLoading.value = true

            // Loading is reset in both branches. A failure therefore clears the spinner but leaves
            // the previous basket in place.
            when (val basketResult = getBasketUseCase.execute(basketLiveData)) {
                is Result.Success -> {
                    mutableLoading.value = false
                    mutableBasket.value = basketResult.value
                }
                is Result.Failure -> mutableLoading.value = false
            }
        }
    }

    fun showBottomSheet(bottomSheetType: CancelOrderBottomSheetState) {
        // Example: with NoAction current, showing X gives (X, NoAction). With X current, showing Y
        // gives (NoAction, Y), so the requested type goes second whenever another sheet is
        // current.
        if (mutableBottomSheet.value.current == CancelOrderBottomSheetState.NoAction) {
            mutableBottomSheet.value = BottomSheetTransition(
                bottomSheetType,
                CancelOrderBottomSheetState.NoAction
            )
        } else {
            mutableBottomSheet.value = BottomSheetTransition(
                CancelOrderBottomSheetState.NoAction,
                bottomSheetType
            )
        }
    }

    fun showSnackbar(type: SnackbarType) {
        // MinimumSpend inserts the amount, formatted with a currency symbol, into the message.
        // RequiresMealItem uses a fixed message with no arguments.
        mutableSnackbar.value = when (type) {
            is SnackbarType.MinimumSpend -> SnackbarText.create(
                StringResources.basket_mov_spend_more_for_delivery,
                SnackbarArgs.Text(moneyFormatter.formatWithSymbol(type.amount, true))
            )
            is SnackbarType.RequiresMealItem -> SnackbarText.create(StringResources.basket_requires_meal_item)
        }
    }
}
