package com.renvalio.home.valrenia.view

/**
 * UI event sent once when the dialog is first shown.
 */
object LogDialogShow : ValreNiaUiEvent()
