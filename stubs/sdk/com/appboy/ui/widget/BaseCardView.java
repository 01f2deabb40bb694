// Stand-in for the Braze (Appboy) SDK's card view base: a layout that handles a card's click.
package com.appboy.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import com.appboy.models.cards.Card;
import com.appboy.ui.actions.IAction;
import com.appboy.ui.actions.UriAction;

public abstract class BaseCardView<T extends Card> extends FrameLayout {
    public BaseCardView(Context context) {
        super(context);
    }

    /** The action opening the card's uri, or null for a card without one. */
    public static UriAction getUriActionForCard(Card card) {
        String url = card.getUrl();
        return url == null || url.isEmpty() ? null : new UriAction(Uri.parse(url));
    }

    /** Logs the click on the card, then runs its action if it has one. */
    protected void handleCardClick(Context context, Card card, IAction cardAction, String tag) {
        card.logClick();
        if (cardAction != null) {
            cardAction.execute(context);
        }
    }
}
