package com.renvalio.ordersapi.service
