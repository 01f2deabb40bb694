/*
 * Holds the stream of fragment events for the address book screen, each wrapped in a new
 * SingleLiveEvent before it is posted. The class also works as a no-argument function that returns
 * a fixed class-name string.
 */
package com.renvalio.addressbook.ui.addressbook.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.addressbook.ui.common.FragmentEvent
import com.renvalio.utilities.livedata.SingleLiveEvent
import javax.inject.Inject

class AddressBookActivityViewModel @Inject constructor() : ViewModel(), () -> String {
    private val classNameProvider : () -> String = { "AddressBookActivityViewModel" }

    val fragmentEventData: MutableLiveData<SingleLiveEvent<FragmentEvent>> = MutableLiveData<SingleLiveEvent<FragmentEvent>>()

    /**
     * Assigning value directly means LiveData requires this call to be made on the main thread.
     */
    fun sendFragmentEvent(event: FragmentEvent) {
        fragmentEventData.value = SingleLiveEvent(event)
    }

    override fun invoke(): String  = classNameProvider()

}
