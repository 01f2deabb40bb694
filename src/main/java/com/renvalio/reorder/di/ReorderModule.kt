/*
 * Supplies the reorder screen's inputs and use case to the Dagger graph. Four providers read query
 * parameters from the launching intent's data URI and one reads a parcelable extra, and
 * provideInput folds all five into a ReorderParams. provideReorderUseCase picks between the
 * current and legacy reorder pipelines from a feature flag, passing both the same BasketCache.
 */
package com.renvalio.reorder.di

import android.app.Activity
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.ReorderKongMigrationFeature
import com.renvalio.reorder.api.repository.LegacyReorderRepository
import com.renvalio.reorder.api.repository.ReorderRepository
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.reorder.response.LegacyReorderResponseMapper
import com.renvalio.reorder.response.ReorderResponseMapper
import com.renvalio.reorder.usecase.LegacyReorderUseCase
import com.renvalio.reorder.usecase.ReorderUseCase
import com.renvalio.reorder.usecase.ReorderUseCaseMigration
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object ReorderModule {

    /**
     * The query key is friendlyOrderId; the value is null when the intent has no data URI or the
     * key is absent.
     */
    @Provides
    @Named("order_number")
    fun provideOrderNumber(activity: Activity) =
        activity.intent.data?.getQueryParameter("friendlyOrderId")

    @Provides
    @Named("order_id")
    fun provideOrderId(activity: Activity) =
        activity.intent.data?.getQueryParameter("orderId")

    @Provides
    @Named("reorder_restaurant_id")
    fun provideRestaurantId(activity: Activity) =
        activity.intent.data?.getQueryParameter("restaurantId")

    @Provides
    @Named("restaurant_seo_name")
    fun provideRestaurantSeoName(activity: Activity) =
        activity.intent.data?.getQueryParameter("restaurantSeoName")

    /**
     * Null when the intent has no extras or no value under this key.
     */
    @Provides
    fun provideMenuLocationParams(activity: Activity) =
        activity.intent.extras?.getParcelable<Dispatcher.Reorder.LocationParams>("com.renvalio.app.extras.LOCATION_PARAMS")

    /**
     * Any missing or unparsable value makes the result ReorderParams.Invalid rather than throwing.
     */
    @Provides
    fun provideInput(
        @Named("reorder_restaurant_id")
        restaurantId: String?,
        @Named("order_number")
        orderNumber: String?,
        @Named("order_id")
        orderId: String?,
        @Named("restaurant_seo_name")
        restaurantSeoName: String?,
        locationParams: Dispatcher.Reorder.LocationParams?
    ) = ReorderParams.mapParam(
        restaurantId = restaurantId,
        orderNumber = orderNumber,
        orderId = orderId,
        restaurantSeoName = restaurantSeoName,
        locationParams = locationParams
    )

    /**
     * Both repositories and both mappers are requested whatever the flag says, so both must be
     * constructible. With no scope annotation, the flag is read every time a
     * ReorderUseCaseMigration is injected.
     */
    @Provides
    fun provideReorderUseCase(
        repository: ReorderRepository,
        legacyRepository: LegacyReorderRepository,
        mapper: ReorderResponseMapper,
        legacyMapper: LegacyReorderResponseMapper,
        basketCache: BasketCache,
        reorderKongMigrationFeature: ReorderKongMigrationFeature
    ): ReorderUseCaseMigration = when (reorderKongMigrationFeature.isFeatureEnabled) {
        // Flag on uses ReorderRepository and ReorderResponseMapper; any other value falls through
        // to the legacy pair.
        true -> ReorderUseCase(repository = repository, mapper = mapper, basketCache = basketCache)
        else -> LegacyReorderUseCase(
            repository = legacyRepository,
            mapper = legacyMapper,
            basketCache = basketCache
        )
    }
}
