package com.renvalio.helpcentre.ui.bot.listener;

/**
 * What the chat does when a bot button is pressed.
 */
public interface BotActionListener {

    void callRestaurant(String phoneNumber);

    void openWebUrl(String url);

    void openRenvaLioWebUrl(String url);

    void onButtonClicked(String value);
}
