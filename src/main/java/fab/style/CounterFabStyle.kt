/*
 * Defines shared top-level values: a state key derived from CounterFab's class name, a shadow
 * colour and one interpolator instance.
 */
package fab.style

import android.graphics.Color
import android.view.animation.OvershootInterpolator
import com.andremion.counterfab.CounterFab

/** Key of state for savedInstanceState */
val stateKey = CounterFab::class.java.name + ".STATE"
val shadowColor: Int = Color.parseColor("#33000000")
val overshootInterpolator = OvershootInterpolator()
