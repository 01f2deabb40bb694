package com.renvalio.checkout.ui.nativecheckout.fragment
