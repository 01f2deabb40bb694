package com.renvalio.location.ui.searchbox
