/*
 * Builds ProductInfoViewModel from a given SavedStateHandle plus the repository and mapper the
 * factory holds. Each created view model therefore gets those two dependencies.
 */
package app.productinfo.viewmodel

import androidx.lifecycle.SavedStateHandle
import factory.AssistedViewModelFactory
import mapper.DisplayProductInfoMapper
import repository.ProductInfoRepository

class ProductInfoViewModelFactory(
    private val productInfoRepository: ProductInfoRepository,
    private val displayProductInfoMapper: DisplayProductInfoMapper
) : AssistedViewModelFactory<ProductInfoViewModel> {
    override fun create(savedStateHandle: SavedStateHandle): ProductInfoViewModel {
        return ProductInfoViewModel(
            savedStateHandle,
            productInfoRepository,
            displayProductInfoMapper
        )
    }
}
