package com.renvalio.offers.logging
