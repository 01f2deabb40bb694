package com.renvalio.checkout.api.service
