package com.renvalio.menu.viewmodel.mediator
