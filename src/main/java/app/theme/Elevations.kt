/*
 * Keeps twelve elevation values in Compose snapshot state, so composables that read a property
 * during composition recompose when it changes. Values come in through the constructor, are read
 * through public getters, and change only through setAll, which pulls each one from another
 * Elevations. copy does the reverse and builds a detached instance from the current values. The
 * constructor, states, getters, setters, copy and setAll must all list the same twelve fields.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

/**
 * The constructor arguments only seed the state holders below and are not stored themselves, so
 * the public values always reflect the states' current contents.
 */
class Elevations(
    elevation01: Dp,
    elevation02: Dp,
    elevation03: Dp,
    elevation04: Dp,
    elevation05: Dp,
    elevationCard: Dp,
    elevationInverse01: Dp,
    elevationInverse02: Dp,
    elevationInverse03: Dp,
    elevationInverse04: Dp,
    elevationInverse05: Dp,
    elevationInverseCard: Dp
) {
    /**
     * Each holder uses the default structural equality policy, so writing a Dp equal to the
     * current one is not a change and causes no recomposition.
     */
    private val elevation01State = mutableStateOf(elevation01)
    private val elevation02State = mutableStateOf(elevation02)
    private val elevation03State = mutableStateOf(elevation03)
    private val elevation04State = mutableStateOf(elevation04)
    private val elevation05State = mutableStateOf(elevation05)
    private val elevationCardState = mutableStateOf(elevationCard)
    private val elevationInverse01State = mutableStateOf(elevationInverse01)
    private val elevationInverse02State = mutableStateOf(elevationInverse02)
    private val elevationInverse03State = mutableStateOf(elevationInverse03)
    private val elevationInverse04State = mutableStateOf(elevationInverse04)
    private val elevationInverse05State = mutableStateOf(elevationInverse05)
    private val elevationInverseCardState = mutableStateOf(elevationInverseCard)

    /**
     * Each getter reads its state's value, which records a read when called during composition; no
     * getter has a public setter.
     */
    val elevation01: Dp
        get() = elevation01State.value
    val elevation02: Dp
        get() = elevation02State.value
    val elevation03: Dp
        get() = elevation03State.value
    val elevation04: Dp
        get() = elevation04State.value
    val elevation05: Dp
        get() = elevation05State.value
    val elevationCard: Dp
        get() = elevationCardState.value
    val elevationInverse01: Dp
        get() = elevationInverse01State.value
    val elevationInverse02: Dp
        get() = elevationInverse02State.value
    val elevationInverse03: Dp
        get() = elevationInverse03State.value
    val elevationInverse04: Dp
        get() = elevationInverse04State.value
    val elevationInverse05: Dp
        get() = elevationInverse05State.value
    val elevationInverseCard: Dp
        get() = elevationInverseCardState.value

    /**
     * These setters are private and are called only from setAll, so outside code cannot change a
     * single elevation on its own.
     */
    private fun setElevation01(elevation01: Dp) {
        elevation01State.value = elevation01
    }

    private fun setElevation02(elevation02: Dp) {
        elevation02State.value = elevation02
    }

    private fun setElevation03(elevation03: Dp) {
        elevation03State.value = elevation03
    }

    private fun setElevation04(elevation04: Dp) {
        elevation04State.value = elevation04
    }

    private fun setElevation05(elevation05: Dp) {
        elevation05State.value = elevation05
    }

    private fun setElevationCard(elevationCard: Dp) {
        elevationCardState.value = elevationCard
    }

    private fun setElevationInverse01(elevationInverse01: Dp) {
        elevationInverse01State.value = elevationInverse01
    }

    private fun setElevationInverse02(elevationInverse02: Dp) {
        elevationInverse02State.value = elevationInverse02
    }

    private fun setElevationInverse03(elevationInverse03: Dp) {
        elevationInverse03State.value = elevationInverse03
    }

    private fun setElevationInverse04(elevationInverse04: Dp) {
        elevationInverse04State.value = elevationInverse04
    }

    private fun setElevationInverse05(elevationInverse05: Dp) {
        elevationInverse05State.value = elevationInverse05
    }

    private fun setElevationInverseCard(elevationInverseCard: Dp) {
        elevationInverseCardState.value = elevationInverseCard
    }

    /**
     * Builds a new instance with its own fresh state holders, seeded with the current values. For
     * example, copy while elevationCard is 2.dp, then call setAll on the original with 6.dp, and
     * the copy still reports 2.dp.
     */
    fun copy() = Elevations(
        elevation01 = elevation01,
        elevation02 = elevation02,
        elevation03 = elevation03,
        elevation04 = elevation04,
        elevation05 = elevation05,
        elevationCard = elevationCard,
        elevationInverse01 = elevationInverse01,
        elevationInverse02 = elevationInverse02,
        elevationInverse03 = elevationInverse03,
        elevationInverse04 = elevationInverse04,
        elevationInverse05 = elevationInverse05,
        elevationInverseCard = elevationInverseCard
    )

    // Copies every elevation of [other] into this instance's observable state.
    fun setAll(other: Elevations) {
        // Writes go one by one, in declaration order, into this instance's existing state objects,
        // so readers keep watching the same instance instead of needing a new one. Passing this
        // instance as other writes each value back unchanged.
        setElevation01(other.elevation01)
        setElevation02(other.elevation02)
        setElevation03(other.elevation03)
        setElevation04(other.elevation04)
        setElevation05(other.elevation05)
        setElevationCard(other.elevationCard)
        setElevationInverse01(other.elevationInverse01)
        setElevationInverse02(other.elevationInverse02)
        setElevationInverse03(other.elevationInverse03)
        setElevationInverse04(other.elevationInverse04)
        setElevationInverse05(other.elevationInverse05)
        setElevationInverseCard(other.elevationInverseCard)
    }
}
