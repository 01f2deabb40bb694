/*
 * Feeds a list of HelpCentreNugget rows to a RecyclerAdapter and chooses a view holder for each
 * row by the ordinal of its Type. configureWithDefaultHolderFactories registers one inflating
 * factory per Type ordinal, and the listeners and services kept by the adapter are handed to those
 * holders. setPersonalisedHelpSource swaps the personalised rows inside the shared source list,
 * while setCustomisation updates the buttons row in place with order actions.
 */
package com.renvalio.helpcentre.ui.helpcentre.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvalio.analytics.EventLogger;
import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.model.consumerhelp.Customisation;
import com.renvalio.helpcentre.model.consumerhelp.Personalisation;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget;
import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpButtonsNugget;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.ArticleSectionViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.ArticleViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.ContactByChapiViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.ContactViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.FeaturedArticlesViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.HeaderViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.PersonalisedHelpButtonsViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.PersonalisedHelpLoginViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.PersonalisedHelpNoOrderViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.PersonalisedHelpViewHolder;
import com.renvalio.helpcentre.ui.helpcentre.view.impl.WelcomeBlockViewHolder;
import com.renvalio.helpcentre.ui.order.chapi.ActionListener;
import com.renvalio.justrecycle.RecyclerAdapter;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.List;

/**
 * Apart from configuration, which setPersonalisedHelpSource reads to choose an insert position,
 * the fields are kept only to be passed into the holders built by the registered factories.
 */
public class HelpCentreAdapter extends RecyclerAdapter<List<HelpCentreNugget>, HelpCentreNugget> {
  private final HelpCentreUiListener uiListener;
  private final ActionListener actionListener;
  private final HelpCentreConfiguration configuration;
  private final HelpCentreAnalytics analytics;
  private final Picasso picasso;
  private final DeferredActionHandler deferredActionHandler;
  private final EventLogger eventLogger;

  public HelpCentreAdapter(HelpCentreUiListener uiListener,
      ActionListener actionListener,
      HelpCentreConfiguration configuration,
      HelpCentreAnalytics analytics,
      Picasso picasso,
      DeferredActionHandler deferredActionHandler,
      EventLogger eventLogger) {
    this.uiListener = uiListener;
    this.actionListener = actionListener;
    this.configuration = configuration;
    this.analytics = analytics;
    this.picasso = picasso;
    this.deferredActionHandler = deferredActionHandler;
    this.eventLogger = eventLogger;
  }

