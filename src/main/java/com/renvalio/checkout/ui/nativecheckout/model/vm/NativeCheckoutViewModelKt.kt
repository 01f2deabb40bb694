package com.renvalio.checkout.ui.nativecheckout.model.vm
