/*
 * Binds the address book layout to view state and forwards clicks to a host Callback.
 * handleUiState switches a ViewFlipper between progress, content, empty and error children by
 * index. A Success with no items shows the empty child instead. Row clicks arrive through
 * AddressAdapter.Callback and are passed on unchanged, while both add-address buttons and the
 * retry button call the host directly.
 */
package com.renvalio.addressbook.ui.addressbook.fragment

import android.view.View
import android.widget.Button
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvalio.addressbook.ui.R
import com.renvalio.addressbook.ui.common.AddressBookUiState
import com.renvalio.consumer.api.repository.model.ConsumerAddress

class AddressBookViewBinder(
    view: View,
    private val callback: Callback,
) : AddressAdapter.Callback {
    /**
     * The flipper's children must be ordered to match the INDEX constants in the companion object.
     */
    private val viewFlipper: ViewFlipper = view.findViewById(R.id.view_flipper_root)
    private val addressList: RecyclerView = view.findViewById(R.id.list_address_book)
    private val addAddressListButton: Button = view.findViewById(R.id.button_add_new_address_list)
    private val addAddressEmptyButton: Button = view.findViewById(R.id.button_add_new_address_empty)
    private val retryButton: Button = view.findViewById(R.id.error_pane_button_retry)
    /**
     * Assigned in setUpAdapter during init, so it is set before any state can be shown.
     */
    private lateinit var adapter: AddressAdapter

    /**
     * When the list is empty, the adapter is not updated, so it keeps whatever list it last
     * received.
     */
    private fun showAddresses(list: List<ConsumerAddress>) {
        when (list.isEmpty()) {
            true -> showEmptyState()
            else -> showAddressList(list)
        }
    }

    /**
     * Implemented by the host screen. refresh is wired to the error pane's retry button.
     */
    interface Callback {
        fun refresh()
        fun newAddressPromptClicked()
        fun addressSelected(consumerAddress: ConsumerAddress)
        fun onEditAddress(consumerAddress: ConsumerAddress)
    }

    /**
     * The view properties above are initialized first, so the listeners attach to views that
     * already exist.
     */
    init {
        setUpAdapter(view)
        addAddressListButton.setOnClickListener { callback.newAddressPromptClicked() }
        addAddressEmptyButton.setOnClickListener { callback.newAddressPromptClicked() }
        retryButton.setOnClickListener { callback.refresh() }
    }

    private fun setUpAdapter(view: View) {
        adapter = AddressAdapter(this)
        addressList.layoutManager = LinearLayoutManager(view.context)
        addressList.adapter = adapter
    }

    private fun showAddressList(list: List<ConsumerAddress>) {
        viewFlipper.displayedChild = INDEX_CONTENT
        adapter.submitList(list)
    }

    private fun showEmptyState() {
        viewFlipper.displayedChild = INDEX_EMPTY
    }

    private fun showErrorState() {
        viewFlipper.displayedChild = INDEX_ERROR
    }

    private fun showLoadingState() {
        viewFlipper.displayedChild = INDEX_PROGRESS
    }

    fun handleUiState(uiState: AddressBookUiState<out List<ConsumerAddress>>) {
        when (uiState) {
            is AddressBookUiState.Success -> showAddresses(uiState.data)
            AddressBookUiState.Error -> showErrorState()
            AddressBookUiState.Loading -> showLoadingState()
        }
    }

    override fun onClickAddress(address: ConsumerAddress) {
        callback.addressSelected(address)
    }

    override fun onEditAddress(address: ConsumerAddress) {
        callback.onEditAddress(address)
    }

    /**
     * Each value is a child position in the ViewFlipper. Reordering the layout's children without
     * updating these shows the wrong pane.
     */
    companion object {
        const val INDEX_PROGRESS = 0
        const val INDEX_CONTENT = 1
        const val INDEX_EMPTY = 2
        const val INDEX_ERROR = 3
    }
}
