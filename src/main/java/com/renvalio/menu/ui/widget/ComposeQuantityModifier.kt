/*
 * Hosts a themed quantity stepper in a classic view, with counter, maxValue and the change
 * callback all held as Compose state.
 */
package com.renvalio.menu.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import components.QuantityModifier
import theme.Theme

class ComposeQuantityModifier @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

  /**
   * Starts at 1, with a ceiling of 99.
   */
  var counter by mutableStateOf(1)
  var maxValue by mutableStateOf(99)
  var onCounterChange: (Int) -> Unit by mutableStateOf<(Int) -> Unit>({})

  @Composable
  override fun Content() {
    Theme {
      // The counter is passed down but never updated here, so a new value shows only once the
      // owner of onCounterChange sets counter.
      QuantityModifier(counter, maxValue = maxValue, onCounterChange = onCounterChange)
    }
  }
}
