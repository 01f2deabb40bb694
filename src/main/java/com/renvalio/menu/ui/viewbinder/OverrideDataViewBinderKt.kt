package com.renvalio.menu.ui.viewbinder
