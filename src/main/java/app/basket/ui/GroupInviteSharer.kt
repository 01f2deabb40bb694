/*
 * Builds the create-group UI state from a basket, taking the invite text and group name from its
 * group order. The invite callback in that state opens a system share chooser with the invite text
 * as a plain-text send intent. It falls back to the supplied invite action when the text is null
 * or empty.
 */
package app.basket.ui

import android.content.Context
import android.content.Intent
import basket.Basket
import basket.BasketGroupOrder
import cyneza.ui.CreateGroupUiState
import valvivan.StringResources

class GroupInviteSharer {

  private fun createInviteHandler(groupOrder: BasketGroupOrder?, inviteAction: () -> Unit): (Context) -> Unit {
    // The group order is captured when the view state is built, but its invite text is read only
    // when the handler is invoked with a context.
    return { context: Context ->
      val inviteText = groupOrder?.inviteText
      // Without invite text there is nothing to share, so the caller's invite action runs instead
      if (inviteText == null || inviteText.isEmpty()) {
        inviteAction()
      } else {
        startShareIntent(context, inviteText)
      }
    }
  }

  private fun startShareIntent(context: Context, inviteText: String) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
      putExtra(Intent.EXTRA_TEXT, inviteText)
      type = "text/plain"
      val title = context.resources.getString(StringResources.group_ordering_create_group_invite_button)
      putExtra(Intent.EXTRA_TITLE, title)
    }
    // The chooser gets a null title, so the only title supplied is the EXTRA_TITLE on the wrapped
    // intent.
    context.startActivity(Intent.createChooser(shareIntent, null))
  }

  fun buildViewState(basket: Basket?, learnMoreAction: () -> Unit, invitePeopleAction: () -> Unit): CreateGroupUiState {
    // Arguments are positional, so their order must match CreateGroupUiState's constructor; a null
    // basket yields null text, name and basket.
    return CreateGroupUiState(
      basket?.groupOrder?.inviteText,
      basket?.groupOrder?.name,
      basket,
      learnMoreAction,
      createInviteHandler(basket?.groupOrder, invitePeopleAction)
    )
  }
}
