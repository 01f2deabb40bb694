/*
 * Supplies a ViewModelStore lazily, calling the owner producer on every invocation rather than
 * capturing an owner up front.
 */
package com.renvalio.serp.restaurantslist.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SearchResultListFragmentViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
