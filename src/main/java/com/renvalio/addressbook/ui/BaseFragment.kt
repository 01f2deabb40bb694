package com.renvalio.addressbook.ui

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A fragment of the address screens, which takes its dependencies from the hosting activity's
 * component.
 */
abstract class BaseFragment : Fragment() {

    abstract fun injectDependencies(context: Context)
}
