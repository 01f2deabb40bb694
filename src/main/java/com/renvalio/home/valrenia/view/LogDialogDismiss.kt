package com.renvalio.home.valrenia.view

/**
 * UI event sent when the user cancels the dialog by back press or an outside touch.
 */
object LogDialogDismiss : ValreNiaUiEvent()
