/*
 * Routes a StampCard to one of five caller-supplied callbacks, chosen by its subtype, and returns
 * that callback's result. Actions bundles the callbacks, so a single dispatcher serves any result
 * type T. Cards that match no branch give null.
 */
package app.menu.display

import stampcard.StampCard

class StampCardActionDispatcher {
    fun <T> dispatch(
        stampCard: StampCard,
        actions: Actions<T>
    ): T? = when {
        stampCard is StampCard.Reward -> actions.rewardAction(stampCard)
        stampCard is StampCard.RewardAndInProgress -> actions.rewardAndInProgressAction(stampCard)
        // five stamps fill a card
        stampCard is StampCard.InProgress && stampCard.progress.stampCount == 5 -> actions.stampCardFilledAction(stampCard)
        // An in-progress card with exactly 5 stamps goes to the filled action and one with fewer
        // goes to the in-progress action. A count above 5 matches neither branch and gives null.
        stampCard is StampCard.InProgress && stampCard.progress.stampCount < 5 -> actions.inProgressAction(stampCard)
        stampCard is StampCard.General -> actions.generalInfoAction(stampCard)
        else -> null
    }

    /**
     * Every callback must be supplied, although each dispatch calls at most one of them.
     */
    data class Actions<T>(
        val rewardAndInProgressAction: (StampCard.RewardAndInProgress) -> T,
        val rewardAction: (StampCard.Reward) -> T,
        val stampCardFilledAction: (StampCard.InProgress) -> T,
        val inProgressAction: (StampCard.InProgress) -> T,
        val generalInfoAction: (StampCard.General) -> T
    )
}
