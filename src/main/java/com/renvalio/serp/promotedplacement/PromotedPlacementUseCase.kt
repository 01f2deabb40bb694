/*
 * Runs promoted placement on a restaurant list inside an RxJava Observable. When the feature flag
 * is on, a step built from the preconditions check and the labelling/boosting function produces a
 * new list, and a validator compares its size with the input list. If validation fails or an error
 * is thrown, the problem is logged through the error logger and the input list is emitted
 * unchanged. The overload without function arguments passes in the default implementations.
 */
package com.renvalio.serp.promotedplacement

import com.renvalio.serp.featureflags.PromotedPlacementOnFilteringFeature
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.ui.event.SortingType
import io.reactivex.Observable

/**
 * A Step returns its result paired with a name that identifies it in fallback error messages.
 */
typealias Step<T> = () -> Pair<T, String>
/**
 * A Validator returns whether the result passes and, when it does not, a message saying why.
 */
typealias Validator<T> = (T) -> Pair<Boolean, String>

/**
 * Builds a lazy step, so nothing runs until withFallback invokes it.
 */
private fun createSponsoredLabelStep(
    applySponsoredLabelAndMaybeBoostUseCase: (List<Restaurant>, List<Long>, Int, SortingType) -> List<Restaurant>,
    checkPreconditionsUseCase: (PromotedPlacementParameter, (List<Restaurant>, List<Long>, Int) -> List<Restaurant>) -> List<Restaurant>,
    param: PromotedPlacementParameter
): Step<List<Restaurant>> {
    return {
        // checkPreconditionsUseCase is handed a callback that takes the filtered list, ranked ids
        // and maximum sponsored count, and adds the current sorting type before delegating.
        checkPreconditionsUseCase(param) { filteredRestaurants, rankedIds, maxSponsored ->
            applySponsoredLabelAndMaybeBoostUseCase(
                filteredRestaurants,
                rankedIds,
                maxSponsored,
                param.sortingTypeCurrent
            )
        } to "applySponsoredLabelAndMaybeBoostAction"
    }
}

private fun <T> withFallback(
    defaultValue: T,
    first: Step<T>,
    validate: Validator<T>,
    errorTrigger: (Throwable) -> Unit
): T {
    val (result, pointOfFallback) = first()
    val (success, errorMessage) = validate(result)

    return if (success) result
    else {
        // Example message: "applySponsoredLabelAndMaybeBoostAction is failed due to the size was
        // expected to be 10, but was 9, fallback to default value"; the exception is passed to
        // errorTrigger, not thrown.
        errorTrigger(Exception("$pointOfFallback is failed due to $errorMessage, fallback to default value"))
        defaultValue
    }
}

/**
 * Only counts are compared, so a reordered or relabelled list of equal size passes: 10 in and 10
 * out succeeds, while 10 in and 9 out fails.
 */
private fun createSizeValidator(expectedRestaurants: List<Restaurant>): Validator<List<Restaurant>> {
    return { resultedRestaurants ->
        if (resultedRestaurants.size == expectedRestaurants.size) {
            (true to "")
        } else {
            (false to "the size was expected to be ${expectedRestaurants.size}, but was ${resultedRestaurants.size}")
        }
    }
}

/**
 * Handles promoted placement using the default use cases.
 */
fun handlePromotedPlacement(
    promotedPlacementOnFilteringFeature: PromotedPlacementOnFilteringFeature,
    errorLogger: Model.ErrorLogger,
    param: PromotedPlacementParameter
): Observable<List<Restaurant>> = handlePromotedPlacement(
    promotedPlacementOnFilteringFeature,
    errorLogger,
    param,
    ::applySponsoredLabelAndMaybeBoost,
    ::checkPreconditions
)

/**
 * Handles the process for showing sponsored restaurants on SERP
 *
 * @param promotedPlacementOnFilteringFeature feature flag enabling promoted placement
 * @param errorLogger for logging sponsored-specific errors
 * @param param parameters for performing promoted placement
 * @param applySponsoredLabelAndMaybeBoostUseCase steps to apply promoted placement
 * @param checkPreconditionsUseCase checks the prerequisites to determine if a given sponsored step can be processed
 * @return the restaurants with promoted placement applied, or the original restaurants on failure
 */
fun handlePromotedPlacement(
    promotedPlacementOnFilteringFeature: PromotedPlacementOnFilteringFeature,
    errorLogger: Model.ErrorLogger,
    param: PromotedPlacementParameter,
    applySponsoredLabelAndMaybeBoostUseCase: (List<Restaurant>, List<Long>, Int, SortingType) -> List<Restaurant> =
        ::applySponsoredLabelAndMaybeBoost,
    checkPreconditionsUseCase: (PromotedPlacementParameter, (List<Restaurant>, List<Long>, Int) -> List<Restaurant>) -> List<Restaurant> =
        ::checkPreconditions
): Observable<List<Restaurant>> {
    // fromCallable defers the work to subscription, so exceptions from the use cases arrive as an
    // error signal that onErrorReturn handles.
    return Observable.fromCallable {
        if (promotedPlacementOnFilteringFeature.isFeatureEnabled) {
            withFallback(
                defaultValue = param.restaurants,
                first = createSponsoredLabelStep(
                    applySponsoredLabelAndMaybeBoostUseCase,
                    checkPreconditionsUseCase,
                    param
                ),
                validate = createSizeValidator(param.restaurants),
                errorTrigger = { errorLogger.logThrowable(it) }
            )
        } else {
            // With the flag off, neither use case is called.
            param.restaurants
        }
    }.onErrorReturn {
        // Thrown errors are logged and replaced by the original list, so the Observable emits a
        // value instead of terminating with an error.
        errorLogger.logThrowable(it)
        param.restaurants
    }
}
