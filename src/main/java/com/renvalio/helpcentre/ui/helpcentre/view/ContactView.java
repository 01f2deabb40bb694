package com.renvalio.helpcentre.ui.helpcentre.view;

/**
 * The contact block: one button per way of reaching support, and the text above them.
 */
public interface ContactView {
    void setContactText(String contactText);

    void setBotButtonText(String title);

    void setLivechatButtonText(String title);

    void setMailButtonText(String title);

    void setPhoneButtonText(String title);

    void showBotButton();

    void showEmailButton();

    void showLivechatButton();

    void showTelephonyButton();

    void hideBotButton();

    void hideEmailButton();

    void hideLivechatButton();

    void hideTelephonyButton();
}
