package com.renvalio.menu.ui.widget

import android.os.Bundle
import com.renvalio.widget.RenvaLioDialog

/**
 * The menu's dialog for a basket change that needs an address first: a RenvaLioDialog whose
 * arguments carry its custom content layout.
 */
class PostCodeEmptyDialog : RenvaLioDialog() {

    companion object {
        fun newInstance(args: Bundle) = PostCodeEmptyDialog().apply { arguments = args }
    }
}
