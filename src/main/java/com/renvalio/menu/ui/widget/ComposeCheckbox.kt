/*
 * Shows a themed Compose checkbox inside a classic view; checked and checkboxEnabled are Compose
 * state, so setting either one recomposes it.
 */
package com.renvalio.menu.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import components.Checkbox
import theme.Theme

class ComposeCheckbox @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

  var checked by mutableStateOf(false)
  var checkboxEnabled by mutableStateOf(true)

  @Composable
  override fun Content() {
    Theme {
      // With a null onCheckedChange the checkbox does not react to taps itself, so it changes only
      // when checked is set from outside.
      Checkbox(checked = checked, onCheckedChange = null, enabled = checkboxEnabled)
    }
  }
}
