package com.renvalio.offers.ui.homepromotion
