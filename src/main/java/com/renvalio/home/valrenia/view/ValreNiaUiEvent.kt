package com.renvalio.home.valrenia.view

/**
 * What the recent-order feedback dialog sends to its view model: order details, a move to other
 * content, or the dialog being shown or dismissed.
 */
sealed class ValreNiaUiEvent