  /**
   * Sets up the adapter with default {@link HelpCentreNugget} view holder factories.
   *
   * @param inflater layout inflater
   * @return the adapter itself
   */
  public HelpCentreAdapter configureWithDefaultHolderFactories(LayoutInflater inflater) {
    // The view type key is the enum ordinal, and onGetItemViewType returns that same ordinal, so a
    // Type with no factory registered here has no holder to build. inflate is given the parent for
    // layout parameters but false for attach, leaving the RecyclerView to attach the view itself.
    registerHolderFactory(HelpCentreNugget.Type.WELCOME_BLOCK.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_welcome_block, group, false);
      return new WelcomeBlockViewHolder(view);
    });

    registerHolderFactory(HelpCentreNugget.Type.FEATURED_ARTICLE.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_featured_article, group, false);
      return new FeaturedArticlesViewHolder(view, uiListener);
    });

    registerHolderFactory(HelpCentreNugget.Type.ARTICLE_SECTION.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_article_section, group, false);
      return new ArticleSectionViewHolder(view, uiListener);
    });

    registerHolderFactory(HelpCentreNugget.Type.ARTICLE.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_article_title, group, false);
      return new ArticleViewHolder(view, uiListener);
    });

    registerHolderFactory(HelpCentreNugget.Type.CONTACT.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_contact, group, false);
      return new ContactViewHolder(view, uiListener, eventLogger);
    });

    // The CONTACT_BY_CHAPI and PERSONALISED_HELP_BUTTONS holders are the ones that receive
    // actionListener.
    registerHolderFactory(HelpCentreNugget.Type.CONTACT_BY_CHAPI.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_contact_by_chapi, group, false);
      return new ContactByChapiViewHolder(view, actionListener, analytics);
    });

    registerHolderFactory(HelpCentreNugget.Type.HEADER.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_header, group, false);
      return new HeaderViewHolder(view);
    });

    registerHolderFactory(HelpCentreNugget.Type.PERSONALISED_HELP.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_personalised_help, group, false);
      return new PersonalisedHelpViewHolder(view, picasso);
    });

    // Receives the most collaborators, because this row carries the order actions that
    // setCustomisation fills in.
    registerHolderFactory(HelpCentreNugget.Type.PERSONALISED_HELP_BUTTONS.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_personalised_help_buttons, group, false);
      return new PersonalisedHelpButtonsViewHolder(view, uiListener, actionListener, analytics,
          deferredActionHandler);
    });

    registerHolderFactory(HelpCentreNugget.Type.PERSONALISED_HELP_NO_ORDER.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_personalised_help_no_order, group, false);
      return new PersonalisedHelpNoOrderViewHolder(view);
    });

    registerHolderFactory(HelpCentreNugget.Type.PERSONALISED_HELP_LOGIN.ordinal(), group -> {
      View view = inflater.inflate(R.layout.view_personalised_help_login, group, false);
      return new PersonalisedHelpLoginViewHolder(view, uiListener);
    });

    return this;
  }

  @Override
  protected int getSourceSize() {
    List<HelpCentreNugget> source = getSource();
    // A null source counts as zero rows instead of throwing.
    return source != null ? source.size() : 0;
  }

  @Override
  protected int onGetItemViewType(int position) {
    // Returns the ordinal so it matches the keys registered in
    // configureWithDefaultHolderFactories.
    return getSource().get(position).getType().ordinal();
  }

  public void setCustomisation(@NonNull Customisation customisation) {
    // With personalised help switched off, no row is touched and nothing is redrawn.
    if (!customisation.getConfig().isPersonalisedHelpEnabled())
      return;

    List<HelpCentreNugget> source = getSource();
    // Scans for the buttons row; because of the return below, only the first
    // PERSONALISED_HELP_BUTTONS row is ever updated.
    for (int i = 0; i < source.size(); i++) {
      HelpCentreNugget nugget = source.get(i);
      if (nugget.getType() != HelpCentreNugget.Type.PERSONALISED_HELP_BUTTONS)
        continue;
      // The cast holds only while every row of this type is a PersonalisedHelpButtonsNugget; any
      // other class gives a ClassCastException.
      PersonalisedHelpButtonsNugget nuggetToUpdate = (PersonalisedHelpButtonsNugget) nugget;
      Personalisation personalisation = customisation.getPersonalisation();
      nuggetToUpdate.setCallRestaurantAction(personalisation.getCallRestaurantAction());

      // Updates the action buttons with the loaded order actions
      nuggetToUpdate.setActions(personalisation.getOrderActions());
      // Notify the actions have changed
      notifyItemRangeChanged(i, 1);
      // Only the changed row at index i is rebound, so the rest of the list keeps its holders.
      return;
    }
  }

  public void setPersonalisedHelpSource(@NonNull List<HelpCentreNugget> nuggets) {
    // The list from getSource is edited in place, so it must be modifiable for both the removals
    // and addAll.
    List<HelpCentreNugget> helpCentreNuggets = getSource();
    // Iterator.remove is used because removing through the list inside a for-each loop would throw
    // ConcurrentModificationException.
    for (Iterator<HelpCentreNugget> iterator = helpCentreNuggets.iterator(); iterator.hasNext(); ) {
      HelpCentreNugget nugget = iterator.next();
      HelpCentreNugget.Type type = nugget.getType();
      if (type == HelpCentreNugget.Type.PERSONALISED_HELP_NO_ORDER
          || type == HelpCentreNugget.Type.PERSONALISED_HELP
          || type == HelpCentreNugget.Type.PERSONALISED_HELP_BUTTONS
          || type == HelpCentreNugget.Type.PERSONALISED_HELP_LOGIN) {
        iterator.remove();
      }
    }
    // With an account the new rows go after the first remaining row: source [A, PERSONALISED_HELP,
    // B] with nuggets [X, Y] becomes [A, B], then [A, X, Y, B]; without an account it becomes [X,
    // Y, A, B].
    int position = configuration.hasAccount() ? 1 : 0;
    // Index 1 needs at least one row left after the removals; with an account and an empty list
    // addAll throws IndexOutOfBoundsException.
    helpCentreNuggets.addAll(position, nuggets);
    // Rows were removed and inserted, so the whole list is redrawn.
    notifyDataSetChanged();
  }

  @Override
  protected HelpCentreNugget getItemAtPosition(int itemPosition) {
    List<HelpCentreNugget> source = getSource();
    // Returns null instead of throwing when there is no source; with a source, an out-of-range
    // position still throws from get.
    return source != null ? source.get(itemPosition) : null;
  }
}
