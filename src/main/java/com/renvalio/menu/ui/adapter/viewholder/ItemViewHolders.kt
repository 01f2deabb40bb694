package com.renvalio.menu.ui.adapter.viewholder
