/*
 * Supplies the menu feature's view models, activity-derived strings and shared dish data to
 * MenuComponent. Abstract @Binds methods map types, and the companion's @Provides methods build
 * values. Strings are told apart by @Named qualifiers, so each injection site must use the
 * matching constant.
 */
package com.renvalio.menu.di

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.renvalio.di.FeatureScope
import com.renvalio.di.ViewModelKey
import com.renvalio.menu.R
import com.renvalio.menu.domain.model.DomainDishItem
import com.renvalio.menu.domain.provider.MergeListDataProvider
import com.renvalio.menu.viewmodel.ItemSelectorViewModel
import com.renvalio.menu.viewmodel.MenuViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
abstract class MenuModule {

    /**
     * Makes the bound Activity serve as Context, so the string providers below read the activity's
     * resources.
     */
    @Binds
    abstract fun bindActivityContext(activity: Activity): Context

    /**
     * Adds MenuViewModel to a map of ViewModel providers keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MenuViewModel::class)
    internal abstract fun bindMenuViewModel(viewModel: MenuViewModel): ViewModel

    /**
     * Adds ItemSelectorViewModel to the same class-keyed map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ItemSelectorViewModel::class)
    abstract fun bindItemSelectorViewModel(viewModel: ItemSelectorViewModel): ViewModel

    companion object {
        const val RESTAURANT_SEO_NAME = "restaurant_seo_name"
        const val FROM_FORMAT = "price_format"
        const val DEFAULT_BRANDED_CROSS_SELL_TITLE = "default_branded_cross_sell_title"
        const val DEFAULT_CROSS_SELL_TITLE = "default_cross_sell_title"

        @Named(RESTAURANT_SEO_NAME)
        @Provides
        @JvmName("providesRestaurantSeoName\$menu_renvalioRelease")
        internal fun providesRestaurantSeoName(activity: Activity): String {
            // Reads restaurantSeoName from the launching intent's data URI. A missing URI or
            // missing parameter yields an empty string rather than null.
            return activity.intent.data?.getQueryParameter("restaurantSeoName") ?: ""
        }

        @Provides
        @Named(FROM_FORMAT)
        @JvmName("providesFromFormat\$menu_renvalioRelease")
        internal fun providesFromFormat(context: Context): String = context.getString(R.string.from_value)

        @Provides
        @Named(DEFAULT_BRANDED_CROSS_SELL_TITLE)
        @JvmName("providesDefaultBrandedCrossSell\$menu_renvalioRelease")
        internal fun providesDefaultBrandedCrossSell(context: Context): String {
            return context.getString(R.string.branded_cross_sell_default_title)
        }

        @Provides
        @Named(DEFAULT_CROSS_SELL_TITLE)
        @JvmName("providesDefaultCrossSell\$menu_renvalioRelease")
        internal fun providesDefaultCrossSell(context: Context): String {
            return context.getString(R.string.cross_sell_default_title)
        }

        /**
         * Scoped to the feature, so every screen injected by one MenuComponent shares this single
         * dish data provider instead of getting a fresh one.
         */
        @FeatureScope
        @Provides
        @JvmName("provideDishesData\$menu_renvalioRelease")
        internal fun provideDishesData(): MergeListDataProvider<DomainDishItem> {
            return MergeListDataProvider()
        }
    }
}
