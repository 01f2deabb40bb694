// Stand-in for the Braze (Appboy) SDK's content cards fragment: while resumed it lists the content
// cards of each update from the Appboy stand-in (a refresh is asked for on resume), as the update
// handler picks them and the view binding handler draws them; with none to show, the empty adapter.
package com.appboy.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.appboy.Appboy;
import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;
import com.appboy.ui.contentcards.AppboyCardAdapter;
import com.appboy.ui.contentcards.AppboyEmptyContentCardsAdapter;
import com.appboy.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.appboy.ui.contentcards.handlers.IContentCardsViewBindingHandler;
import java.util.List;

public class AppboyContentCardsFragment extends Fragment {
    private IContentCardsUpdateHandler updateHandler = ContentCardsUpdatedEvent::getAllCards;
    private IContentCardsViewBindingHandler viewBindingHandler;
    private AppboyEmptyContentCardsAdapter emptyContentCardsAdapter = new AppboyEmptyContentCardsAdapter();
    private RecyclerView recyclerView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Updates come on the thread that asked for the refresh; the list is drawn on the main thread.
    private final IEventSubscriber<ContentCardsUpdatedEvent> subscriber = event -> mainHandler.post(() -> showCards(event));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.com_appboy_content_cards, container, false);
        recyclerView = root.findViewById(R.id.com_appboy_content_cards_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Appboy appboy = Appboy.getInstance(requireContext());
        appboy.subscribeToContentCardsUpdates(subscriber);
        appboy.requestContentCardsRefresh(false);
    }

    @Override
    public void onPause() {
        Appboy.getInstance(requireContext()).removeSingleSubscription(subscriber, ContentCardsUpdatedEvent.class);
        super.onPause();
    }

    public RecyclerView getContentCardsRecyclerView() {
        return recyclerView;
    }

    public void setContentCardUpdateHandler(IContentCardsUpdateHandler updateHandler) {
        this.updateHandler = updateHandler;
    }

    public void setContentCardsViewBindingHandler(IContentCardsViewBindingHandler viewBindingHandler) {
        this.viewBindingHandler = viewBindingHandler;
    }

    public void setEmptyContentCardsAdapter(AppboyEmptyContentCardsAdapter emptyContentCardsAdapter) {
        this.emptyContentCardsAdapter = emptyContentCardsAdapter;
    }

    private void showCards(ContentCardsUpdatedEvent event) {
        List<Card> cards = updateHandler.handleCardUpdate(event);
        recyclerView.setAdapter(cards.isEmpty()
                ? emptyContentCardsAdapter
                : new AppboyCardAdapter(requireContext(), cards, viewBindingHandler));
    }
}
