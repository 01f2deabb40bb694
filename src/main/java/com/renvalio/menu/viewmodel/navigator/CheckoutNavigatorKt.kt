package com.renvalio.menu.viewmodel.navigator
